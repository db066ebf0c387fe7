/*
 * Declares the typed view handles and bindable variables for a feed post item: ten child views,
 * the post being shown and the fragment it belongs to. Every static inflate and bind method
 * funnels into ViewDataBinding.inflateInternal or bind with layout feed_list_items, which
 * construct the concrete subclass. The setters are left abstract so that subclass can mark the
 * binding dirty and schedule a rebind when a variable changes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.home.feeds.HomeFeedFragment;
import com.bridavo.socialpillars.home.feeds.Posts;

public abstract class FeedListItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView feedItemPostDesc;

  @NonNull
  public final AppCompatTextView feedItemPostDivider;

  @NonNull
  public final RecyclerView feedItemPostImages;

  @NonNull
  public final AppCompatTextView feedItemPostLike;

  @NonNull
  public final AppCompatImageView feedItemPostMore;

  @NonNull
  public final AppCompatTextView feedItemPostTimestamp;

  @NonNull
  public final AppCompatImageView feedItemPostUserImage;

  @NonNull
  public final AppCompatTextView feedItemPostUserName;

  @NonNull
  public final RecyclerView feedItemRvTag;

  @NonNull
  public final AppCompatTextView tvComments;

  /**
   * Stored by the subclass setter and only read back here through getView.
   */
  @Bindable
  protected HomeFeedFragment mView;

  /**
   * The post whose fields fill the text views; null is allowed and getPost returns it unchanged.
   */
  @Bindable
  protected Posts mPost;

  protected FeedListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView feedItemPostDesc, AppCompatTextView feedItemPostDivider,
      RecyclerView feedItemPostImages, AppCompatTextView feedItemPostLike,
      AppCompatImageView feedItemPostMore, AppCompatTextView feedItemPostTimestamp,
      AppCompatImageView feedItemPostUserImage, AppCompatTextView feedItemPostUserName,
      RecyclerView feedItemRvTag, AppCompatTextView tvComments) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedItemPostDesc = feedItemPostDesc;
    this.feedItemPostDivider = feedItemPostDivider;
    this.feedItemPostImages = feedItemPostImages;
    this.feedItemPostLike = feedItemPostLike;
    this.feedItemPostMore = feedItemPostMore;
    this.feedItemPostTimestamp = feedItemPostTimestamp;
    this.feedItemPostUserImage = feedItemPostUserImage;
    this.feedItemPostUserName = feedItemPostUserName;
    this.feedItemRvTag = feedItemRvTag;
    this.tvComments = tvComments;
  }

  public abstract void setView(@Nullable HomeFeedFragment view);

  @Nullable
  public HomeFeedFragment getView() {
    return mView;
  }

  public abstract void setPost(@Nullable Posts post);

  @Nullable
  public Posts getPost() {
    return mPost;
  }

  @NonNull
  public static FeedListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, as do the three-argument inflate and
    // the one-argument bind.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates feed_list_items into root when attachToRoot is true and returns the binding for the
    // inflated item.
    return ViewDataBinding.<FeedListItemsBinding>inflateInternal(inflater, R.layout.feed_list_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the item gets no layout
    // params from a container.
    return ViewDataBinding.<FeedListItemsBinding>inflateInternal(inflater, R.layout.feed_list_items, null, false, component);
  }

  @NonNull
  public static FeedListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from feed_list_items; the layout id tells
    // ViewDataBinding which binding class to build.
    return (FeedListItemsBinding)bind(component, view, R.layout.feed_list_items);
  }
}
