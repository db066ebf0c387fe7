/*
 * Declares the requirements list layout's binding, which holds a floating button, the included
 * empty-screen binding, a RecyclerView and a SwipeRefreshLayout. Each inflate and bind overload
 * passes R.layout.fragment_requirements to the ViewDataBinding helpers. The overloads without a
 * component argument use DataBindingUtil's default component, and a subclass constructor supplies
 * the view references.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridavo.socialpillars.R;

public abstract class FragmentRequirementsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAddNew;

  /**
   * A nested binding for the included empty-screen layout rather than a plain view.
   */
  @NonNull
  public final IncludeEmptyScreenBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvRequirements;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The local field count is passed straight to ViewDataBinding, which uses it for observable
   * field tracking.
   */
  protected FragmentRequirementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAddNew, IncludeEmptyScreenBinding layoutEmpty,
      RecyclerView rvRequirements, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddNew = fabAddNew;
    this.layoutEmpty = layoutEmpty;
    this.rvRequirements = rvRequirements;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, adding the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds. It attaches the
    // inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRequirementsBinding>inflateInternal(inflater, R.layout.fragment_requirements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<FragmentRequirementsBinding>inflateInternal(inflater, R.layout.fragment_requirements, null, false, component);
  }

  public static FragmentRequirementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequirementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build over an existing view, and the result
    // is cast to this type.
    return (FragmentRequirementsBinding)bind(component, view, R.layout.fragment_requirements);
  }
}
