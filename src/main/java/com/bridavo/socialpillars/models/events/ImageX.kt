/*
 * Holds one image string Gson reads from full_size or url.
 */
package com.bridavo.socialpillars.models.events

import com.google.gson.annotations.SerializedName

data class ImageX(
    @SerializedName(value = "full_size", alternate = ["url"])
    val full_size: String
)
