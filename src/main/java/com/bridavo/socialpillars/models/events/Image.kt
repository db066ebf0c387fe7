/*
 * Pairs one ImageX with a type string that may be null.
 */
package com.bridavo.socialpillars.models.events

data class Image(
    val image: ImageX,
    val type: String?
)
