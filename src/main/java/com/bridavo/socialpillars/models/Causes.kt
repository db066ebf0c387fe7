/*
 * Gson maps display_name into title and id into id; checked alone is mutable.
 */
package com.bridavo.socialpillars.models

import com.google.gson.annotations.SerializedName

data class Causes(
    @SerializedName("display_name") val title: String,
    @SerializedName("id") val id: String,
    var checked: Boolean = false
)
