package com.bridavo.socialpillars

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.opensooq.supernova.gligar.GligarPickerActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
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

    /** Every text that [view] and the views inside it show, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The non-empty texts of each row of [list], joined by line breaks. */
    fun rowTexts(list: RecyclerView): List<String> =
        (0 until list.childCount).map { texts(list.getChildAt(it)).filter { t -> t.isNotEmpty() }.joinToString("\n") }

    /** Waits for a row of [list] that shows [text] and taps it. */
    fun clickRowWithText(list: RecyclerView, text: String) {
        waitFor { rowTexts(list).any { text in it } }
        list.getChildAt(rowTexts(list).indexOfFirst { text in it }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Writes a picture of [color] into the pictures folder, taps [open] to start the picker from
     * [activity], picks the picture and hands the picker's result back.
     */
    fun pickPicture(activity: Activity, color: Int, open: () -> Unit) {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File(folder, "picture.png").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        open()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { request = shadowOf(activity).nextStartedActivityForResult; request != null }
        val picker = Robolectric.buildActivity(GligarPickerActivity::class.java, request!!.intent).setup().get()
        picker.list.performItemClick(null, 0, 0)
        picker.done.performClick()
        shadowOf(activity).receiveResult(request!!.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Runs [block] while the app is pointed at a loopback port where no server listens. */
    fun offline(block: () -> Unit) {
        System.setProperty("socialpillars.server", "http://127.0.0.1:1")
        try {
            block()
        } finally {
            System.setProperty("socialpillars.server", server.baseUrl())
        }
    }

    /** Uploads a small file as [name] through the app's API and returns the image's URL. */
    fun upload(token: String, name: String): String {
        val part = MultipartBody.Part.createFormData("file", name, byteArrayOf(1, 2, 3).toRequestBody())
        return RetrofitClientInstance.buildService().uploadImage(token, part).blockingGet().imageUrl
    }

    companion object {
        // Accounts that the server stand-in holds from its start.
        const val NGO_EMAIL = "ngo@example.org"
        const val NGO_PASSWORD = "secret123"
        const val PERSON_EMAIL = "person@example.org"
    }
}
