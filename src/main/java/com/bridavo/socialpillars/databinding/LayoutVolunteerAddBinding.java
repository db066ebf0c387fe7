/*
 * Abstract binding for the add-volunteer form. It exposes the back icon and the header, the name,
 * email and phone input layouts, three edit texts and the submit button. It also has one bindable
 * UserViewModel. A concrete subclass implements setUserInfo. Callers inflate
 * R.layout.layout_volunteer_add or bind an existing root, set the view model, and read or wire the
 * input fields through the public references.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.volunteer.add.UserViewModel;

public abstract class LayoutVolunteerAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventsDetailsBack;

  @NonNull
  public final TextInputLayout fAddVolunteerEmail;

  @NonNull
  public final TextInputEditText fAddVolunteerEmailEt;

  @NonNull
  public final TextInputLayout fAddVolunteerName;

  @NonNull
  public final TextInputEditText fAddVolunteerNameEt;

  @NonNull
  public final TextInputLayout fAddVolunteerPhone;

  @NonNull
  public final MaterialButton fAddVolunteerSubmit;

  @NonNull
  public final TextInputEditText fVolunteerNameEt;

  @NonNull
  public final RelativeLayout header;

  /**
   * View model for the form; null until setUserInfo is called, and getUserInfo returns it as last
   * set.
   */
  @Bindable
  protected UserViewModel mUserInfo;

  /**
   * Views must be passed in exactly this parameter order, because each one is assigned to the
   * field of the matching name.
   */
  protected LayoutVolunteerAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventsDetailsBack, TextInputLayout fAddVolunteerEmail,
      TextInputEditText fAddVolunteerEmailEt, TextInputLayout fAddVolunteerName,
      TextInputEditText fAddVolunteerNameEt, TextInputLayout fAddVolunteerPhone,
      MaterialButton fAddVolunteerSubmit, TextInputEditText fVolunteerNameEt, RelativeLayout header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsDetailsBack = eventsDetailsBack;
    this.fAddVolunteerEmail = fAddVolunteerEmail;
    this.fAddVolunteerEmailEt = fAddVolunteerEmailEt;
    this.fAddVolunteerName = fAddVolunteerName;
    this.fAddVolunteerNameEt = fAddVolunteerNameEt;
    this.fAddVolunteerPhone = fAddVolunteerPhone;
    this.fAddVolunteerSubmit = fAddVolunteerSubmit;
    this.fVolunteerNameEt = fVolunteerNameEt;
    this.header = header;
  }

  /**
   * Implementations decide how the model reaches the views; the annotation allows null.
   */
  public abstract void setUserInfo(@Nullable UserViewModel userInfo);

  @Nullable
  public UserViewModel getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static LayoutVolunteerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVolunteerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the form is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutVolunteerAddBinding>inflateInternal(inflater, R.layout.layout_volunteer_add, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVolunteerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVolunteerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must place it in a container or set it as
    // content.
    return ViewDataBinding.<LayoutVolunteerAddBinding>inflateInternal(inflater, R.layout.layout_volunteer_add, null, false, component);
  }

  public static LayoutVolunteerAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVolunteerAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_volunteer_add layout, since the lookup is done for
    // that layout id.
    return (LayoutVolunteerAddBinding)bind(component, view, R.layout.layout_volunteer_add);
  }
}
