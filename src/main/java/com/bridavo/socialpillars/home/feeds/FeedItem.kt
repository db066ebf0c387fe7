/*
 * Gson-mapped feed response whose "results" array becomes the posts list.
 */
package com.bridavo.socialpillars.home.feeds

import com.google.gson.annotations.SerializedName

data class FeedItem(
    @SerializedName("results")
    val posts: List<Posts>,
)
