/*
 * Describes a user attached to an event, read from or written to JSON by Gson.
 */
package com.bridavo.socialpillars.models.events

import com.google.gson.annotations.SerializedName

/**
 * When parsing, user_id also accepts the key id and username also accepts name; all five
 * properties are non-null types.
 */
data class EventUser(

        @SerializedName("is_account")
    val is_account: Boolean,

        @SerializedName(value = "user_id", alternate = ["id"])
    val user_id: String,

        @SerializedName(value = "username", alternate = ["name"])
    val username: String,

        @SerializedName("primary_number")
    val phoneNumber: String,

        @SerializedName("email")
    val emailId: String
)
