/*
 * Pairs a project's id with its name, under the JSON keys project_id and project_name.
 */
package com.bridavo.socialpillars.models.events

import com.google.gson.annotations.SerializedName

data class EventsProjectDetails(

        @SerializedName("project_id")
    val project_id: String,

        @SerializedName("project_name")
    val project_name: String

)
