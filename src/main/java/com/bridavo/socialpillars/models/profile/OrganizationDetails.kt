/*
 * Describes an organization profile that Gson fills from JSON keys, with editable text fields, an
 * optional logo and a linked user. Reading the image URL also writes it to app preferences, so
 * every read refreshes the stored copy.
 */
package com.bridavo.socialpillars.models.profile

import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.utils.Controller

data class OrganizationDetails(
    @SerializedName("id")
    val id: String,
    @SerializedName("address_line_1")
    var addressLineOne: String,
    @SerializedName("address_line_2")
    var addressLineTwo: String,
    @SerializedName("name")
    var organizationName: String,
    @SerializedName("objective")
    var objective: String,
    @SerializedName("mission")
    var mission: String,
    @SerializedName("vision")
    var vision: String,
    @SerializedName("pancard")
    var pancard: String,
    @SerializedName("primary_number")
    var primaryContactNumber: String,
    @SerializedName("secondary_number")
    var secondaryContactNumber: String,
    @SerializedName("registration_number")
    var registrationNumber: String,
    @SerializedName("registration_number_12A")
    var twelveANumber: String,
    @SerializedName("registration_number_80G")
    var eightyGNumber: String,
    @SerializedName("website")
    var websiteUrl: String,
    @SerializedName("logo")
    var logo: Logo?,
    @SerializedName("user")
    val organizationUser: OrganizationUser
){
    /**
     * With no logo, both the preference write and the return get null.
     */
    fun getImageUrl(): String?
    {
        // Controller.appPreferences must be set before this runs, or the !! throws a
        // NullPointerException.
        Controller.appPreferences!!.setStringValue("user_image_url",logo?.fullSize)

        return logo?.fullSize
    }

}
