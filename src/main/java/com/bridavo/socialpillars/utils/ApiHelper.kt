/*
 * Builds authenticated request headers and the initial-details URL from the user token and id
 * stored in app preferences at login.
 */
package com.bridavo.socialpillars.utils

import com.bridavo.socialpillars.AppConstants

class ApiHelper {
    /**
     * Needs Controller's preferences set, else the !! throws.
     */
    fun createHeader(): HashMap<String, String> {
        return hashMapOf(
            "Authorization" to "Bearer " + Controller.appPreferences!!.getStringValue("user_token"), // Add key to header
            "Accept" to "application/json"
        )
    }

    fun createInitialDetailsUrl(): String {
        return AppConstants.serverUrl("https://service.example/pegasus/api/v1/account/" +
                "${Controller.appPreferences!!.getStringValue("user_id")}/initial_details/")
    }
}
