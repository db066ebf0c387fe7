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
import com.bridavo.socialpillars.models.events.EventsResult;

/**
 * Data-binding base for events_items_list, one row of the events list. Its variable, eventsList,
 * is the event the row shows; the adapter also reads it back when the row is clicked.
 */
public abstract class EventsItemsListBinding extends ViewDataBinding {
  @Bindable
  protected EventsResult mEventsList;

  protected EventsItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the event and schedule a rebind of the date, name and description
   * texts.
   */
  public abstract void setEventsList(@Nullable EventsResult eventsList);

  @Nullable
  public EventsResult getEventsList() {
    return mEventsList;
  }

  @NonNull
  public static EventsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventsItemsListBinding>inflateInternal(inflater, R.layout.events_items_list, root, attachToRoot, component);
  }

  @NonNull
  public static EventsItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventsItemsListBinding>inflateInternal(inflater, R.layout.events_items_list, null, false, component);
  }

  public static EventsItemsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsItemsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from events_items_list.
    return (EventsItemsListBinding)bind(component, view, R.layout.events_items_list);
  }
}
