/*
 * Binds a list of comments to RecyclerView rows and passes row taps to callbacks that the host
 * installs through chained setters. Each row shows one comment and, when loaded, a single nested
 * reply whose delete and like buttons reach the same callbacks as the parent comment's. The delete
 * and like callbacks are called without an initialization check, so they must be set before any
 * row is tapped; the reply callback is optional.
 */
package com.bridavo.socialpillars.home.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.databinding.ItemCommentsBinding

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {
    /**
     * Receives the id of either the top-level comment or its nested reply.
     */
    private lateinit var deleteCallBack: (id: String) -> Unit
    private lateinit var commentReplyCallback: (postId: String, id: String, hasReply: Boolean, commentText: String) -> Unit

    private lateinit var commentLikeCallback: (commentsNetwork: CommentsNetwork) -> Unit


    val values = ArrayList<CommentsNetwork>()

    inner class ViewHolder(val binding: ItemCommentsBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.binding.setComments(item)
        holder.binding.commentDelete.setOnClickListener {
            deleteCallBack(item.id)
        }

        holder.binding.replyCommentDelete.setOnClickListener {
            item.reply?.let { deleteCallBack(it.id) }
        }
        holder.binding.itemReply.setOnClickListener {
            if (::commentReplyCallback.isInitialized) {
                // Passes whether the comment already has replies (replyCounts above zero), so the
                // host can choose between opening the thread and replying to it; postId must be
                // non-null here.
                commentReplyCallback(item.postId!!, item.id, item.replyCounts > 0, item.commentText)
            }
        }
        holder.binding.itemLike.setOnClickListener {
            commentLikeCallback(item)
        }
        with(holder.binding.cardGchatMessageReply)
        {
            // Example: replyCounts 2 with a loaded reply shows the card, while replyCounts 2 with
            // a null reply hides it. This is set on every bind because rows are recycled.
            visibility = if (item.replyCounts > 0 && item.reply != null) View.VISIBLE else View.GONE
        }
        holder.binding.replyItemLike.setOnClickListener {
            item.reply?.let { commentLikeCallback(it) }
        }
        holder.binding.executePendingBindings()
    }


    override fun getItemCount() = values.size

    /**
     * Replaces the whole list and redraws every row, with no per-item diffing.
     */
    fun setData(items: List<CommentsNetwork>) {
        values.clear()
        values.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns this so the setters can be chained while the adapter is being built.
     */
    fun deleteComment(func: (id: String) -> Unit): CommentAdapter {
        deleteCallBack = func
        return this
    }

    fun replyComment(func: (postId: String, id: String, hasReply: Boolean, commentText: String) -> Unit): CommentAdapter {
        commentReplyCallback = func
        return this
    }

    fun commentLike(func: (commentsNetwork: CommentsNetwork) -> Unit): CommentAdapter {
        commentLikeCallback = func
        return this
    }
}
