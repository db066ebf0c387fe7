/*
 * View-binding holder for a details form: a done button, ten EditText fields and a LinearLayout
 * container under a RelativeLayout root. inflate never lets the inflater attach the view. It adds
 * the root to the parent itself when asked, then calls bind, which looks up all twelve views in a
 * fixed order and throws naming the first one missing. Because the only constructor is private and
 * is called after every lookup succeeds, every field of a returned binding refers to a real view.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridavo.socialpillars.R;

public final class FragmentInitialDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btInitialDetailsDone;

  @NonNull
  public final EditText edInitialDetails12aReg;

  @NonNull
  public final EditText edInitialDetails80gRegNo;

  @NonNull
  public final EditText edInitialDetailsCity;

  @NonNull
  public final EditText edInitialDetailsFloor;

  @NonNull
  public final EditText edInitialDetailsPanNo;

  @NonNull
  public final EditText edInitialDetailsPincode;

  @NonNull
  public final EditText edInitialDetailsRegNo;

  @NonNull
  public final EditText edInitialDetailsState;

  @NonNull
  public final EditText edInitialDetailsStreet;

  @NonNull
  public final EditText edInitialDetailsWebsite;

  @NonNull
  public final LinearLayout llForgotPass;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after all twelve
   * lookups succeed.
   */
  private FragmentInitialDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btInitialDetailsDone, @NonNull EditText edInitialDetails12aReg,
      @NonNull EditText edInitialDetails80gRegNo, @NonNull EditText edInitialDetailsCity,
      @NonNull EditText edInitialDetailsFloor, @NonNull EditText edInitialDetailsPanNo,
      @NonNull EditText edInitialDetailsPincode, @NonNull EditText edInitialDetailsRegNo,
      @NonNull EditText edInitialDetailsState, @NonNull EditText edInitialDetailsStreet,
      @NonNull EditText edInitialDetailsWebsite, @NonNull LinearLayout llForgotPass) {
    this.rootView = rootView;
    this.btInitialDetailsDone = btInitialDetailsDone;
    this.edInitialDetails12aReg = edInitialDetails12aReg;
    this.edInitialDetails80gRegNo = edInitialDetails80gRegNo;
    this.edInitialDetailsCity = edInitialDetailsCity;
    this.edInitialDetailsFloor = edInitialDetailsFloor;
    this.edInitialDetailsPanNo = edInitialDetailsPanNo;
    this.edInitialDetailsPincode = edInitialDetailsPincode;
    this.edInitialDetailsRegNo = edInitialDetailsRegNo;
    this.edInitialDetailsState = edInitialDetailsState;
    this.edInitialDetailsStreet = edInitialDetailsStreet;
    this.edInitialDetailsWebsite = edInitialDetailsWebsite;
    this.llForgotPass = llForgotPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout params when it is
    // non-null.
    View root = inflater.inflate(R.layout.fragment_initial_details, parent, false);
    // With attachToParent true a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left at the missing view's id, and success returns
    // inside the block. Example: if the first nine views are found but ed_initial_details_street
    // is missing, id holds that id, the website and container lookups never run, and the message
    // names the street field.
    missingId: {
      id = com.socialpillars.ngo.R.id.bt_initial_details_done;
      Button btInitialDetailsDone = rootView.findViewById(id);
      if (btInitialDetailsDone == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_12a_reg;
      EditText edInitialDetails12aReg = rootView.findViewById(id);
      if (edInitialDetails12aReg == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_80g_reg_no;
      EditText edInitialDetails80gRegNo = rootView.findViewById(id);
      if (edInitialDetails80gRegNo == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_city;
      EditText edInitialDetailsCity = rootView.findViewById(id);
      if (edInitialDetailsCity == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_floor;
      EditText edInitialDetailsFloor = rootView.findViewById(id);
      if (edInitialDetailsFloor == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_pan_no;
      EditText edInitialDetailsPanNo = rootView.findViewById(id);
      if (edInitialDetailsPanNo == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_pincode;
      EditText edInitialDetailsPincode = rootView.findViewById(id);
      if (edInitialDetailsPincode == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_reg_no;
      EditText edInitialDetailsRegNo = rootView.findViewById(id);
      if (edInitialDetailsRegNo == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_state;
      EditText edInitialDetailsState = rootView.findViewById(id);
      if (edInitialDetailsState == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_street;
      EditText edInitialDetailsStreet = rootView.findViewById(id);
      if (edInitialDetailsStreet == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_initial_details_website;
      EditText edInitialDetailsWebsite = rootView.findViewById(id);
      if (edInitialDetailsWebsite == null) {
        break missingId;
      }

      // findViewById searches only within this rootView, so the same container id used in another
      // layout cannot be picked up here.
      id = R.id.ll_forgot_pass;
      LinearLayout llForgotPass = rootView.findViewById(id);
      if (llForgotPass == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
      return new FragmentInitialDetailsBinding((RelativeLayout) rootView, btInitialDetailsDone,
          edInitialDetails12aReg, edInitialDetails80gRegNo, edInitialDetailsCity,
          edInitialDetailsFloor, edInitialDetailsPanNo, edInitialDetailsPincode,
          edInitialDetailsRegNo, edInitialDetailsState, edInitialDetailsStreet,
          edInitialDetailsWebsite, llForgotPass);
    }
    // getResourceName gives the package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
