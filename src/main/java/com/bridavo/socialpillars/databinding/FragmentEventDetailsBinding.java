/*
 * Declares the bindable state and view references for the event details screen, plus static
 * factories that inflate or bind the fragment_event_details layout. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those hand
 * the layout id to ViewDataBinding. Subclasses implement the two setters, which store into the
 * protected fields that the getters return.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridavo.socialpillars.AppConstants;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.models.events.EventsResult;

public abstract class FragmentEventDetailsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the event shown; it is null until set, and the getter returns it as is.
   */
  @Bindable protected EventsResult mEventDetails;
  /**
   * Handler that receives the icon taps; null until setClickHandler is called.
   */
  @Bindable protected AppConstants.OnClickHanderInterface mClickHandler;
  @NonNull
  public final AppCompatTextView eventDetailsVolunteer;
  @NonNull
  public final ImageView eventsDetailsBack;
  @NonNull
  public final ImageView eventsDetailsDelete;
  @NonNull
  public final ImageView eventsDetailsEdit;
  @NonNull
  public final RelativeLayout eventsDetailsHeader;
  @NonNull
  public final RecyclerView eventsImageRecyleView;
  @NonNull
  public final RecyclerView eventsTagRecyleView;
  /**
   * Stores views the subclass has already located; _localFieldCount tells the base class how many
   * observable fields it will track.
   */
  protected FragmentEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView eventDetailsVolunteer, ImageView eventsDetailsBack,
      ImageView eventsDetailsDelete, ImageView eventsDetailsEdit,
      RelativeLayout eventsDetailsHeader, RecyclerView eventsImageRecyleView,
      RecyclerView eventsTagRecyleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDetailsVolunteer = eventDetailsVolunteer;
    this.eventsDetailsBack = eventsDetailsBack;
    this.eventsDetailsDelete = eventsDetailsDelete;
    this.eventsDetailsEdit = eventsDetailsEdit;
    this.eventsDetailsHeader = eventsDetailsHeader;
    this.eventsImageRecyleView = eventsImageRecyleView;
    this.eventsTagRecyleView = eventsTagRecyleView;
  }
  public abstract void setEventDetails(@Nullable EventsResult eventDetails);
  @Nullable
  public EventsResult getEventDetails() {
    return mEventDetails;
  }
  public abstract void setClickHandler(@Nullable AppConstants.OnClickHanderInterface clickHandler);
  @Nullable
  public AppConstants.OnClickHanderInterface getClickHandler() {
    return mClickHandler;
  }
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailsBinding>inflateInternal(inflater, R.layout.fragment_event_details, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentEventDetailsBinding>inflateInternal(inflater, R.layout.fragment_event_details, null, false, component);
  }
  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view came from fragment_event_details.
    return (FragmentEventDetailsBinding)bind(component, view, R.layout.fragment_event_details);
  }
}
