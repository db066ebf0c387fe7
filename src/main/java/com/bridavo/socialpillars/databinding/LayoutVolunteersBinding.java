/*
 * View binding for the volunteers list screen: it finds the back image, add button, header, list
 * and an included empty-screen layout under one root and exposes them as fields. inflate always
 * inflates without attaching and then optionally adds the root itself, so bind always receives the
 * layout's own root. bind checks the views one by one and fails on the first missing id with its
 * resource name in the message.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridavo.socialpillars.R;

public final class LayoutVolunteersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventsBack;

  @NonNull
  public final FloatingActionButton fabAddVolunteer;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds a nested binding built from the included layout's root, not the raw view, so the
   * empty-screen views are reached through it.
   */
  @NonNull
  public final IncludeEmptyScreenBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvUserList;

  private LayoutVolunteersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eventsBack,
      @NonNull FloatingActionButton fabAddVolunteer, @NonNull RelativeLayout header,
      @NonNull IncludeEmptyScreenBinding layoutEmpty, @NonNull RecyclerView rvUserList) {
    this.rootView = rootView;
    this.eventsBack = eventsBack;
    this.fabAddVolunteer = fabAddVolunteer;
    this.header = header;
    this.layoutEmpty = layoutEmpty;
    this.rvUserList = rvUserList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolunteersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the parent's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolunteersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_volunteers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolunteersBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id holding the view that was not found,
    // and only full success reaches the return.
    missingId: {
      id = R.id.events_back;
      ImageView eventsBack = rootView.findViewById(R.id.events_back);
      if (eventsBack == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.fab_add_volunteer;
      FloatingActionButton fabAddVolunteer = rootView.findViewById(com.socialpillars.ngo.R.id.fab_add_volunteer);
      if (fabAddVolunteer == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.header;
      RelativeLayout header = rootView.findViewById(com.socialpillars.ngo.R.id.header);
      if (header == null) {
        break missingId;
      }

      id = com.socialpillars.ngo.R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(com.socialpillars.ngo.R.id.layout_empty);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included root is bound separately, and that child bind can throw for its own missing
      // views.
      IncludeEmptyScreenBinding binding_layoutEmpty = IncludeEmptyScreenBinding.bind(layoutEmpty);

      id = com.socialpillars.ngo.R.id.rv_user_list;
      RecyclerView rvUserList = rootView.findViewById(com.socialpillars.ngo.R.id.rv_user_list);
      if (rvUserList == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; another root type causes a ClassCastException.
      return new LayoutVolunteersBinding((ConstraintLayout) rootView, eventsBack, fabAddVolunteer,
          header, binding_layoutEmpty, rvUserList);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
