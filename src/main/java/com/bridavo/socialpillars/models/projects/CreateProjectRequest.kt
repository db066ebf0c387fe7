/*
 * Holds a new project's fields, and Gson maps each property to the JSON key named in its
 * annotation.
 */
package com.bridavo.socialpillars.models.projects

import com.google.gson.annotations.SerializedName

/**
 * Only outcome and targets have no defaults, so callers must always pass them; the other fields
 * start as null or an empty tag list.
 */
data class CreateProjectRequest(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("ended_at")
    var ended_at: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("started_from")
    var started_from: String? = null,
    @SerializedName("outcome")
    var outcome: String,
    @SerializedName("targets")
    var targets: String,
    @SerializedName("tags")
    var tags: List<String> = ArrayList()
)
