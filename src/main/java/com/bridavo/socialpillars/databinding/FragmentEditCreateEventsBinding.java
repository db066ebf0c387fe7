/*
 * Serves as the abstract data-binding base for the fragment_edit_create_events layout, exposing
 * each view as a public final field and one bindable CreateEventDetail. The static inflate
 * overloads pass R.layout.fragment_edit_create_events to ViewDataBinding.inflateInternal. The bind
 * overloads pass the same layout to ViewDataBinding.bind. The overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(). Setting the event is left to a subclass through
 * the abstract setEventDetails; this class only returns the stored value.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.models.events.CreateEventDetail;

/**
 * Abstract, so instances come only from a concrete subclass reached through inflateInternal or
 * bind.
 */
public abstract class FragmentEditCreateEventsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEventEditEndDate;

  @NonNull
  public final TextInputEditText etEventEditEndTime;

  @NonNull
  public final TextInputEditText etEventEditStartDate;

  @NonNull
  public final TextInputEditText etEventEditStartTime;

  @NonNull
  public final TextInputEditText etEventEditVolunteerInfo;

  @NonNull
  public final RecyclerView eventsImageRecyleView;

  @NonNull
  public final RecyclerView eventsTagRecyleView;

  @NonNull
  public final Button fEventEditAddPhoto;

  @NonNull
  public final TextInputLayout fEventEditDesc;

  @NonNull
  public final TextInputEditText fEventEditDescEt;

  @NonNull
  public final TextInputLayout fEventEditEndDate;

  @NonNull
  public final TextInputLayout fEventEditEndTime;

  @NonNull
  public final TextView fEventEditImageLabel;

  @NonNull
  public final TextInputLayout fEventEditLocation;

  @NonNull
  public final TextInputEditText fEventEditLocationEt;

  @NonNull
  public final TextInputLayout fEventEditName;

  @NonNull
  public final TextInputLayout fEventEditStartDate;

  @NonNull
  public final TextInputLayout fEventEditStartTime;

  @NonNull
  public final TextView fEventEditTagLabel;

  @NonNull
  public final MaterialCheckBox fEventEditVolunteer;

  @NonNull
  public final TextInputLayout fEventEditVolunteerInfo;

  @NonNull
  public final TextInputEditText fProfileNameEt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the event shown by the layout. It stays null until setEventDetails runs, and its changes
   * are announced under its BR id.
   */
  @Bindable
  protected CreateEventDetail mEventDetails;

  /**
   * The view arguments map one to one onto the fields below in declaration order. Passing two
   * views of the same type in swapped positions would compile but bind the wrong widgets.
   */
  protected FragmentEditCreateEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etEventEditEndDate,
      TextInputEditText etEventEditEndTime, TextInputEditText etEventEditStartDate,
      TextInputEditText etEventEditStartTime, TextInputEditText etEventEditVolunteerInfo,
      RecyclerView eventsImageRecyleView, RecyclerView eventsTagRecyleView,
      Button fEventEditAddPhoto, TextInputLayout fEventEditDesc, TextInputEditText fEventEditDescEt,
      TextInputLayout fEventEditEndDate, TextInputLayout fEventEditEndTime,
      TextView fEventEditImageLabel, TextInputLayout fEventEditLocation,
      TextInputEditText fEventEditLocationEt, TextInputLayout fEventEditName,
      TextInputLayout fEventEditStartDate, TextInputLayout fEventEditStartTime,
      TextView fEventEditTagLabel, MaterialCheckBox fEventEditVolunteer,
      TextInputLayout fEventEditVolunteerInfo, TextInputEditText fProfileNameEt, Toolbar toolbar) {
    // The base constructor runs first, before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEventEditEndDate = etEventEditEndDate;
    this.etEventEditEndTime = etEventEditEndTime;
    this.etEventEditStartDate = etEventEditStartDate;
    this.etEventEditStartTime = etEventEditStartTime;
    this.etEventEditVolunteerInfo = etEventEditVolunteerInfo;
    this.eventsImageRecyleView = eventsImageRecyleView;
    this.eventsTagRecyleView = eventsTagRecyleView;
    this.fEventEditAddPhoto = fEventEditAddPhoto;
    this.fEventEditDesc = fEventEditDesc;
    this.fEventEditDescEt = fEventEditDescEt;
    this.fEventEditEndDate = fEventEditEndDate;
    this.fEventEditEndTime = fEventEditEndTime;
    this.fEventEditImageLabel = fEventEditImageLabel;
    this.fEventEditLocation = fEventEditLocation;
    this.fEventEditLocationEt = fEventEditLocationEt;
    this.fEventEditName = fEventEditName;
    this.fEventEditStartDate = fEventEditStartDate;
    this.fEventEditStartTime = fEventEditStartTime;
    this.fEventEditTagLabel = fEventEditTagLabel;
    this.fEventEditVolunteer = fEventEditVolunteer;
    this.fEventEditVolunteerInfo = fEventEditVolunteerInfo;
    this.fProfileNameEt = fProfileNameEt;
    this.toolbar = toolbar;
  }

  /**
   * Returns the last value given to setEventDetails, possibly null.
   */
  @Nullable
  public CreateEventDetail getEventDetails() {
    return mEventDetails;
  }

  /**
   * A subclass must store the value here and request a rebind so the views refresh.
   */
  public abstract void setEventDetails(@Nullable CreateEventDetail eventDetails);

  @NonNull
  public static FragmentEditCreateEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the deprecated two-argument overload with a null parent and
    // no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditCreateEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which inflates into root
    // and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCreateEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentEditCreateEventsBinding>inflateInternal(inflater, R.layout.fragment_edit_create_events, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditCreateEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return ViewDataBinding.<FragmentEditCreateEventsBinding>inflateInternal(inflater, R.layout.fragment_edit_create_events, null, false, component);
  }

  public static FragmentEditCreateEventsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCreateEventsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by bind to this layout's type.
    return (FragmentEditCreateEventsBinding)bind(component, view, R.layout.fragment_edit_create_events);
  }
}
