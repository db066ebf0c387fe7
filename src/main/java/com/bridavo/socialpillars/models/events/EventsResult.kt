/*
 * Holds one event as Gson decodes it, each property bound to its snake_case JSON key, and adds
 * helpers that flatten nested image objects into strings and format the event start time through
 * CommontMethods.
 */
package com.bridavo.socialpillars.models.events

import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.utils.CommontMethods

data class EventsResult(
    @SerializedName("create_time")
    val create_time: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("event_end_time")
    val event_end_time: String,
    @SerializedName("event_start_time")
    val event_start_time: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("images")
    val _images: List<ImageX>,
    @SerializedName("latitude")
    val latitude: Any,
    @SerializedName("longitude")
    val longitude: Any,
    @SerializedName("name")
    val name: String,
    @SerializedName("need_donations")
    val need_donations: Boolean,
    @SerializedName("need_participants")
    val need_participants: Boolean,
    @SerializedName("need_volunteers")
    val need_volunteers: Boolean,
    @SerializedName("on_delete")
    val on_delete: Boolean,
    @SerializedName("project")
    val project: String,
    @SerializedName("project_details")
    val project_details: EventsProjectDetails,
    @SerializedName("status")
    val status: Int,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("user")
    val user: EventUser,
    @SerializedName("venue")
    val venue: String,
    @SerializedName("volunteers_description")
    val volunteerInfo: String
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy; a copy
     * starts at 0.
     */
    var position: Int = 0


    /**
     * Returns each ImageX's full_size string in list order; an empty images list gives an empty
     * result.
     */
    fun getImages(): List<String> {
        return _images.map { it.full_size }
    }

    fun formatedCreateTime(): String {

        // Reads event_start_time, not create_time, and formats it with eventsDateFormatter on a
        // new CommontMethods instance.
        return CommontMethods().eventsDateFormatter(event_start_time)
    }

    fun formatedCreateTime2(): String {
        return CommontMethods().eventsDetailsFormatter(event_start_time)
    }
}
