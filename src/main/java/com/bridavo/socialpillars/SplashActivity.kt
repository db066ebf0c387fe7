package com.bridavo.socialpillars

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bridavo.socialpillars.utils.Controller

/**
 * Launcher: opens home for a logged-in user, else the login screen, and finishes.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isLoggedIn = Controller.appPreferences!!.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN)
        startActivity(Intent(this, if (isLoggedIn) HomeActivity::class.java else MainActivity::class.java))
        finish()
    }
}
