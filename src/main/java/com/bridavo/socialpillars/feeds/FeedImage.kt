/*
 * Pairs a FeedImageX with a string naming the image's type.
 */
package com.bridavo.socialpillars.feeds

data class FeedImage(

    val image: FeedImageX,
    val type: String

)
