/*
 * Gson model holding one media URL, mapped to the JSON "url" key.
 */
package com.bridavo.socialpillars.home.feeds

import com.google.gson.annotations.SerializedName

data class PostImageUrl(
        @SerializedName("url")
        val imageUrl: String
)
