package com.bridavo.socialpillars

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: the server stand-in runs on a free loopback port for each test and the
 * app is pointed at it; helpers wait on the main looper and drive the screens as a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        // As on a phone: Retrofit then delivers its callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        server = StubServer.start(0)
        System.setProperty("socialpillars.server", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("socialpillars.server")
    }

    /** Idles the main looper until [done] holds, or fails after [timeoutMillis]. */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis)
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.nanoTime() < deadline) { "condition not met within $timeoutMillis ms" }
            Thread.sleep(10)
        }
    }

    /** Waits until [activity] starts another activity and returns that intent. */
    fun waitForStarted(activity: Activity): Intent {
        var started: Intent? = null
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    /** Waits for a dialog of UiHelper (alert_dialog_layout) showing [message]. */
    fun waitForDialog(message: String): Dialog {
        waitFor { latestDialogMessage() == message }
        return ShadowDialog.getLatestDialog()
    }

    fun latestDialogMessage(): String? {
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        if (!dialog.isShowing) return null
        return dialog.findViewById<TextView>(com.bridavo.utilitybox.R.id.alert_message)?.text?.toString()
    }

    /** Fragment on top of [containerId] (FragmentHelper adds each screen into the container). */
    fun topFragment(activity: FragmentActivity, containerId: Int): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.id == containerId && it.isAdded }

    /** Logs in through the login screen and returns the home screen it opens. */
    fun logIn(email: String = NGO_EMAIL, password: String = NGO_PASSWORD): HomeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<EditText>(R.id.ed_login_email) != null }
        main.findViewById<EditText>(R.id.ed_login_email).setText(email)
        main.findViewById<EditText>(R.id.ed_login_password).setText(password)
        main.findViewById<Button>(R.id.bt_login).performClick()
        val home = Robolectric.buildActivity(HomeActivity::class.java, waitForStarted(main)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    companion object {
        // Accounts that the server stand-in holds from its start.
        const val NGO_EMAIL = "ngo@example.org"
        const val NGO_PASSWORD = "secret123"
        const val PERSON_EMAIL = "person@example.org"
    }
}
