/*
 * Concrete binding for a feed post item that copies the post's like count, post time, author name
 * and comment count into four text views. Setters record which inputs changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, and rewrites the texts only when the post bit or the full-refresh bit is set.
 */
package com.bridavo.socialpillars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.home.feeds.HomeFeedFragment;
import com.bridavo.socialpillars.home.feeds.Posts;

public class FeedListItemsBindingImpl extends FeedListItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no bound expression to their slots in the bindings array; slots 1
        // to 4 hold the views whose text is set, and slot 0 is the root CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_item_post_user_image, 5);
        sViewsWithIds.put(R.id.feed_item_post_desc, 6);
        sViewsWithIds.put(R.id.feed_item_post_images, 7);
        sViewsWithIds.put(R.id.feed_item_post_divider, 8);
        sViewsWithIds.put(R.id.feed_item_post_more, 9);
        sViewsWithIds.put(R.id.feed_item_rv_tag, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FeedListItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 11-slot array, one slot for the root plus ten children, matching
        // the indices cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeedListItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags on the four text-bound views and the root are cleared once the views are resolved;
        // setRootTag then ties the root to this binding.
        this.feedItemPostLike.setTag(null);
        this.feedItemPostTimestamp.setTag(null);
        this.feedItemPostUserName.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComments.setTag(null);
        setRootTag(root);
        // Starting from a full refresh makes the first executeBindings fill every text view even
        // if setPost is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; against the 0x5 mask in executeBindings, 0x4 & 0x5
                // = 0x4, so the texts are written.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as a post change not yet applied, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than post or view, so callers can tell the variable is
        // not part of this layout; a value of the wrong type fails with ClassCastException in the
        // cast.
        boolean variableSet = true;
        if (BR.post == variableId) {
            setPost((Posts) variable);
        }
        else if (BR.view == variableId) {
            setView((HomeFeedFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPost(@Nullable Posts Post) {
        // Bit 0x1 is set before notifying and rebinding, so the next executeBindings sees the post
        // as changed.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    public void setView(@Nullable HomeFeedFragment View) {
        // Only stores the fragment; no dirty bit is set and no rebind is requested.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setPost arriving
            // mid-binding sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PostCommentCountandcomments = null;
        java.lang.String PostCommentCountString = null;
        java.lang.String PostPostTime = null;
        java.lang.String PostUserUsername = null;
        int PostLikesCount = 0;
        com.bridavo.socialpillars.home.feeds.Posts Post = mPost;
        java.lang.String PostLikesCountString = null;
        int PostCommentCount = 0;
        com.bridavo.socialpillars.feeds.FeedUserX PostUser = null;

        // Bit 0x1 (post) or 0x4 (full refresh) enters this block; 0x2 alone would not. For
        // commentCount 3 the comment text becomes "3 " and then "3 comments".
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null post both counts stay 0, so the texts become "0" likes and "0
                // comments", while time and username stay null.
                if (Post != null) {
                    // read Post.commentCount
                    PostCommentCount = Post.getCommentCount();
                    // read Post.postTime
                    PostPostTime = Post.getPostTime();
                    // read Post.user
                    PostUser = Post.getUser();
                    // read Post.likesCount
                    PostLikesCount = Post.getLikesCount();
                }


                // read String.valueOf(Post.commentCount)
                PostCommentCountString = java.lang.String.valueOf(PostCommentCount);
                // read String.valueOf(Post.likesCount)
                PostLikesCountString = java.lang.String.valueOf(PostLikesCount);


                // A post with no user leaves the username text null.
                if (PostUser != null) {
                    // read Post.user.username
                    PostUserUsername = PostUser.getUsername();
                }


                // read (String.valueOf(Post.commentCount)) + (" ")
                PostCommentCountandcomments = (PostCommentCountString) + (" ");


                // read ((String.valueOf(Post.commentCount)) + (" ")) + ("comments")
                PostCommentCountandcomments = (PostCommentCountandcomments) + ("comments");
        }
        // The writes use the same mask as the reads, so all four texts are set together from the
        // values computed above.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedItemPostLike, PostLikesCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedItemPostTimestamp, PostPostTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedItemPostUserName, PostUserUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComments, PostCommentCountandcomments);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
