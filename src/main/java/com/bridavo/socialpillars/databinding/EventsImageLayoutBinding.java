package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.R;

/**
 * Data-binding base for events_image_layout with one variable, imageUrl, the address of the image
 * the row shows. The layout has no views with ids, so there are no view fields.
 */
public abstract class EventsImageLayoutBinding extends ViewDataBinding {
  @Bindable
  protected String mImageUrl;

  protected EventsImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the address and schedule a rebind that loads it into the image.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static EventsImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventsImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding for events_image_layout, typed here as this
    // base class.
    return ViewDataBinding.<EventsImageLayoutBinding>inflateInternal(inflater, R.layout.events_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EventsImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventsImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventsImageLayoutBinding>inflateInternal(inflater, R.layout.events_image_layout, null, false, component);
  }

  public static EventsImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from events_image_layout.
    return (EventsImageLayoutBinding)bind(component, view, R.layout.events_image_layout);
  }
}
