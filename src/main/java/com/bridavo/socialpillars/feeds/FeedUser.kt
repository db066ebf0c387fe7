/*
 * Identifies a feed item's user by account flag, ID and username.
 */
package com.bridavo.socialpillars.feeds

data class FeedUser(

    val is_account: Boolean,
    val user_id: String,
    val username: String

)
