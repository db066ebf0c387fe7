/*
 * Gson-mapped request body pairing a list of cause strings with the post content.
 */
package com.bridavo.socialpillars.home.feeds

import com.google.gson.annotations.SerializedName

class CreatePost(
    @SerializedName("causes")
    val causes: List<String>,
    @SerializedName("description")
    val description: PostContent,
)
