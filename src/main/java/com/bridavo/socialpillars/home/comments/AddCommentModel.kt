/*
 * Gson request body for posting a comment, with nullable event, post and parent ids.
 */
package com.bridavo.socialpillars.home.comments

import com.google.gson.annotations.SerializedName

data class AddCommentModel(
    @SerializedName("message")val message: String,
    @SerializedName("event")val eventId: String?,
    @SerializedName("post")val postId: String?,
    @SerializedName("parent")val parentId: String?
)
