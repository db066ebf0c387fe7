package com.bridavo.socialpillars.home.feeds

import android.text.format.DateUtils
import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.feeds.FeedUserX
import com.bridavo.socialpillars.models.Causes
import java.util.Date

/**
 * Gson fills the annotated fields from JSON keys. causesInfo has no mapping, so it is read from a
 * key with its own name and is nullable.
 */
data class Posts(

    @SerializedName("id") val postId: String,   //id of the post
    @SerializedName("description") private val _description: PostContent,    //actual post content
    @SerializedName("likes_count") val likesCount: Int, //number of likes
    @SerializedName("comments_count") val commentCount: Int,    //number of comments
    @SerializedName("create_time") val _postedOn: Date, //post created time
    @SerializedName("user") val user: FeedUserX,
    @SerializedName("causes") val causeIds: List<String>,   //list of cause id
    val causesInfo: List<Causes>? //cause information of all cause in causeIds list
) {
    /**
     * Getting time span string dynamically like "1 hour ago", "1 day ago", "10 day ago"...etc
     */
    val postTime: String
        get() = DateUtils.getRelativeTimeSpanString(_postedOn.time).toString()

    /**
     * [images] list of images url of the post.
     */
    val images: List<String>
        get() = _description.content.media.map {
            // One URL per media entry, in the same order; no media gives an empty list.
            it.imageUrl
        }

    /**
     * [description] text of the post content.
     */
    val description: String
        get() = _description.content.text
}
