/*
 * Abstract binding for the requirement list row. It holds typed references to the row's "more"
 * icon and four text views, plus one bindable RequirementViewInfo. Static factories either inflate
 * R.layout.item_requirement_list or attach to a root view that already exists. A concrete subclass
 * supplies setInfo, which pushes the info into the views, so callers get an instance from inflate
 * or bind and then call setInfo.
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

import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo;

public abstract class ItemRequirementListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemRequirementMore;

  @NonNull
  public final AppCompatTextView tvRequireAmt;

  @NonNull
  public final AppCompatTextView tvRequireDesc;

  @NonNull
  public final AppCompatTextView tvRequireEventName;

  @NonNull
  public final AppCompatTextView tvRequireTitle;

  /**
   * Current row data, null until setInfo is called; getInfo returns it exactly as last set.
   */
  @Bindable
  protected RequirementViewInfo mInfo;

  protected ItemRequirementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemRequirementMore, AppCompatTextView tvRequireAmt,
      AppCompatTextView tvRequireDesc, AppCompatTextView tvRequireEventName,
      AppCompatTextView tvRequireTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRequirementMore = itemRequirementMore;
    this.tvRequireAmt = tvRequireAmt;
    this.tvRequireDesc = tvRequireDesc;
    this.tvRequireEventName = tvRequireEventName;
    this.tvRequireTitle = tvRequireTitle;
  }

  /**
   * Implementations store the value and schedule the views to refresh; null is allowed by the
   * annotation.
   */
  public abstract void setInfo(@Nullable RequirementViewInfo info);

  @Nullable
  public RequirementViewInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemRequirementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component, so this overload behaves as the
    // four-argument one with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequirementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and wraps it; with attachToRoot false the parent only supplies
    // layout parameters and the row is not added to it.
    return ViewDataBinding.<ItemRequirementListBinding>inflateInternal(inflater, R.layout.item_requirement_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequirementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequirementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that has no parent, so the caller
    // must add it to a container.
    return ViewDataBinding.<ItemRequirementListBinding>inflateInternal(inflater, R.layout.item_requirement_list, null, false, component);
  }

  public static ItemRequirementListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequirementListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_requirement_list layout, because the base lookup is
    // done for that layout id.
    return (ItemRequirementListBinding)bind(component, view, R.layout.item_requirement_list);
  }
}
