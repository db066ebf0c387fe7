/*
 * Feed user with the same fields as FeedUser plus an image URL.
 */
package com.bridavo.socialpillars.feeds

import com.bridavo.socialpillars.utils.Controller

data class FeedUserX(

    val is_account: Boolean,
    val user_id: String,
    val username: String
) {
    /**
     * Read from app preferences on every get; the !! throws if appPreferences is null.
     */
    val imageUrl: String?
        get() = Controller.appPreferences!!.getStringValue("user_image_url")
}
