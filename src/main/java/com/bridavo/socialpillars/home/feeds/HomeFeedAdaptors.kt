/*
 * Binds a mutable list of Posts into feed rows. Each row holds its own nested PostImagesAdapter,
 * an HTML-rendered and linkified description, an avatar, cause tags and a comments link. The
 * hosting HomeFeedFragment is passed into every binding. A tap on the more button is forwarded
 * through the itemClick callback that setClipListener installs. deleteItem removes a post by its
 * id and notifies only that row.
 */
package com.bridavo.socialpillars.home.feeds

import android.os.Bundle
import android.text.Html
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.causes.CauseAdapter
import com.bridavo.socialpillars.databinding.FeedListItemsBinding
import com.bridavo.socialpillars.home.comments.CommentListFragment
import com.bridavo.socialpillars.utils.ListViewHolder
import com.garnerio.utilitybox.helper_methods.FragmentHelper

class HomeFeedAdaptors(
    val list: MutableList<Posts>,
    val view: HomeFeedFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Defaults to a no-op, so taps before setClipListener is called do nothing.
     */
    var itemClick: (post: Posts, position: Int, menu: View) -> Unit = { _, _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ListViewHolder(
            FeedListItemsBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // The image adapter is created once per holder and reused, and
                    // onBindViewHolder refills it rather than replacing it.
                    feedItemPostImages.adapter = PostImagesAdapter()
                }
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = list[position]
        val binding = (holder as ListViewHolder).binding as FeedListItemsBinding
        (binding.feedItemPostImages.adapter as PostImagesAdapter).run { imageList.clear(); addItems(post.images) }
        binding.feedItemPostDesc.text = Html.fromHtml(post.description)
        // Linkify runs on the already-parsed HTML text, so URLs, emails and phone numbers in it
        // become clickable spans.
        Linkify.addLinks(binding.feedItemPostDesc, Linkify.ALL)
        binding.post = post
        binding.view = view
        if (post.user.imageUrl != null) {
            Glide
                .with(binding.root.context)
                .load(post.user.imageUrl)
                .placeholder(R.drawable.ic_avatar_post)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_avatar_post)
                .into(binding.feedItemPostUserImage)
        } else {
            // Clearing cancels any pending Glide load left over from the recycled row, which could
            // otherwise overwrite the default avatar.
            Glide.with(binding.root.context).clear(binding.feedItemPostUserImage)
            binding.feedItemPostUserImage.setImageResource(R.drawable.ic_avatar_post)
        }
        binding.feedItemPostMore.setOnClickListener {
            itemClick(post, position, binding.feedItemPostMore)
        }
        binding.feedItemRvTag.adapter =
            CauseAdapter(false).apply {
                // A null causesInfo becomes an empty tag list, and a new CauseAdapter is built on
                // every bind.
                this.setData(post.causesInfo ?: emptyList())
            }

        // The handler expects the row's context to be a HomeActivity. It then opens
        // CommentListFragment in container_home with the post's id under "postId".
        binding.tvComments.setOnClickListener {
            (it.context as HomeActivity).onDetailScreenOpen("title:String")
            FragmentHelper().openFragmentWithBackAndAnimation(
                it.context,
                R.id.container_home,
                CommentListFragment().apply {
                    this.arguments = Bundle().apply {
                        this.putString("postId", post.postId)
                    }
                },
                "fade_in"
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun deleteItem(postId: String) {
        // The post is found by postId rather than by position, so earlier removals don't shift the
        // match. An unknown id leaves the list unchanged.
        val index = list.indexOfFirst { it.postId == postId }
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Returns the adapter itself, so the listener can be chained onto construction.
     */
    fun setClipListener(listener: (post: Posts, position: Int, menu: View) -> Unit): HomeFeedAdaptors {
        itemClick = listener
        return this
    }

}
