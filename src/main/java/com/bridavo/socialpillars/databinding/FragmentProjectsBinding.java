/*
 * Declares the projects list layout's binding with four view fields and the static entry points
 * that create it. Each inflate and bind overload passes R.layout.fragment_projects to the
 * ViewDataBinding helpers, and the overloads without a component argument fill in
 * DataBindingUtil's default component. A subclass constructor supplies the view references.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridavo.socialpillars.R;

public abstract class FragmentProjectsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyScreenBinding layoutEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FloatingActionButton projectAddNew;

  @NonNull
  public final RecyclerView projectRecyclerview;

  /**
   * The local field count is passed straight to ViewDataBinding, which uses it for observable
   * field tracking.
   */
  protected FragmentProjectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyScreenBinding layoutEmpty, NestedScrollView nestedScrollView,
      FloatingActionButton projectAddNew, RecyclerView projectRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.nestedScrollView = nestedScrollView;
    this.projectAddNew = projectAddNew;
    this.projectRecyclerview = projectRecyclerview;
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, adding the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds. It attaches the
    // inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller is responsible for adding the returned root to
    // a view tree.
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects, null, false, component);
  }

  public static FragmentProjectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build over an existing view, and the result
    // is cast to this type.
    return (FragmentProjectsBinding)bind(component, view, R.layout.fragment_projects);
  }
}
