/*
 * Describes one comment as Gson decodes it from the comments endpoints, for CommentsViewModel to
 * show.
 */
package com.bridavo.socialpillars.home.comments

import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.models.User

/**
 * isOwnComment and reply carry no serialized name; CommentsViewModel sets them after loading,
 * isOwnComment through copy and reply in place.
 */
data class CommentsNetwork(
    @SerializedName("id")
    val id: String,
    @SerializedName("event")
    val eventId: String?,
    @SerializedName("post")
    val postId: String?,

    @SerializedName("message")
    val commentText: String,

    @SerializedName("is_liked")
    val isLiked: Boolean,

    @SerializedName("likes_count")
    val likeCounts: Int,


    @SerializedName("reply_count")
    val replyCounts: Int,

    @SerializedName("user")
    val user: User,

    val isOwnComment: Boolean = false,

    @SerializedName("parent")
    val parentId: String? = null,

    var reply:CommentsNetwork?

)
