/*
 * Holds the full_size string for one image inside FeedImage.
 */
package com.bridavo.socialpillars.feeds

data class FeedImageX(

    val full_size: String

)
