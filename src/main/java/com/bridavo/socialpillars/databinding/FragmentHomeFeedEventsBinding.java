/*
 * Abstract data-binding holder for a feed screen: a post editor card with a text field, image and
 * tag lists, a divider, an attach icon and a send button, plus the feed list, all inside a scroll
 * view. Each view is a final field. It declares no bindable variables, so it gives only typed
 * access to views. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_home_feed_events layout, and each bind overload ends in ViewDataBinding.bind. They use
 * the default component unless one is passed, and a concrete subclass supplies the views and the
 * rebinding logic.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridavo.socialpillars.R;

public abstract class FragmentHomeFeedEventsBinding extends ViewDataBinding {
  @NonNull
  public final EditText fHomeCreateEtPost;

  @NonNull
  public final RecyclerView fHomeCreateRvImages;

  @NonNull
  public final RecyclerView fHomeCreateRvTag;

  @NonNull
  public final AppCompatTextView feedHomeDivider;

  @NonNull
  public final CardView feedItemPost;

  @NonNull
  public final AppCompatImageView homeBtAttactment;

  @NonNull
  public final Button homeBtSendPost;

  @NonNull
  public final RecyclerView homeRvFeed;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * The subclass passes the views in this fixed parameter order from its slot array; the scroll
   * view comes last here even though it is the root.
   */
  protected FragmentHomeFeedEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText fHomeCreateEtPost, RecyclerView fHomeCreateRvImages,
      RecyclerView fHomeCreateRvTag, AppCompatTextView feedHomeDivider, CardView feedItemPost,
      AppCompatImageView homeBtAttactment, Button homeBtSendPost, RecyclerView homeRvFeed,
      NestedScrollView scrollView2) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fHomeCreateEtPost = fHomeCreateEtPost;
    this.fHomeCreateRvImages = fHomeCreateRvImages;
    this.fHomeCreateRvTag = fHomeCreateRvTag;
    this.feedHomeDivider = feedHomeDivider;
    this.feedItemPost = feedItemPost;
    this.homeBtAttactment = homeBtAttactment;
    this.homeBtSendPost = homeBtSendPost;
    this.homeRvFeed = homeRvFeed;
    this.scrollView2 = scrollView2;
  }

  @NonNull
  public static FragmentHomeFeedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; root and attachToRoot pass
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component goes to inflateInternal; the resulting binding then receives it as
    // its binding component.
    return ViewDataBinding.<FragmentHomeFeedEventsBinding>inflateInternal(inflater, R.layout.fragment_home_feed_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFeedEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no parent layout params are applied to the inflated
    // root.
    return ViewDataBinding.<FragmentHomeFeedEventsBinding>inflateInternal(inflater, R.layout.fragment_home_feed_events, null, false, component);
  }

  public static FragmentHomeFeedEventsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFeedEventsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general binding type to this class for the
    // fragment_home_feed_events layout.
    return (FragmentHomeFeedEventsBinding)bind(component, view, R.layout.fragment_home_feed_events);
  }
}
