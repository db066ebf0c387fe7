/*
 * Holds the data-binding view references for the profile layout, with one final field per named
 * view, plus a bindable OrganizationDetails variable. The class is abstract: setDetails is
 * implemented by the concrete binding the library creates, while getDetails returns whatever is in
 * mDetails. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the fragment_profile layout id. When no component is supplied, DataBindingUtil's default
 * component is used.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.models.profile.OrganizationDetails;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Most fields come in pairs: a TextInputLayout and the TextInputEditText with the same name plus
   * Et. Text is read from and written to the Et field, while hints and errors belong on the
   * layout.
   */
  @NonNull
  public final TextInputLayout fProfileEightyG;

  @NonNull
  public final TextInputEditText fProfileEightyGEt;

  @NonNull
  public final AppCompatImageView fProfileImage;

  @NonNull
  public final AppCompatImageView fProfileImageEdit;

  @NonNull
  public final TextInputLayout fProfileMission;

  @NonNull
  public final TextInputEditText fProfileMissionEt;

  @NonNull
  public final TextInputLayout fProfileName;

  @NonNull
  public final TextInputEditText fProfileNameEt;

  @NonNull
  public final TextInputLayout fProfileObjective;

  @NonNull
  public final TextInputEditText fProfileObjectiveEt;

  @NonNull
  public final TextInputLayout fProfilePancard;

  @NonNull
  public final TextInputEditText fProfilePancardEt;

  @NonNull
  public final TextInputLayout fProfilePrimary;

  @NonNull
  public final TextInputEditText fProfilePrimaryEt;

  @NonNull
  public final TextInputLayout fProfileRegistrationNumber;

  @NonNull
  public final TextInputEditText fProfileRegistrationNumberEt;

  @NonNull
  public final RecyclerView fProfileRvTag;

  @NonNull
  public final TextInputLayout fProfileSecondary;

  @NonNull
  public final TextInputEditText fProfileSecondaryEt;

  @NonNull
  public final TextInputLayout fProfileTwelveA;

  @NonNull
  public final TextInputEditText fProfileTwelveAEt;

  @NonNull
  public final TextInputLayout fProfileUrl;

  @NonNull
  public final TextInputEditText fProfileUrlEt;

  @NonNull
  public final TextInputLayout fProfileVision;

  @NonNull
  public final TextInputEditText fProfileVisionEt;

  @NonNull
  public final AppCompatTextView tvLabelCause;

  @Nullable
  @Bindable
  protected OrganizationDetails mDetails;

  /**
   * The binding component and local field count are forwarded to ViewDataBinding unchanged. The
   * views are stored exactly in parameter order. Many arguments share the TextInputLayout or
   * TextInputEditText type, so a subclass passing them in the wrong order would compile but wire
   * fields to the wrong views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout fProfileEightyG, TextInputEditText fProfileEightyGEt,
      AppCompatImageView fProfileImage, AppCompatImageView fProfileImageEdit,
      TextInputLayout fProfileMission, TextInputEditText fProfileMissionEt,
      TextInputLayout fProfileName, TextInputEditText fProfileNameEt,
      TextInputLayout fProfileObjective, TextInputEditText fProfileObjectiveEt,
      TextInputLayout fProfilePancard, TextInputEditText fProfilePancardEt,
      TextInputLayout fProfilePrimary, TextInputEditText fProfilePrimaryEt,
      TextInputLayout fProfileRegistrationNumber, TextInputEditText fProfileRegistrationNumberEt,
      RecyclerView fProfileRvTag, TextInputLayout fProfileSecondary,
      TextInputEditText fProfileSecondaryEt, TextInputLayout fProfileTwelveA,
      TextInputEditText fProfileTwelveAEt, TextInputLayout fProfileUrl,
      TextInputEditText fProfileUrlEt, TextInputLayout fProfileVision,
      TextInputEditText fProfileVisionEt, AppCompatTextView tvLabelCause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fProfileEightyG = fProfileEightyG;
    this.fProfileEightyGEt = fProfileEightyGEt;
    this.fProfileImage = fProfileImage;
    this.fProfileImageEdit = fProfileImageEdit;
    this.fProfileMission = fProfileMission;
    this.fProfileMissionEt = fProfileMissionEt;
    this.fProfileName = fProfileName;
    this.fProfileNameEt = fProfileNameEt;
    this.fProfileObjective = fProfileObjective;
    this.fProfileObjectiveEt = fProfileObjectiveEt;
    this.fProfilePancard = fProfilePancard;
    this.fProfilePancardEt = fProfilePancardEt;
    this.fProfilePrimary = fProfilePrimary;
    this.fProfilePrimaryEt = fProfilePrimaryEt;
    this.fProfileRegistrationNumber = fProfileRegistrationNumber;
    this.fProfileRegistrationNumberEt = fProfileRegistrationNumberEt;
    this.fProfileRvTag = fProfileRvTag;
    this.fProfileSecondary = fProfileSecondary;
    this.fProfileSecondaryEt = fProfileSecondaryEt;
    this.fProfileTwelveA = fProfileTwelveA;
    this.fProfileTwelveAEt = fProfileTwelveAEt;
    this.fProfileUrl = fProfileUrl;
    this.fProfileUrlEt = fProfileUrlEt;
    this.fProfileVision = fProfileVision;
    this.fProfileVisionEt = fProfileVisionEt;
    this.tvLabelCause = tvLabelCause;
  }

  /**
   * This is abstract, so the concrete binding decides how a new value reaches the views. Pass null
   * to clear the details.
   */
  public abstract void setDetails(@Nullable OrganizationDetails mDetails);

  @Nullable
  public OrganizationDetails getDetails() {
    return mDetails;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When root is given and attachToRoot is true, the
    // inflated view is added to root. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build. The explicit type argument
    // returns the result typed as this class, so no cast is needed here.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the root comes back detached. The caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_profile, for example one returned by a
    // fragment's own inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind takes the component first and returns the general binding
    // type. The cast assumes the view was inflated from fragment_profile, whose layout id is
    // passed alongside it.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
