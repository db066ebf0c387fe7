/*
 * Abstract data binding base for one project list row: it exposes the name TextView and a bindable
 * projectList value that subclasses render. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which builds the binding instance for that layout.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.models.projects.ProjectsResult;

public abstract class ProjectListItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView projectEdName;

  @Bindable
  protected ProjectsResult mProjectList;

  protected ProjectListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView projectEdName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectEdName = projectEdName;
  }

  /**
   * Subclasses store the value and schedule a rebind so the row text follows the new project.
   */
  public abstract void setProjectList(@Nullable ProjectsResult projectList);

  @Nullable
  public ProjectsResult getProjectList() {
    return mProjectList;
  }

  @NonNull
  public static ProjectListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component; callers needing another one must use the deprecated
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id lets the library choose the binding class and map the row's views.
    return ViewDataBinding.<ProjectListItemsBinding>inflateInternal(inflater, R.layout.project_list_items, parent, attachToParent, component);
  }

  @NonNull
  public static ProjectListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the row themselves.
    return ViewDataBinding.<ProjectListItemsBinding>inflateInternal(inflater, R.layout.project_list_items, null, false, component);
  }

  public static ProjectListItemsBinding bind(@NonNull View view) {
    // Binds an already inflated row view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from project_list_items.
    return (ProjectListItemsBinding)bind(component, view, R.layout.project_list_items);
  }
}
