/*
 * Generic wrapper: Gson reads the count and results keys, exposing results as items.
 */
package com.bridavo.socialpillars.models

import com.google.gson.annotations.SerializedName

data class ListResponse<T>(
    @SerializedName("count") val count: Int,
    @SerializedName("results") val items: List<T>
)
