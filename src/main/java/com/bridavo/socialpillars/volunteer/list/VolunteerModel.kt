/*
 * Gson maps the JSON "user" field of each event-volunteer item into userInfo.
 */
package com.bridavo.socialpillars.volunteer.list

import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.models.events.EventUser

data class VolunteerModel(@SerializedName("user") val userInfo: EventUser)
