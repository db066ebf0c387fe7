/*
 * Checks where the splash screen sends the user. With no login, it starts MainActivity and
 * finishes itself, and MainActivity then shows LoginFragment in its login container. After logIn
 * has set the logged-in preference, it starts HomeActivity instead. The started intent is read
 * from the splash screen's Robolectric shadow rather than launched.
 */
package com.bridavo.socialpillars

import com.bridavo.socialpillars.utils.Controller
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LauncherTest : AppTest() {

    @Test
    fun launcherOpensLoginWhenLoggedOut() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assert(splash.isFinishing)
        // The intent the splash screen started is handed to MainActivity, so it is built as it
        // would be when launched.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor { topFragment(main, R.id.container_login) is com.bridavo.socialpillars.loginSignup.LoginFragment }
    }

    @Test
    fun launcherOpensHomeWhenLoggedIn() {
        logIn()
        assert(Controller.appPreferences!!.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
