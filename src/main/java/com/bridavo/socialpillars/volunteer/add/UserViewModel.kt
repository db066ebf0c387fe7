/*
 * Holds the volunteer fields bound to the form, which Gson serializes under the server's keys; a
 * null id means a new volunteer.
 */
package com.bridavo.socialpillars.volunteer.add

import com.google.gson.annotations.SerializedName

data class UserViewModel(@SerializedName("id") var id: String?=null,
                         @SerializedName("name")var userName:String="",
                         @SerializedName("primary_number")var phone:String="",
                         @SerializedName("email")var email:String=""
)
