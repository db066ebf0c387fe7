/*
 * Holds a single immutable detail string in a value-equal data class.
 */
package com.bridavo.socialpillars.models

data class ForgotPasswordModel(
    val detail: String
)
