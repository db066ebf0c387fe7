/*
 * Binding for the image capture screen. It only holds typed references to the toolbar, the capture
 * and gallery buttons, a linear container and a RecyclerView. It has no bindable variables, so the
 * binding never pushes data into these views. Instances come from inflate, which builds
 * R.layout.layout_capture_images, or from bind on an already inflated root. The caller wires
 * listeners and the list adapter through the public fields.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridavo.socialpillars.R;

public abstract class LayoutCaptureImagesBinding extends ViewDataBinding {
  @NonNull
  public final Button btCaptureImage;

  @NonNull
  public final Button btGalleryImage;

  @NonNull
  public final LinearLayout llImageLayout;

  @NonNull
  public final RecyclerView rvImageGallery;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to the base class; each view is stored as given and the fields
   * never change afterwards.
   */
  protected LayoutCaptureImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCaptureImage, Button btGalleryImage, LinearLayout llImageLayout,
      RecyclerView rvImageGallery, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCaptureImage = btCaptureImage;
    this.btGalleryImage = btGalleryImage;
    this.llImageLayout = llImageLayout;
    this.rvImageGallery = rvImageGallery;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutCaptureImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCaptureImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutCaptureImagesBinding>inflateInternal(inflater, R.layout.layout_capture_images, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCaptureImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCaptureImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must set it as content or add it to a
    // container.
    return ViewDataBinding.<LayoutCaptureImagesBinding>inflateInternal(inflater, R.layout.layout_capture_images, null, false, component);
  }

  public static LayoutCaptureImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCaptureImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_capture_images layout, since the lookup is done for
    // that layout id.
    return (LayoutCaptureImagesBinding)bind(component, view, R.layout.layout_capture_images);
  }
}
