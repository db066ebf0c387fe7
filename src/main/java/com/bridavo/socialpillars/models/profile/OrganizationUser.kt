/*
 * Reads only the "causes" JSON key, as a nullable list of Causes objects.
 */
package com.bridavo.socialpillars.models.profile

import com.google.gson.annotations.SerializedName
import com.bridavo.socialpillars.models.Causes

data class OrganizationUser(
    @field:SerializedName("causes")
    val causesInfo: List<Causes>?
)
