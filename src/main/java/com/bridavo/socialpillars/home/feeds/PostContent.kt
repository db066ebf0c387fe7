/*
 * Gson wrapper that nests a PostBody under the JSON "content" key.
 */
package com.bridavo.socialpillars.home.feeds

import com.google.gson.annotations.SerializedName

data class PostContent(
        @SerializedName("content")
        val content: PostBody
)
