/*
 * Holds a user account record for Gson, whose property names match the JSON keys one for one,
 * apart from the identifier.
 */
package com.bridavo.socialpillars.models

import com.google.gson.annotations.SerializedName

/**
 * When reading, Gson fills id from either "id" or "user_id", but it always writes "id". Elements
 * of groups and user_permissions come back as Gson's generic values.
 */
data class User(
    val accept_terms: Boolean,
    val date_joined: String,
    val email: String,
    val first_name: String,
    val groups: List<Any>,
    @SerializedName(value = "id", alternate = ["user_id"])
    val id: String,
    val is_account: Boolean,
    val is_active: Boolean,
    val is_initialized: Boolean,
    val is_verified: Boolean,
    val last_login: String,
    val last_name: String,
    val provider: String,
    val user_permissions: List<Any>,
    val username: String,
    val is_user: Boolean
)
