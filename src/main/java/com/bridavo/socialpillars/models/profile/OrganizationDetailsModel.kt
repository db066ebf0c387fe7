/*
 * Holds an organization's profile for Gson to read from or write to JSON. Each property is bound
 * to its snake_case key by a field-level SerializedName annotation. id and causesInfo are
 * read-only, while the other properties can be edited in place.
 */
package com.bridavo.socialpillars.models.profile

import com.google.gson.annotations.SerializedName

/**
 * logo and causesInfo are the only nullable properties. The "causes" key is read here as plain
 * strings, whereas OrganizationUser reads it as Causes objects.
 */
data class OrganizationDetailsModel(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("address_line_1")
    var addressLineOne: String,
    @field:SerializedName("address_line_2")
    var addressLineTwo: String,
    @field:SerializedName("name")
    var organizationName: String,
    @field:SerializedName("objective")
    var objective: String,
    @field:SerializedName("mission")
    var mission: String,
    @field:SerializedName("vision")
    var vision: String,
    @field:SerializedName("pancard")
    var pancard: String,
    @field:SerializedName("primary_number")
    var primaryContactNumber: String,
    @field:SerializedName("secondary_number")
    var secondaryContactNumber: String,
    @field:SerializedName("registration_number")
    var registrationNumber: String,
    @field:SerializedName("registration_number_12A")
    var twelveANumber: String,
    @field:SerializedName("registration_number_80G")
    var eightyGNumber: String,
    @field:SerializedName("website")
    var websiteUrl: String,
    @field:SerializedName("logo")
    var logo: Logo?,
    @field:SerializedName("causes")
    val causesInfo: List<String>?
)
