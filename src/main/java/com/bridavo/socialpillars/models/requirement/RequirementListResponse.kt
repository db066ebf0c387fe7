/*
 * Gson reads "count" as an integer and maps the "results" array into items as RequirementViewInfo
 * entries.
 */
package com.bridavo.socialpillars.models.requirement

import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo

data class RequirementListResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("results")
    val items: List<RequirementViewInfo>
)
