/*
 * Holds the detail string that Gson reads from the JSON detail key.
 */
package com.bridavo.socialpillars.models

import com.google.gson.annotations.SerializedName

data class LogOutResponse(
    @SerializedName("detail") val detail: String
)
