/*
 * Gson model of a post body that pairs media URL entries with the post's text.
 */
package com.bridavo.socialpillars.home.feeds

import com.google.gson.annotations.SerializedName

data class PostBody(
        @SerializedName("media")
        val media: List<PostImageUrl>,
        
        @SerializedName("text")
        val text: String
)
