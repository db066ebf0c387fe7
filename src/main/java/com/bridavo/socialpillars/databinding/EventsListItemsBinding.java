/*
 * Wraps one inflated events list item, a CardView holding three TextViews, and gives direct
 * references to them so callers skip repeated findViewById lookups. Both inflate methods end in
 * bind, which resolves every child by id and fails fast if the layout lacks one.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bridavo.socialpillars.R;

public final class EventsListItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView homeEventsTvDate;

  @NonNull
  public final TextView homeEventsTvDiscription;

  @NonNull
  public final TextView homeEventsTvTitle;

  private EventsListItemsBinding(@NonNull CardView rootView, @NonNull TextView homeEventsTvDate,
      @NonNull TextView homeEventsTvDiscription, @NonNull TextView homeEventsTvTitle) {
    this.rootView = rootView;
    this.homeEventsTvDate = homeEventsTvDate;
    this.homeEventsTvDiscription = homeEventsTvDiscription;
    this.homeEventsTvTitle = homeEventsTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item is inflated without layout params from any container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; attaching is
    // then done by hand, so the returned root is the item itself rather than the parent.
    View root = inflater.inflate(R.layout.events_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsListItemsBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the missing view in the error message.
    int id;
    missingId: {
      id = R.id.home_events_tv_date;
      TextView homeEventsTvDate = rootView.findViewById(id);
      if (homeEventsTvDate == null) {
        break missingId;
      }

      id = R.id.home_events_tv_discription;
      TextView homeEventsTvDiscription = rootView.findViewById(id);
      if (homeEventsTvDiscription == null) {
        break missingId;
      }

      id = R.id.home_events_tv_title;
      TextView homeEventsTvTitle = rootView.findViewById(id);
      if (homeEventsTvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root fails here with
      // ClassCastException.
      return new EventsListItemsBinding((CardView) rootView, homeEventsTvDate,
          homeEventsTvDiscription, homeEventsTvTitle);
    }
    // Reached only by a break; for example, if the date view is found but the description view is
    // not, id is home_events_tv_discription and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
