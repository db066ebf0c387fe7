/*
 * Models one feed event: time strings, location, need flags, tags, images and the posting
 * FeedUser.
 */
package com.bridavo.socialpillars.feeds

/**
 * latitude, longitude, project and project_details are typed Any, so callers must check or cast
 * them.
 */
data class FeedsEvent(

    val create_time: String,
    val description: String,
    val event_end_time: String,
    val event_start_time: String,
    val id: String,
    val images: List<FeedImage>,
    val latitude: Any,
    val longitude: Any,
    val name: String,
    val need_donations: Boolean,
    val need_participants: Boolean,
    val need_volunteers: Boolean,
    val on_delete: Boolean,
    val project: Any,
    val project_details: Any,
    val status: Int,
    val tags: List<String>,
    val user: FeedUser,
    val venue: String

)
