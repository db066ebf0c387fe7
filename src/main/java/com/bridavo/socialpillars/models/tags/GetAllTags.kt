/*
 * Holds a count, next and previous values, and a list of tag name strings.
 */
package com.bridavo.socialpillars.models.tags

data class GetAllTags(val count: Int, val next: String, val previous: Any, val results: List<String>) {
}
