/*
 * Abstract binding for the volunteer list row. It holds typed references to the contact icon,
 * divider, email, avatar and name views. It also has two bindable variables: the EventUser shown
 * and the VolunteerFragment that handles a contact tap. Concrete subclasses implement setUser and
 * setFragment. Callers get an instance from inflate for a new row, or from bind for an existing
 * root of R.layout.item_volunteer_list_user, then set both variables.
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
import com.bridavo.socialpillars.models.events.EventUser;
import com.bridavo.socialpillars.volunteer.list.VolunteerFragment;

public abstract class ItemVolunteerListUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView contactUser;

  @NonNull
  public final AppCompatTextView divider;

  @NonNull
  public final AppCompatTextView feedItemPostUserEmail;

  @NonNull
  public final AppCompatImageView feedItemPostUserImage;

  @NonNull
  public final AppCompatTextView feedItemPostUserName;

  /**
   * Row data used for the text fields and, at tap time, for the phone number; null until setUser
   * is called.
   */
  @Bindable
  protected EventUser mUser;

  /**
   * Receiver of the contact-icon tap; while it is null, taps have no effect in the concrete
   * binding.
   */
  @Bindable
  protected VolunteerFragment mFragment;

  protected ItemVolunteerListUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView contactUser, AppCompatTextView divider,
      AppCompatTextView feedItemPostUserEmail, AppCompatImageView feedItemPostUserImage,
      AppCompatTextView feedItemPostUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUser = contactUser;
    this.divider = divider;
    this.feedItemPostUserEmail = feedItemPostUserEmail;
    this.feedItemPostUserImage = feedItemPostUserImage;
    this.feedItemPostUserName = feedItemPostUserName;
  }

  /**
   * Implementations store the user and refresh the row's text and the contact icon's visibility.
   */
  public abstract void setUser(@Nullable EventUser user);

  @Nullable
  public EventUser getUser() {
    return mUser;
  }

  /**
   * Implementations store the fragment for later taps; it is not shown in any view.
   */
  public abstract void setFragment(@Nullable VolunteerFragment fragment);

  @Nullable
  public VolunteerFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ItemVolunteerListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVolunteerListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemVolunteerListUserBinding>inflateInternal(inflater, R.layout.item_volunteer_list_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVolunteerListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVolunteerListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must add it to a container such as a list
    // item holder.
    return ViewDataBinding.<ItemVolunteerListUserBinding>inflateInternal(inflater, R.layout.item_volunteer_list_user, null, false, component);
  }

  public static ItemVolunteerListUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVolunteerListUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_volunteer_list_user layout, since the lookup is done
    // for that layout id.
    return (ItemVolunteerListUserBinding)bind(component, view, R.layout.item_volunteer_list_user);
  }
}
