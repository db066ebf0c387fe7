/*
 * Inflates the item_gallery layout, or binds to a view already inflated from it, and returns its
 * binding. The overloads without a component fill in DataBindingUtil's default component and call
 * the deprecated ones. Those pass the layout id to ViewDataBinding.inflateInternal or bind, and
 * the data-binding runtime then builds the concrete ItemGalleryBindingImpl.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.R;

/**
 * Data-binding base for item_gallery, a single image. There are no variables and no views with
 * ids, so the root is the only reference.
 */
public abstract class ItemGalleryBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts the observable fields a subclass listens to; ItemGalleryBindingImpl
   * passes 0.
   */
  protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout params to the inflated view; when attachToRoot is false the caller
    // must add the view itself.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root params are not resolved against any container.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, component);
  }

  public static ItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_gallery.
    return (ItemGalleryBinding)bind(component, view, R.layout.item_gallery);
  }
}
