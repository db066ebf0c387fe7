/*
 * A view binding for the registration screen that holds the root ScrollView and thirteen child
 * views: a button, two country code pickers, six text fields, a contact row and a user-type radio
 * group with two options. inflate builds the fragment_registration layout and hands its root to
 * bind. bind looks up each view by id in a fixed order, stops at the first one not found and
 * throws with that id's resource name. The instance keeps no state beyond these final references.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridavo.socialpillars.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CountryCodePicker ccp2;

  @NonNull
  public final EditText edRegistrationConfPassword;

  @NonNull
  public final EditText edRegistrationEmail;

  @NonNull
  public final EditText edRegistrationName;

  @NonNull
  public final EditText edRegistrationPassword;

  @NonNull
  public final EditText edRegistrationPrimaryNo;

  @NonNull
  public final EditText edRegistrationSecondaryNo;

  @NonNull
  public final LinearLayout llRegistrationContact;

  @NonNull
  public final RadioButton rgRegistrationIndividual;

  @NonNull
  public final RadioButton rgRegistrationNgo;

  @NonNull
  public final RadioGroup rgRegistrationUserType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private FragmentRegistrationBinding(@NonNull ScrollView rootView, @NonNull Button btRegister,
      @NonNull CountryCodePicker ccp, @NonNull CountryCodePicker ccp2,
      @NonNull EditText edRegistrationConfPassword, @NonNull EditText edRegistrationEmail,
      @NonNull EditText edRegistrationName, @NonNull EditText edRegistrationPassword,
      @NonNull EditText edRegistrationPrimaryNo, @NonNull EditText edRegistrationSecondaryNo,
      @NonNull LinearLayout llRegistrationContact, @NonNull RadioButton rgRegistrationIndividual,
      @NonNull RadioButton rgRegistrationNgo, @NonNull RadioGroup rgRegistrationUserType) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.ccp = ccp;
    this.ccp2 = ccp2;
    this.edRegistrationConfPassword = edRegistrationConfPassword;
    this.edRegistrationEmail = edRegistrationEmail;
    this.edRegistrationName = edRegistrationName;
    this.edRegistrationPassword = edRegistrationPassword;
    this.edRegistrationPrimaryNo = edRegistrationPrimaryNo;
    this.edRegistrationSecondaryNo = edRegistrationSecondaryNo;
    this.llRegistrationContact = llRegistrationContact;
    this.rgRegistrationIndividual = rgRegistrationIndividual;
    this.rgRegistrationNgo = rgRegistrationNgo;
    this.rgRegistrationUserType = rgRegistrationUserType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and is added by hand below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A break from this labeled block skips the return and goes to the throw at the end.
    missingId: {
      id = com.socialpillars.ngo.R.id.bt_register;
      // Each lookup sets id first and breaks if the result is null. For example, if ccp2 is
      // absent, id holds R.id.ccp2 when control reaches the throw.
      Button btRegister = rootView.findViewById(com.socialpillars.ngo.R.id.bt_register);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(R.id.ccp);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ccp2;
      CountryCodePicker ccp2 = rootView.findViewById(R.id.ccp2);
      if (ccp2 == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_registration_conf_password;
      EditText edRegistrationConfPassword = rootView.findViewById(com.socialpillars.ngo.R.id.ed_registration_conf_password);
      if (edRegistrationConfPassword == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_registration_email;
      EditText edRegistrationEmail = rootView.findViewById(com.socialpillars.ngo.R.id.ed_registration_email);
      if (edRegistrationEmail == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_registration_name;
      EditText edRegistrationName = rootView.findViewById(com.socialpillars.ngo.R.id.ed_registration_name);
      if (edRegistrationName == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_registration_password;
      EditText edRegistrationPassword = rootView.findViewById(com.socialpillars.ngo.R.id.ed_registration_password);
      if (edRegistrationPassword == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_registration_primary_no;
      EditText edRegistrationPrimaryNo = rootView.findViewById(com.socialpillars.ngo.R.id.ed_registration_primary_no);
      if (edRegistrationPrimaryNo == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ed_registration_secondary_no;
      EditText edRegistrationSecondaryNo = rootView.findViewById(com.socialpillars.ngo.R.id.ed_registration_secondary_no);
      if (edRegistrationSecondaryNo == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.ll_registration_contact;
      LinearLayout llRegistrationContact = rootView.findViewById(com.socialpillars.ngo.R.id.ll_registration_contact);
      if (llRegistrationContact == null) {
        break missingId;
      }

      id = R.id.rg_registration_individual;
      RadioButton rgRegistrationIndividual = rootView.findViewById(R.id.rg_registration_individual);
      if (rgRegistrationIndividual == null) {
        break missingId;
      }

      id = R.id.rg_registration_ngo;
      RadioButton rgRegistrationNgo = rootView.findViewById(R.id.rg_registration_ngo);
      if (rgRegistrationNgo == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.rg_registration_user_type;
      RadioGroup rgRegistrationUserType = rootView.findViewById(com.socialpillars.ngo.R.id.rg_registration_user_type);
      if (rgRegistrationUserType == null) {
        break missingId;
      }

      // The root of the layout must be a ScrollView for this cast to succeed.
      return new FragmentRegistrationBinding((ScrollView) rootView, btRegister, ccp, ccp2,
          edRegistrationConfPassword, edRegistrationEmail, edRegistrationName,
          edRegistrationPassword, edRegistrationPrimaryNo, edRegistrationSecondaryNo,
          llRegistrationContact, rgRegistrationIndividual, rgRegistrationNgo, rgRegistrationUserType);
    }
    // getResourceName gives the full "package:type/entry" name of the missing id, for use in the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
