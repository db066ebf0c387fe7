/*
 * Holds the data for creating an event linked to a project. Gson maps each Kotlin property to a
 * snake_case JSON key, for example eventStatTime to event_start_time and projectId to project.
 */
package com.bridavo.socialpillars.models.events

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance can be built empty and filled in later. Start and
 * end times are plain strings, and projectId defaults to an empty string, not null.
 */
data class CreateEventDetailWithProject(

        @SerializedName("id")
        var eventId : String ?= null,

        @SerializedName("name")
        var eventName : String?= null,

        @SerializedName("description")
        var eventDescription : String ?= null,

        @SerializedName("event_start_time")
        var eventStatTime : String ?= null,

        @SerializedName("event_end_time")
        var eventEndTime : String?= null,
        @SerializedName("venue")
        var venue: String?=null,
        @SerializedName("need_volunteers")
        var needVolunteers : Boolean = false ,
        @SerializedName("tags")
        var tags : List<String> = emptyList(),


        @SerializedName("images")
        var images: List<String> = emptyList(),

        @SerializedName("project")
        var projectId: String?="",

)
