/*
 * Declares the typed view handles for the add-requirement form: a toolbar, a scroll view, a type
 * picker, three text inputs with their layouts and a save button. It also holds the
 * RequirementViewInfo whose title, description and count the form edits. All inflate and bind
 * paths go through ViewDataBinding with layout fragment_add_new_requirement, which builds the
 * concrete subclass. setInfo is abstract so that subclass can mark the binding dirty and rebind.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo;

public abstract class FragmentAddNewRequirementBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextInputLayout tilCount;

  @NonNull
  public final TextInputLayout tilDesc;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText tvCount;

  @NonNull
  public final TextInputEditText tvRequireDesc;

  @NonNull
  public final TextInputEditText tvRequireTitle;

  @NonNull
  public final TextInputLayout type;

  @NonNull
  public final AutoCompleteTextView typeOptions;

  /**
   * The form's data object; null is accepted and getInfo returns it unchanged.
   */
  @Bindable
  protected RequirementViewInfo mInfo;

  protected FragmentAddNewRequirementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatButton btSave, ScrollView scrollview,
      TextInputLayout tilCount, TextInputLayout tilDesc, TextInputLayout tilTitle, Toolbar toolbar,
      TextInputEditText tvCount, TextInputEditText tvRequireDesc,
      TextInputEditText tvRequireTitle, TextInputLayout type,
      AutoCompleteTextView typeOptions) {
    // The subclass passes zero local fields, so changes made inside mInfo are not observed
    // automatically.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btSave = btSave;
    this.scrollview = scrollview;
    this.tilCount = tilCount;
    this.tilDesc = tilDesc;
    this.tilTitle = tilTitle;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvRequireDesc = tvRequireDesc;
    this.tvRequireTitle = tvRequireTitle;
    this.type = type;
    this.typeOptions = typeOptions;
  }

  public abstract void setInfo(@Nullable RequirementViewInfo info);

  @Nullable
  public RequirementViewInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentAddNewRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, as every non-deprecated overload here does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddNewRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the form is added to root, and the binding still refers to the
    // form's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_add_new_requirement, into root if asked, using the given component.
    return ViewDataBinding.<FragmentAddNewRequirementBinding>inflateInternal(inflater, R.layout.fragment_add_new_requirement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the form is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<FragmentAddNewRequirementBinding>inflateInternal(inflater, R.layout.fragment_add_new_requirement, null, false, component);
  }

  @NonNull
  public static FragmentAddNewRequirementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewRequirementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_add_new_requirement.
    return (FragmentAddNewRequirementBinding)bind(component, view, R.layout.fragment_add_new_requirement);
  }
}
