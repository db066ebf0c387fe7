package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridavo.socialpillars.R;

/**
 * View binding for include_empty_screen. No view inside has an id, so the root is the only
 * reference; screens include it and show or hide that root.
 */
public final class IncludeEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeEmptyScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyScreenBinding bind(@NonNull View rootView) {
    // Works on the root of an <include>, whose id is the include's id (layout_empty), since nothing
    // is looked up by id here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeEmptyScreenBinding((LinearLayout) rootView);
  }
}
