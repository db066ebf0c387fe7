/*
 * Wraps a list of ProjectsResult together with a count and next and previous values.
 */
package com.bridavo.socialpillars.models.projects

data class GetProjectsResponse(
    val count: Int,
    val `next`: Any,
    val previous: Any,
    val results: List<ProjectsResult>
)
