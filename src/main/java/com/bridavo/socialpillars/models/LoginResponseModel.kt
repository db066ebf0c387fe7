/*
 * Holds a login result whose property names match their keys as written, with nested Logo and User
 * objects and a token.
 */
package com.bridavo.socialpillars.models

/**
 * latitude and longitude are typed Any, so callers must check the runtime type.
 */
data class LoginResponseModel(
    val address_line_1: String,
    val address_line_2: String,
    val id: String,
    val latitude: Any,
    val logo: Logo,
    val longitude: Any,
    val mission: String,
    val name: String,
    val objective: String,
    val pancard: String,
    val primary_number: String,
    val registration_number: String,
    val registration_number_12A: String,
    val registration_number_80G: String,
    val secondary_number: String,
    val token: String,
    val user: User,
    val website: String
)
