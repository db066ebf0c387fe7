/*
 * Gives typed access to the login layout's root and its four required child views through final
 * fields, so callers avoid repeated lookups. Both inflate overloads inflate the layout unattached,
 * optionally add the root to the parent afterwards, and then pass the root to bind. bind finds
 * each child by id and builds the binding only if every one is present.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridavo.socialpillars.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText edLoginEmail;

  @NonNull
  public final EditText edLoginPassword;

  @NonNull
  public final TextView tvLoginForgotPass;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull Button btLogin,
      @NonNull EditText edLoginEmail, @NonNull EditText edLoginPassword,
      @NonNull TextView tvLoginForgotPass) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.edLoginEmail = edLoginEmail;
    this.edLoginPassword = edLoginPassword;
    this.tvLoginForgotPass = tvLoginForgotPass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so attaching happens only through the explicit addView below.
    // That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets any failed check jump straight past the constructor call. Because id
    // is assigned before each lookup, a break leaves it holding the id of the view that was not
    // found.
    missingId: {
      id = com.socialpillars.ngo.R.id.bt_login;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_login_email;
      EditText edLoginEmail = rootView.findViewById(id);
      if (edLoginEmail == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_login_password;
      EditText edLoginPassword = rootView.findViewById(id);
      if (edLoginPassword == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.tv_login_forgot_pass;
      TextView tvLoginForgotPass = rootView.findViewById(id);
      if (tvLoginForgotPass == null) {
        break missingId;
      }

      // The root itself is cast to ScrollView, so binding a view of any other type throws
      // ClassCastException even when all four children exist.
      return new FragmentLoginBinding((ScrollView) rootView, btLogin, edLoginEmail, edLoginPassword,
          tvLoginForgotPass);
    }
    // This is reached only by a break. For example, if the email field is absent, id still holds
    // ed_login_email, and getResourceName turns it into the full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
