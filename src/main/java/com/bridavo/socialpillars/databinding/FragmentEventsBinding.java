/*
 * Abstract data-binding holder for the events screen: it keeps the add button, the list, the
 * included empty-screen binding and the scroll container as final fields, plus one bindable
 * click-handler variable. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_events layout, and each bind overload ends in ViewDataBinding.bind. They use the
 * default binding component unless the caller passes one. A concrete subclass creates the
 * instance, implements setClickHandler and writes mClickHandler, and getClickHandler only reads
 * that field back.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridavo.socialpillars.AppConstants;
import com.bridavo.socialpillars.R;

public abstract class FragmentEventsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton eventAddNew;

  @NonNull
  public final RecyclerView eventsRecyclerview;

  @NonNull
  public final IncludeEmptyScreenBinding layoutEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the handler the subclass stores in setClickHandler; it stays null until set, and
   * getClickHandler returns it as is.
   */
  @Bindable
  protected AppConstants.OnClickHanderInterface mClickHandler;

  /**
   * The subclass resolves the views and passes them in; _localFieldCount goes to ViewDataBinding
   * and counts the observable local fields it must track, which the events subclass sets to 0.
   */
  protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton eventAddNew, RecyclerView eventsRecyclerview,
      IncludeEmptyScreenBinding layoutEmpty, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventAddNew = eventAddNew;
    this.eventsRecyclerview = eventsRecyclerview;
    this.layoutEmpty = layoutEmpty;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * The implementation stores the handler, marks the binding dirty, notifies property observers
   * and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable AppConstants.OnClickHanderInterface clickHandler);

  @Nullable
  public AppConstants.OnClickHanderInterface getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; root and attachToRoot go straight
    // to the layout inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, null, false, component);
  }

  public static FragmentEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from fragment_events; the cast
    // narrows the library's general return type.
    return (FragmentEventsBinding)bind(component, view, R.layout.fragment_events);
  }
}
