/*
 * View binding for the navigation drawer header: it holds the user's email text, name text and a
 * MyCirclure image view under a LinearLayout root. inflate always inflates without attaching and
 * then adds the root to the parent when asked, and bind resolves the three views by id. bind
 * throws NullPointerException naming the first id it cannot find.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridavo.socialpillars.R;
import com.garnerio.utilitybox.utility.MyCirclure;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeMenuUserEmail;

  @NonNull
  public final MyCirclure homeMenuUserImage;

  @NonNull
  public final TextView homeMenuUserName;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private NavHeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView homeMenuUserEmail,
      @NonNull MyCirclure homeMenuUserImage, @NonNull TextView homeMenuUserName) {
    this.rootView = rootView;
    this.homeMenuUserEmail = homeMenuUserEmail;
    this.homeMenuUserImage = homeMenuUserImage;
    this.homeMenuUserName = homeMenuUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating; passing true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order, email, image, name; the first one missing stops the lookup and
    // leaves its id in id.
    missingId: {
      id = R.id.home_menu_user_email;
      TextView homeMenuUserEmail = rootView.findViewById(R.id.home_menu_user_email);
      if (homeMenuUserEmail == null) {
        break missingId;
      }

      id = R.id.home_menu_user_image;
      // The lookup result is typed as MyCirclure, so the view with this id must be of that type.
      MyCirclure homeMenuUserImage = rootView.findViewById(R.id.home_menu_user_image);
      if (homeMenuUserImage == null) {
        break missingId;
      }

      id = R.id.home_menu_user_name;
      TextView homeMenuUserName = rootView.findViewById(R.id.home_menu_user_name);
      if (homeMenuUserName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new NavHeaderHomeBinding((LinearLayout) rootView, homeMenuUserEmail, homeMenuUserImage,
          homeMenuUserName);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
