/*
 * Pairs a project's id with its name, as nested inside EventInProject.
 */
package com.bridavo.socialpillars.models.projects

data class ProjectDetails(
    val project_id: String,
    val project_name: String
)
