/*
 * Mirrors a requirement as received over the network, mapping Gson keys such as name and
 * description onto title and desc.
 */
package com.bridavo.socialpillars.requirement.models

import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.requirement.add.model.RequirementType

/**
 * The category arrives as a nested object, and the event may be null; toViewModel keeps only the
 * event's name.
 */
data class RequirementNetworkInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val title:String?=null,
    @SerializedName("description")
    val desc:String?=null,
    @SerializedName("total_requirements")
    val count:Int?,
    @SerializedName("status")
    val status:String,
    @SerializedName("category")
    val category:RequirementType,
    @SerializedName("event")
    val event:EventsResult?
)
