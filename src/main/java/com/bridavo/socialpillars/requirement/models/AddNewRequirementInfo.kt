/*
 * Carries a new requirement's fields for Gson serialization, renaming title to name, desc to
 * description and count to total_requirements.
 */
package com.bridavo.socialpillars.requirement.models

import com.google.gson.annotations.SerializedName

data class AddNewRequirementInfo(
    @SerializedName("name")
    val title:String?=null,
    @SerializedName("description")
    val desc:String?=null,
    @SerializedName("total_requirements")
    val count:Int?=null,
    @SerializedName("category_id")
    val category:String,
    @SerializedName("event_id")
    val eventId:String?,
)
