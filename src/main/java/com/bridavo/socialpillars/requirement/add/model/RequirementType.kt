/*
 * Describes a requirement category read by Gson; every field defaults to an empty string.
 */
package com.bridavo.socialpillars.requirement.add.model

import com.google.gson.annotations.SerializedName

data class RequirementType(
    @SerializedName("id")
    val id:String="",
    @SerializedName("name")
    val name:String="",
    @SerializedName("display_name")
    val displayName:String=""
){
    /**
     * Shows the display name wherever toString is used.
     */
    override fun toString(): String {
        return displayName
    }
}
