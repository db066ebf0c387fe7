/*
 * Pairs a tag name with a mutable selected flag that can be toggled in place.
 */
package com.bridavo.socialpillars.models.tags

data class TagWithSelection(var isSelected: Boolean, val tagName: String) {
}
