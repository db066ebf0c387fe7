/*
 * View-binding holder for the forgot-password screen: it keeps the button, the email field, the
 * back image and the container found under a ConstraintLayout root. inflate never lets the
 * inflater attach the view. It adds the root to the parent itself when asked, then hands it to
 * bind, which checks the views in a fixed order and throws on the first one it cannot find.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bridavo.socialpillars.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btForgotPass;

  @NonNull
  public final EditText edForgotEmail;

  @NonNull
  public final ImageView ivForgotBack;

  @NonNull
  public final LinearLayout llForgotPass;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btForgotPass, @NonNull EditText edForgotEmail,
      @NonNull ImageView ivForgotBack, @NonNull LinearLayout llForgotPass) {
    this.rootView = rootView;
    this.btForgotPass = btForgotPass;
    this.edForgotEmail = edForgotEmail;
    this.ivForgotBack = ivForgotBack;
    this.llForgotPass = llForgotPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params to apply, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand below, so with
    // attachToParent true a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, and success
    // returns inside the block. Example: if the button is found but ed_forgot_email is not, id
    // keeps that id, the later lookups never run, and the message names it.
    missingId: {
      id = com.socialpillars.ngo.R.id.bt_forgot_pass;
      Button btForgotPass = rootView.findViewById(id);
      if (btForgotPass == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_forgot_email;
      EditText edForgotEmail = rootView.findViewById(id);
      if (edForgotEmail == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.iv_forgot_back;
      ImageView ivForgotBack = rootView.findViewById(id);
      if (ivForgotBack == null) {
        break missingId;
      }

      id = R.id.ll_forgot_pass;
      LinearLayout llForgotPass = rootView.findViewById(id);
      if (llForgotPass == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btForgotPass,
          edForgotEmail, ivForgotBack, llForgotPass);
    }
    // getResourceName gives the package:type/name form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
