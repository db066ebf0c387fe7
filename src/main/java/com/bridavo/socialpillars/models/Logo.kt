/*
 * A plain class, not a data class, holding one full_size string.
 */
package com.bridavo.socialpillars.models

class Logo(
    val full_size: String
)
