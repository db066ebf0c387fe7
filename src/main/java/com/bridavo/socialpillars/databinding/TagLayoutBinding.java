/*
 * Abstract data binding base for a tag chip layout: it exposes one TextView and two bindable
 * values, the TagWithSelection being shown and a click handler. Subclasses implement the setters.
 * The static inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which hand the layout id to ViewDataBinding to build the
 * binding.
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

import com.bridavo.socialpillars.AppConstants;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.models.tags.TagWithSelection;

public abstract class TagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * The tag currently shown; set only through setTagList so observers of BR values are notified.
   */
  @Bindable
  protected TagWithSelection mTagList;

  /**
   * Handler the layout can call on clicks; it may be null, and this code does not check it.
   */
  @Bindable
  protected AppConstants.OnClickHanderInterface mClickHandler;

  protected TagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * Implemented by subclasses, which store the tag and schedule a rebind.
   */
  public abstract void setTagList(@Nullable TagWithSelection tagList);

  @Nullable
  public TagWithSelection getTagList() {
    return mTagList;
  }

  /**
   * Setting the handler separately from the tag lets one handler be shared across rows.
   */
  public abstract void setClickHandler(@Nullable AppConstants.OnClickHanderInterface clickHandler);

  @Nullable
  public AppConstants.OnClickHanderInterface getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; the deprecated overload takes an explicit one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the inflated views.
    return ViewDataBinding.<TagLayoutBinding>inflateInternal(inflater, R.layout.tag_layout, parent, attachToParent, component);
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, for callers that add the view themselves.
    return ViewDataBinding.<TagLayoutBinding>inflateInternal(inflater, R.layout.tag_layout, null, false, component);
  }

  public static TagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from tag_layout for the cast to TagLayoutBinding to succeed.
    return (TagLayoutBinding)bind(component, view, R.layout.tag_layout);
  }
}
