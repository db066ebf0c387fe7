/*
 * Handles a login or registration response by saving the token and profile fields to app
 * preferences, then routing on account state. Verified and initialized users go to the home
 * activity and the current activity finishes; verified but uninitialized users get the
 * initial-details screen; unverified users get the mail verification screen. clearLoginData resets
 * the same preference keys and the logged-in flag.
 */
package com.bridavo.socialpillars.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bridavo.socialpillars.AppConstants
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.MainActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.loginSignup.InitialDetailsFragment
import com.bridavo.socialpillars.loginSignup.VerifyMailFragment
import com.bridavo.socialpillars.models.LoginResponseModel
import com.garnerio.utilitybox.helper_methods.FragmentHelper
import retrofit2.Response

class CommonTasks {
    fun manageLoginRegResponce(activity: Context, response: Response<LoginResponseModel>) {
        val loginRes = response.body()
        // Data is saved before routing, so the stored token and id are present whichever screen
        // opens next.
        saveLoginData(loginRes)
        if (loginRes!!.user.is_verified) {
            if (loginRes.user.is_initialized) {
                // open home activity
                Controller.appPreferences!!.setBooleanValue("is_user_logged_in", true)
                // Only this branch marks the user logged in; the following cast requires the
                // context to be an Activity.
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                (activity as Activity).finish()
            }
            else
                (FragmentHelper()).openFragmentNoBackOnlyAnimation(activity,
                    R.id.container_login,
                    InitialDetailsFragment(),
                    "fade_in")
        } else {
            (activity as MainActivity).setValidationScreen(true)
            (FragmentHelper()).openFragmentWithBackAndAnimation(activity,
                R.id.container_login,
                VerifyMailFragment(),
                "fade_in")
        }
    }

    private fun saveLoginData(loginRes: LoginResponseModel?) {
        Controller.appPreferences!!.setStringValue("user_token", loginRes!!.token)
        Controller.appPreferences!!.setStringValue("user_id", loginRes.id)
        Controller.appPreferences!!.setStringValue("user_name", loginRes.name)
        Controller.appPreferences!!.setStringValue("user_email", loginRes.user.email)
        // The stored image URL is the serverUrl result followed by the logo's full_size path.
        Controller.appPreferences!!.setStringValue("user_image_url", AppConstants.serverUrl("http://service.example") + loginRes.logo.full_size)
    }

    fun clearLoginData() {
        // Each key written by saveLoginData is nulled, and the flag set on the home path is
        // cleared.
        Controller.appPreferences!!.setBooleanValue("is_user_logged_in", false)
        Controller.appPreferences!!.setStringValue("user_token", null)
        Controller.appPreferences!!.setStringValue("user_id", null)
        Controller.appPreferences!!.setStringValue("user_name", null)
        Controller.appPreferences!!.setStringValue("user_email", null)
        Controller.appPreferences!!.setStringValue("user_image_url", null)
    }
}
