/*
 * Holds a requirement's type, title, description and count, with each Gson key matching its
 * property name.
 */
package com.bridavo.socialpillars.requirement.add.model

import com.google.gson.annotations.SerializedName

data class AddRequirementModel(
    @SerializedName("type")
    val type:String,
    @SerializedName("title")
    val title:String,
    @SerializedName("desc")
    val desc:String,
    @SerializedName("count")
    val count:Int,
)
