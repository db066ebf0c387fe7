/*
 * Gson-decoded page of events: count, untyped next and previous values, and the list of
 * EventsResult.
 */
package com.bridavo.socialpillars.models.events

import com.google.gson.annotations.SerializedName

data class GetEventsResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: Any,
    @SerializedName("previous")
    val previous: Any,
    @SerializedName("results")
    val results: List<EventsResult>
)
