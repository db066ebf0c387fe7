/*
 * Holds a reassignable list of Image entries that may be null.
 */
package com.bridavo.socialpillars.models.events

data class Images(
    var images: List<Image>?
)
