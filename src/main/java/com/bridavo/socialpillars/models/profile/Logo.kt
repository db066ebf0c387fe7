/*
 * Holds a logo's full-size value, read from JSON key full_size.
 */
package com.bridavo.socialpillars.models.profile

import com.google.gson.annotations.SerializedName

data class Logo(
    @SerializedName("full_size")
    val fullSize: String
)
