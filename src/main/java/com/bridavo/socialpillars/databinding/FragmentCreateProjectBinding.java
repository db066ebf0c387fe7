/*
 * Serves as the abstract data-binding base for the fragment_create_project layout, with one public
 * final field per view and one bindable variable, a CreateProjectRequest. Every static inflate and
 * bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_create_project. When a caller gives no component,
 * DataBindingUtil.getDefaultComponent() fills it in. A subclass implements setProjectDetails,
 * which stores the value and schedules a rebind.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.models.projects.CreateProjectRequest;

public abstract class FragmentCreateProjectBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etProjectEditEndDate;

  @NonNull
  public final TextInputEditText etProjectEditEndTime;

  @NonNull
  public final TextInputEditText etProjectEditStartDate;

  @NonNull
  public final TextInputEditText etProjectEditStartTime;

  @NonNull
  public final TextInputLayout fProjectEditDesc;

  @NonNull
  public final TextInputEditText fProjectEditDescEt;

  @NonNull
  public final TextInputLayout fProjectEditEndDate;

  @NonNull
  public final TextInputLayout fProjectEditEndTime;

  @NonNull
  public final TextInputLayout fProjectEditName;

  @NonNull
  public final TextInputLayout fProjectEditStartDate;

  @NonNull
  public final TextInputLayout fProjectEditStartTime;

  @NonNull
  public final TextInputEditText fProjectsNameEt;

  @NonNull
  public final AppBarLayout projectDetailsTopHeader;

  @NonNull
  public final TextView projectTagHeadings;

  @NonNull
  public final RecyclerView projectsTagRecyleView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CreateProjectRequest mProjectDetails;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * must arrive in the same order as the fields below.
   */
  protected FragmentCreateProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etProjectEditEndDate, TextInputEditText etProjectEditEndTime,
      TextInputEditText etProjectEditStartDate, TextInputEditText etProjectEditStartTime,
      TextInputLayout fProjectEditDesc, TextInputEditText fProjectEditDescEt,
      TextInputLayout fProjectEditEndDate, TextInputLayout fProjectEditEndTime,
      TextInputLayout fProjectEditName, TextInputLayout fProjectEditStartDate,
      TextInputLayout fProjectEditStartTime, TextInputEditText fProjectsNameEt,
      AppBarLayout projectDetailsTopHeader, TextView projectTagHeadings,
      RecyclerView projectsTagRecyleView, Toolbar toolbar) {
    // The base constructor must run before any final field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.etProjectEditEndDate = etProjectEditEndDate;
    this.etProjectEditEndTime = etProjectEditEndTime;
    this.etProjectEditStartDate = etProjectEditStartDate;
    this.etProjectEditStartTime = etProjectEditStartTime;
    this.fProjectEditDesc = fProjectEditDesc;
    this.fProjectEditDescEt = fProjectEditDescEt;
    this.fProjectEditEndDate = fProjectEditEndDate;
    this.fProjectEditEndTime = fProjectEditEndTime;
    this.fProjectEditName = fProjectEditName;
    this.fProjectEditStartDate = fProjectEditStartDate;
    this.fProjectEditStartTime = fProjectEditStartTime;
    this.fProjectsNameEt = fProjectsNameEt;
    this.projectDetailsTopHeader = projectDetailsTopHeader;
    this.projectTagHeadings = projectTagHeadings;
    this.projectsTagRecyleView = projectsTagRecyleView;
    this.toolbar = toolbar;
  }

  /**
   * Returns whatever was last passed to setProjectDetails, including null.
   */
  @Nullable
  public CreateProjectRequest getProjectDetails() {
    return mProjectDetails;
  }

  /**
   * The subclass must store the value and then request a rebind so the bound text views pick it
   * up.
   */
  public abstract void setProjectDetails(@Nullable CreateProjectRequest projectDetails);

  @NonNull
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The type argument fixes the
    // return type, so no cast is needed here.
    return ViewDataBinding.<FragmentCreateProjectBinding>inflateInternal(inflater, R.layout.fragment_create_project, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentCreateProjectBinding>inflateInternal(inflater, R.layout.fragment_create_project, null, false, component);
  }

  public static FragmentCreateProjectBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast to this class.
    return (FragmentCreateProjectBinding)bind(component, view, R.layout.fragment_create_project);
  }
}
