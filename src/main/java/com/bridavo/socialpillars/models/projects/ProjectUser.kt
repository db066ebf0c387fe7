/*
 * Identifies a user by id and username with an is_account flag, as nested inside EventInProject.
 */
package com.bridavo.socialpillars.models.projects

data class ProjectUser(
    val is_account: Boolean,
    val user_id: String,
    val username: String
)
