/*
 * Describes one event linked to a project, nesting a ProjectDetails with the project's id and name
 * and a ProjectUser for its user field.
 */
package com.bridavo.socialpillars.models.projects

/**
 * Latitude, longitude and the items in images are typed Any, so readers must check their runtime
 * type before using them.
 */
data class EventInProject(
    val create_time: String,
    val description: String,
    val event_end_time: String,
    val event_start_time: String,
    val id: String,
    val images: List<Any>,
    val latitude: Any,
    val longitude: Any,
    val name: String,
    val need_donations: Boolean,
    val need_participants: Boolean,
    val need_volunteers: Boolean,
    val on_delete: Boolean,
    val project: String,
    val project_details: ProjectDetails,
    val status: Int,
    val tags: List<String>,
    val user: ProjectUser,
    val venue: String
)
