/*
 * Holds the app's shared constants: the API address and header values, request parameter names,
 * endpoint paths, preference keys and bundle keys. It also holds a helper that can redirect the
 * API address to another server, and a click-callback interface. Request code joins these pieces
 * itself; for example, HomeActivity builds its authorization header as BEARER plus the token
 * stored under USER_TOKEN.
 */
package com.bridavo.socialpillars

import android.view.View

// All the required constants of the application

interface AppConstants {

    //Base url for API
    companion object {
        const val BASE_URL = "https://app.example/pegasus/api/v1/"
        const val AUTHORIZATION = "Authorization"
        const val ACCEPT = "Accept"
        const val APPLICATION_JSON = "application/json"
        /**
         * The trailing space is part of the value, so BEARER + token gives "Bearer " followed
         * directly by the token, with no separator added at the call site.
         */
        const val BEARER = "Bearer "

        /**
         * When the JVM system property "socialpillars.server" is set (e.g. "http://127.0.0.1:8080"),
         * it replaces the scheme and host of a server address; unset, the address stays.
         */
        fun serverUrl(url: String): String {
            // The property is read on every call, so setting it at runtime affects later calls
            // only.
            val server = System.getProperty("socialpillars.server") ?: return url
            // The pattern matches a lowercase scheme, "://" and everything up to the first slash,
            // so for BASE_URL only the part before "/pegasus/api/v1/" is swapped. Trimming the
            // override's trailing slash keeps a single slash before the path. A URL with an
            // uppercase scheme or no scheme does not match and comes back unchanged.
            return url.replaceFirst(Regex("^[a-z]+://[^/]+"), server.trimEnd('/'))
        }
    }

    interface KeysForApi{
        companion object {
            //ALL API REQ KEYS
            const val LOGIN_EMAIL = "email"
            const val LOGIN_PASSWORD = "password"

            const val REGISTRSTION_NAME = "name"
            const val REGISTRSTION_EMAIL = "email"
            const val REGISTRSTION_IS_ACCOUNT = "is_account"
            const val REGISTRSTION_PRI_CONTACT = "primary_number"
            const val REGISTRSTION_SEC_CONTACT = "secondary_number"
            const val REGISTRSTION_PASSWORD1 = "password1"
            const val REGISTRSTION_PASSWORD2 = "password2"

            const val FORGOT_PASS_EMAIL = "email"


            const val INITIAL_DETAILS_NAME = "name"
            const val INITIAL_DETAILS_WEBSITE = "website"
            const val INITIAL_DETAILS_PAN_CARD = "pancard"
            const val INITIAL_DETAILS_REG_NO = "registration_number"
            const val INITIAL_DETAILS_ADDRESS = "address_line_1"
            const val INITIAL_DETAILS_80G_REG_NO = "registration_number_80G"
            const val INITIAL_DETAILS_12A_REG_NO = "registration_number_12A"

            const val FROM = "from"
            const val TILL = "till"

            const val OFFSET = "offset"
            const val LIMIT = "limit"
        }
    }

    @Deprecated("Add this directly to API service")
    interface ApiMethods{
        companion object {
            //ALL API Method names
            const val REGISTER = "auth/register/"
            const val LOGIN = "auth/login/"
            const val FORGOT_PASS = "auth/reset_password/"
            /**
             * PART1 ends with a slash and PART2 starts and ends with one, so a segment placed
             * between them is bounded by single slashes.
             */
            const val INITIAL_DETAILS_PART1 = "account/"
            const val INITIAL_DETAILS_PART2 = "/initial_details/"

            /**
             * These paths end in "?" and GET_TAGS ends in "&", so parameters such as OFFSET and
             * LIMIT can be appended directly without adding a separator.
             */
            const val GET_EVENTS = "events/?"
            const val GET_PROJECT = "projects/?"

            const val GET_TAGS = "tags/?search=&"
        }
    }

    interface PrefrenceConstants{
        companion object {
            //PREFRENCE KEYS
            const val IS_USER_LOGGED_IN = "is_user_logged_in"

            /**
             * HomeActivity reads USER_TOKEN for request headers, and USER_NAME, USER_EMAIL and
             * USER_IMAGE_URL for its drawer header.
             */
            const val USER_TOKEN = "user_token"
            const val USER_ID = "user_id"
            const val USER_NAME = "user_name"
            const val USER_EMAIL = "user_email"
            const val USER_IMAGE_URL = "user_image_url"
        }
    }


    interface BundleConstants{
        companion object{
            //Bundle constants
            const val PROJECT_ID = "project_id"
            const val EVENTS_DETAILS = "events_details"
            const val PROJECT_DETAILS = "projects_details"
            const val EVENTS_POSITION = "events_position"
            const val IS_CREATE_EVENTS = "is_create_events"
        }
    }

    //INterface for on Click listener

    interface OnClickHanderInterface{

        fun onClick(view: View)
    }

}
