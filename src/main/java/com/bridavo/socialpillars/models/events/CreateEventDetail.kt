/*
 * Carries an event's details for Gson, with @field: putting each snake_case JSON key on the
 * backing field that Gson reads and writes.
 */
package com.bridavo.socialpillars.models.events

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. Gson builds
 * instances through it, which means keys missing from the JSON leave these defaults: empty lists,
 * false for needVolunteers, and null elsewhere.
 */
data class CreateEventDetail(
    @field:SerializedName("id")
    var eventId: String? = null,
    @field:SerializedName("name")
    var eventName: String? = null,
    @field:SerializedName("description")
    var eventDescription: String? = null,
    @field:SerializedName("event_start_time")
    var eventStatTime: String? = null,
    @field:SerializedName("event_end_time")
    var eventEndTime: String? = null,
    @field:SerializedName("venue")
    var venue: String? = null,
    @field:SerializedName("need_volunteers")
    var needVolunteers: Boolean = false,
    @field:SerializedName("tags")
    var tags: List<String> = emptyList(),
    @field:SerializedName("images")
    var images: List<String> = emptyList(),
    @field:SerializedName("volunteers_description")
    var volunteersInfo: String? = null,
)
