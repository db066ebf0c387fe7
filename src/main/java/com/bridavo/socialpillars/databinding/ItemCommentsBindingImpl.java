package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;

/**
 * Binds a CommentsNetwork and its loaded reply. Slots 1 to 5 are the comment's name, message, like
 * state, reply action and delete action; slots 6 to 9 the same for the reply. The reply card in
 * slot 10 is only looked up; the adapter sets its visibility.
 */
public class ItemCommentsBindingImpl extends ItemCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the reply card is found by id. Slots 0 to 9 are the root and the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_gchat_message_reply, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 10 reply card, 5 delete, 3 like, 4 reply, 9 reply delete, 8 reply like.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.commentDelete.setTag(null);
        this.itemLike.setTag(null);
        this.itemReply.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.replyCommentDelete.setTag(null);
        this.replyItemLike.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still satisfies the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.comments == variableId) {
            setComments((com.bridavo.socialpillars.home.comments.CommentsNetwork) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1 even for the same object, so a reply attached to it in place is shown on the
     * next pass.
     */
    @Override
    public void setComments(@Nullable com.bridavo.socialpillars.home.comments.CommentsNetwork Comments) {
        this.mComments = Comments;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comments);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bridavo.socialpillars.home.comments.CommentsNetwork comments = mComments;
        com.bridavo.socialpillars.models.User commentsUser = null;
        java.lang.String commentsUserUsername = null;
        java.lang.String commentsCommentText = null;
        boolean commentsIsLiked = false;
        java.lang.String commentsIsLikedLikedLike = null;
        int commentsReplyCounts = 0;
        boolean commentsReplyCountsInt0 = false;
        java.lang.String commentsReplyCountsStringValue = null;
        java.lang.String commentsReplyCountsInt0RepliesCommentsReplyCountsReply = null;
        boolean commentsIsOwnComment = false;
        int commentsIsOwnCommentViewVISIBLEViewGONE = 0;
        com.bridavo.socialpillars.home.comments.CommentsNetwork commentsReply = null;
        com.bridavo.socialpillars.models.User commentsReplyUser = null;
        java.lang.String commentsReplyUserUsername = null;
        java.lang.String commentsReplyCommentText = null;
        boolean commentsReplyIsLiked = false;
        java.lang.String commentsReplyIsLikedLikedLike = null;
        boolean commentsReplyIsOwnComment = false;
        int commentsReplyIsOwnCommentViewVISIBLEViewGONE = 0;

        // 0x3 covers a changed comment (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (comments != null) {
                    // read comments.user
                    commentsUser = comments.getUser();
                    // read comments.commentText
                    commentsCommentText = comments.getCommentText();
                    // read comments.isLiked
                    commentsIsLiked = comments.isLiked();
                    // read comments.replyCounts
                    commentsReplyCounts = comments.getReplyCounts();
                    // read comments.isOwnComment
                    commentsIsOwnComment = comments.isOwnComment();
                    // read comments.reply
                    commentsReply = comments.getReply();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsIsLiked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsIsOwnComment) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (commentsUser != null) {
                    // read comments.user.username
                    commentsUserUsername = commentsUser.getUsername();
                }
                // read comments.isLiked ? "Liked" : "Like"
                commentsIsLikedLikedLike = ((commentsIsLiked) ? ("Liked") : ("Like"));
                // read comments.replyCounts > 0
                commentsReplyCountsInt0 = (commentsReplyCounts) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsReplyCountsInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read comments.isOwnComment ? View.VISIBLE : View.GONE
                commentsIsOwnCommentViewVISIBLEViewGONE = ((commentsIsOwnComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read String.valueOf(comments.replyCounts)
                commentsReplyCountsStringValue = java.lang.String.valueOf(commentsReplyCounts);
                // read comments.replyCounts > 0 ? "Replies (" + comments.replyCounts + ")" : "Reply"
                commentsReplyCountsInt0RepliesCommentsReplyCountsReply = ((commentsReplyCountsInt0) ? ((("Replies (") + (commentsReplyCountsStringValue)) + (")")) : ("Reply"));


                // With no reply loaded, the reply texts stay null and both reply actions read as
                // not liked and not own; the adapter hides the card then anyway.
                if (commentsReply != null) {
                    // read comments.reply.user
                    commentsReplyUser = commentsReply.getUser();
                    // read comments.reply.commentText
                    commentsReplyCommentText = commentsReply.getCommentText();
                    // read comments.reply.isLiked
                    commentsReplyIsLiked = commentsReply.isLiked();
                    // read comments.reply.isOwnComment
                    commentsReplyIsOwnComment = commentsReply.isOwnComment();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsReplyIsLiked) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentsReplyIsOwnComment) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                if (commentsReplyUser != null) {
                    // read comments.reply.user.username
                    commentsReplyUserUsername = commentsReplyUser.getUsername();
                }
                // read comments.reply.isLiked ? "Liked" : "Like"
                commentsReplyIsLikedLikedLike = ((commentsReplyIsLiked) ? ("Liked") : ("Like"));
                // read comments.reply.isOwnComment ? View.VISIBLE : View.GONE
                commentsReplyIsOwnCommentViewVISIBLEViewGONE = ((commentsReplyIsOwnComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Delete shows only on the signed-in user's own comment or reply.
            this.commentDelete.setVisibility(commentsIsOwnCommentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLike, commentsIsLikedLikedLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemReply, commentsReplyCountsInt0RepliesCommentsReplyCountsReply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, commentsUserUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentsCommentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, commentsReplyUserUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, commentsReplyCommentText);
            this.replyCommentDelete.setVisibility(commentsReplyIsOwnCommentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyItemLike, commentsReplyIsLikedLikedLike);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comments
        flag 1 (0x2L): null
        flag 2 (0x4L): comments.isLiked ? "Liked" : "Like"
        flag 3 (0x8L): comments.isLiked ? "Liked" : "Like"
        flag 4 (0x10L): comments.replyCounts > 0 ? "Replies (" + comments.replyCounts + ")" : "Reply"
        flag 5 (0x20L): comments.replyCounts > 0 ? "Replies (" + comments.replyCounts + ")" : "Reply"
        flag 6 (0x40L): comments.isOwnComment ? View.VISIBLE : View.GONE
        flag 7 (0x80L): comments.isOwnComment ? View.VISIBLE : View.GONE
        flag 8 (0x100L): comments.reply.isLiked ? "Liked" : "Like"
        flag 9 (0x200L): comments.reply.isLiked ? "Liked" : "Like"
        flag 10 (0x400L): comments.reply.isOwnComment ? View.VISIBLE : View.GONE
        flag 11 (0x800L): comments.reply.isOwnComment ? View.VISIBLE : View.GONE
    flag mapping end*/
}
