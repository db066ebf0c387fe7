package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.home.comments.CommentsNetwork;

/**
 * Data-binding base for item_comments: one comment and, in the reply card, its first loaded reply.
 * The adapter attaches the click listeners of the action fields and decides whether the reply card
 * is shown.
 */
public abstract class ItemCommentsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardGchatMessageReply;

  @NonNull
  public final TextView commentDelete;

  @NonNull
  public final TextView itemLike;

  @NonNull
  public final TextView itemReply;

  @NonNull
  public final TextView replyCommentDelete;

  @NonNull
  public final TextView replyItemLike;

  @Bindable
  protected CommentsNetwork mComments;

  protected ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardGchatMessageReply, TextView commentDelete, TextView itemLike, TextView itemReply,
      TextView replyCommentDelete, TextView replyItemLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGchatMessageReply = cardGchatMessageReply;
    this.commentDelete = commentDelete;
    this.itemLike = itemLike;
    this.itemReply = itemReply;
    this.replyCommentDelete = replyCommentDelete;
    this.replyItemLike = replyItemLike;
  }

  /**
   * Implementations must store the comment and schedule a rebind of the texts, the like states and
   * the delete visibilities, the reply's included.
   */
  public abstract void setComments(@Nullable CommentsNetwork comments);

  @Nullable
  public CommentsNetwork getComments() {
    return mComments;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, null, false, component);
  }

  public static ItemCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_comments.
    return (ItemCommentsBinding)bind(component, view, R.layout.item_comments);
  }
}
