/*
 * Holds one project as Gson maps it from JSON, with each property bound to the key in its
 * SerializedName and the nested "events" array parsed into EventsResult objects. formatedEndTime
 * passes the raw ended_at text to the CommontMethods formatter.
 */
package com.bridavo.socialpillars.models.projects

import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.utils.CommontMethods

data class ProjectsResult(
    @SerializedName("create_time")
    var create_time: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("ended_at")
    var ended_at: String,
    @SerializedName("events")
    var events: List<EventsResult>,
    @SerializedName("id")
    var id: String,
    @SerializedName("images")
    var images: List<Any>,
    @SerializedName("name")
    var name: String,
    @SerializedName("on_delete")
    var on_delete: Boolean,
    @SerializedName("outcome")
    var outcome: String,
    @SerializedName("started_from")
    var started_from: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("tags")
    var tags: List<String>,
    @SerializedName("targets")
    var targets: String
){

    /**
     * Creates a new CommontMethods on each call and returns what eventsDetailsFormatter gives for
     * ended_at; the stored string is not changed.
     */
    fun formatedEndTime():String{
        return CommontMethods().eventsDetailsFormatter(this.ended_at)
    }
}
