/*
 * Drives the login, registration, e-mail verification, forgot-password and initial-details screens
 * of MainActivity under Robolectric against a test server. Each test checks what the screen shows,
 * which activity it starts and what ends up in the app preferences. Most tests build a fresh
 * MainActivity with startMain or openMain, which wait until LoginFragment is on top of the login
 * container. They then type into fields and tap buttons, waiting on fragments, dialogs or started
 * intents. register and openInitialDetails chain these steps to reach later screens: first a
 * registered account, then a verified one whose login opens InitialDetailsFragment.
 * failAfterRecreate points requests at a server that holds them by swapping the
 * socialpillars.server system property, and puts the test server's URL back before the activity is
 * recreated.
 */
package com.bridavo.socialpillars

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bridavo.socialpillars.deeplink.WebViewActivity
import com.bridavo.socialpillars.loginSignup.ForgotPassFragment
import com.bridavo.socialpillars.loginSignup.InitialDetailsFragment
import com.bridavo.socialpillars.loginSignup.LoginFragment
import com.bridavo.socialpillars.loginSignup.RegistrationFragment
import com.bridavo.socialpillars.loginSignup.VerifyMailFragment
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

class AuthTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use reads Controller.appPreferences at that
     * moment; the !! throws if the preferences are still null.
     */
    private val prefs get() = Controller.appPreferences!!

    @Test
    fun loginOpensHomeForVerifiedInitializedNgo() {
        val main = openMain()
        typeLogin(main, NGO_EMAIL, NGO_PASSWORD)
        // A successful login starts HomeActivity and finishes MainActivity, so the login screen
        // does not stay under the home screen.
        assertEquals(HomeActivity::class.java.name, waitForStarted(main).component!!.className)
        assertTrue(main.isFinishing)
        assertTrue(prefs.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN))
        assertEquals(NGO_EMAIL, prefs.getStringValue(AppConstants.PrefrenceConstants.USER_EMAIL))
    }

    @Test
    fun loginChecksFieldsAndRefusesWrongPasswordAndIndividualAccount() {
        val main = openMain()
        typeLogin(main, "", "")
        assertEquals(main.getString(R.string.login_validation_email), main.field(R.id.ed_login_email).error)
        typeLogin(main, "not-an-email", NGO_PASSWORD)
        assertEquals(main.getString(R.string.login_validation_email), main.field(R.id.ed_login_email).error)
        typeLogin(main, NGO_EMAIL, "abc12")
        assertEquals(main.getString(R.string.login_validation_password), main.field(R.id.ed_login_password).error)
        // No dialog of any kind has appeared yet, which shows that none of the three invalid
        // attempts reached the server.
        assertNull("nothing sent while a field is invalid", ShadowDialog.getLatestDialog())

        typeLogin(main, NGO_EMAIL, "wrong-password")
        // Closing this alert before the next attempt means the dialog awaited next is the new
        // refusal, not this one.
        dismiss(waitForDialog("Invalid user details, please try again"))
        typeLogin(main, PERSON_EMAIL, NGO_PASSWORD)
        waitForDialog(main.getString(R.string.login_error_not_ngo))
        // Refusing an individual account empties the e-mail field.
        assertEquals("", main.field(R.id.ed_login_email).text.toString())

        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(prefs.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN))
        assertTrue(topFragment(main, R.id.container_login) is LoginFragment)
    }

    @Test
    fun registrationOpensVerifyMailWhoseButtonLeadsBackToLogin() {
        val main = openMain()
        register(main, NEW_EMAIL)
        // The server now holds a verification link for the new address, which shows the
        // registration request reached it.
        assertTrue(server.verificationLink(NEW_EMAIL) != null)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_main_register).visibility)

        main.findViewById<Button>(R.id.bt_verify_back_to_login).performClick()
        waitFor { topFragment(main, R.id.container_login) is LoginFragment }
        // Going back to login clears the back stack instead of pushing LoginFragment on top of the
        // verify-mail screen.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_main_register).visibility)
        assertFalse(prefs.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN))
    }

    @Test
    fun registrationChecksUserTypeFieldsInOrderAndTakenEmail() {
        val main = openMain()
        main.findViewById<TextView>(R.id.tv_main_register).performClick()
        waitFor { topFragment(main, R.id.container_login) is RegistrationFragment }

        main.findViewById<View>(R.id.rg_registration_individual).performClick()
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_registration_contact).visibility)
        main.findViewById<Button>(R.id.bt_register).performClick()
        dismiss(waitForDialog(main.getString(R.string.register_error_individual)))
        main.findViewById<View>(R.id.rg_registration_ngo).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_registration_contact).visibility)

        // Each field is filled only after its check fails, so the errors come in the code's order.
        val steps = listOf(
            Triple(R.id.ed_registration_name, R.string.register_validation_name, "Green Earth"),
            Triple(R.id.ed_registration_email, R.string.register_validation_email, NGO_EMAIL),
            Triple(R.id.ed_registration_primary_no, R.string.register_validation_mobile, "9876501234"),
            Triple(R.id.ed_registration_password, R.string.register_validation_password, NGO_PASSWORD),
            Triple(R.id.ed_registration_conf_password, R.string.register_validation_conf_password, NGO_PASSWORD)
        )
        // These fields start out filled but invalid: an address without "@", a five-character
        // password and a confirmation that differs. Their checks therefore fail on format or
        // mismatch, not only on emptiness.
        main.field(R.id.ed_registration_email).setText("green.example.org")
        main.field(R.id.ed_registration_password).setText("abc12")
        main.field(R.id.ed_registration_conf_password).setText("other1")
        // Each click must flag exactly the next field. For example, the first click flags the
        // empty name, which is then set to "Green Earth". The second click flags
        // "green.example.org", which is then replaced by NGO_EMAIL, and so on through the
        // confirmation.
        for ((id, message, value) in steps) {
            main.findViewById<Button>(R.id.bt_register).performClick()
            assertEquals(main.getString(message), main.field(id).error)
            main.field(id).setText(value)
        }
        main.findViewById<Button>(R.id.bt_register).performClick()
        // NGO_EMAIL already belongs to an account on the server, so the fully valid form is
        // refused and the registration screen stays.
        waitForDialog("Email already in exist")
        assertTrue(topFragment(main, R.id.container_login) is RegistrationFragment)
    }

    @Test
    fun unverifiedLoginOpensVerifyMailAndBackReturnsToLogin() {
        // The account is registered on one MainActivity, and a second, fresh MainActivity is used
        // for the login.
        register(openMain(), NEW_EMAIL)
        val main = openMain()
        typeLogin(main, NEW_EMAIL, NGO_PASSWORD)
        waitFor { topFragment(main, R.id.container_login) is VerifyMailFragment }

        // Back from the verify-mail screen returns to login with an empty back stack. It neither
        // finishes the activity nor starts another one.
        main.onBackPressed()
        waitFor { topFragment(main, R.id.container_login) is LoginFragment }
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun forgotPasswordSendsResetMailAndReturnsToLogin() {
        val main = openMain()
        openForgotPassword(main)
        // The first visit only checks that the back icon returns to login; the form is tested on a
        // second visit.
        main.findViewById<View>(R.id.iv_forgot_back).performClick()
        waitFor { topFragment(main, R.id.container_login) is LoginFragment }

        openForgotPassword(main)
        val email = main.field(R.id.ed_forgot_email)
        main.findViewById<Button>(R.id.bt_forgot_pass).performClick()
        assertEquals(main.getString(R.string.forgot_validation_email), email.error)
        email.setText("ngo@")
        main.findViewById<Button>(R.id.bt_forgot_pass).performClick()
        assertEquals(main.getString(R.string.forgot_validation_email), email.error)
        assertNull("nothing sent while the email is invalid", ShadowDialog.getLatestDialog())

        email.setText(NGO_EMAIL)
        main.findViewById<Button>(R.id.bt_forgot_pass).performClick()
        val dialog = waitForDialog("Password reset e-mail has been sent.")
        // The alert comes from the utilitybox library, and its single button is relabelled to lead
        // back to login.
        val button = dialog.findViewById<Button>(com.bridavo.utilitybox.R.id.alert_button)
        assertEquals(main.getString(R.string.forgot_back_to_login), button.text.toString())
        button.performClick()
        waitFor { topFragment(main, R.id.container_login) is LoginFragment }
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun verificationLinkOpensWebViewWhoseDialogRestartsTheApp() {
        register(openMain(), NEW_EMAIL)
        val link = server.verificationLink(NEW_EMAIL)!!
        // The intent must carry CATEGORY_BROWSABLE so that it resolves the way a link tapped in a
        // browser or mail app would.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        assertEquals(WebViewActivity::class.java.name, packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        // Another path on the same server resolves to no activity, so the manifest filter matches
        // only the verification path.
        val otherLink = Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "/news/")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertNull("only verification links open the app", packageManager.resolveActivity(otherLink, 0))

        val web = Robolectric.buildActivity(WebViewActivity::class.java, view).setup().get()
        val webView = web.binding.webview
        // The WebView was asked to load exactly the link from the intent.
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        // Robolectric's WebView loads nothing: open the link against the server as the page would.
        val connection = URL(link).openConnection() as HttpURLConnection
        // This request is what marks the account as verified on the server, as the login at the
        // end of the test shows.
        assertEquals(200, connection.responseCode)
        connection.disconnect()

        // The current latest dialog is kept so the next check can show that finishing an unrelated
        // page adds none.
        val before = ShadowDialog.getLatestDialog()
        shadowOf(webView).webViewClient.onPageFinished(webView, server.baseUrl() + "/pegasus/")
        assertSame("no dialog for other pages", before, ShadowDialog.getLatestDialog())
        shadowOf(webView).webViewClient.onPageFinished(webView, link)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Your has been email has been verified, please continue to login",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button starts a new intent and finishes the WebViewActivity. That intent
        // goes to SplashActivity, whose own started intent is then used to build MainActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val restart = waitForStarted(web)
        assertTrue(web.isFinishing)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()

        // The account is now verified: login passes on to the initial details.
        val main = Robolectric.buildActivity(MainActivity::class.java, waitForStarted(splash)).setup().get()
        waitFor { topFragment(main, R.id.container_login) is LoginFragment }
        typeLogin(main, NEW_EMAIL, NGO_PASSWORD)
        waitFor { topFragment(main, R.id.container_login) is InitialDetailsFragment }
    }

    @Test
    fun webViewLoadsOnlyTheAppsOwnServer() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/auth/emailVerification/abc/"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, link).setup().get()
        // A link on another host opens WebViewActivity, but its WebView is never asked to load
        // anything.
        assertNull(shadowOf(web.binding.webview).lastLoadedUrl)
    }

    @Test
    fun initialDetailsCheckFieldsThenCompleteTheProfileAndOpenHome() {
        val main = openInitialDetails().get()
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_main_register).visibility)

        // Idling the main looper runs any queued fragment transaction before the check, so a
        // delayed pop would still be caught.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("back is swallowed", topFragment(main, R.id.container_login) is InitialDetailsFragment)
        assertFalse(main.isFinishing)

        // Each error is this shared prefix followed by the field's own message. For example, the
        // first click, with only spaces in the floor field, expects complete_info_error +
        // complete_info_floor on that field.
        val error = main.getString(R.string.complete_info_error)
        val steps = listOf(
            Triple(R.id.ed_initial_details_floor, R.string.complete_info_floor, "2nd Floor"),
            Triple(R.id.ed_initial_details_street, R.string.complete_info_street, "Park Road"),
            Triple(R.id.ed_initial_details_city, R.string.complete_info_city, "Pune"),
            Triple(R.id.ed_initial_details_state, R.string.complete_info_state, "Maharashtra"),
            Triple(R.id.ed_initial_details_pincode, R.string.complete_info_pincode, "411001"),
            Triple(R.id.ed_initial_details_reg_no, R.string.complete_info_reg_no_hint, "NGO-0042")
        )
        main.field(R.id.ed_initial_details_floor).setText("   ") // blank counts as empty
        for ((id, message, value) in steps) {
            main.findViewById<Button>(R.id.bt_initial_details_done).performClick()
            assertEquals(error + main.getString(message), main.field(id).error)
            main.field(id).setText(value)
        }
        // The website is outside the checked sequence; it is set so that the profile read back
        // below can be compared with it.
        main.field(R.id.ed_initial_details_website).setText("https://green.example")
        main.findViewById<Button>(R.id.bt_initial_details_done).performClick()

        assertEquals(HomeActivity::class.java.name, waitForStarted(main).component!!.className)
        assertTrue(prefs.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN))
        // The profile is fetched directly from the server, using the user id and token the login
        // stored in the preferences.
        val profile = RetrofitClientInstance.buildService().getNGOProfile(
            prefs.getStringValue(AppConstants.PrefrenceConstants.USER_ID)!!,
            "Bearer " + prefs.getStringValue(AppConstants.PrefrenceConstants.USER_TOKEN)
        ).blockingGet()
        // The address line joins floor, street, city, state and pincode with ", " in that order.
        assertEquals("2nd Floor, Park Road, Pune, Maharashtra, 411001", profile.addressLineOne)
        assertEquals("NGO-0042", profile.registrationNumber)
        assertEquals("https://green.example", profile.websiteUrl)
        // The organisation name comes from the registration form filled in by register, not from
        // this screen.
        assertEquals("Green Earth", profile.organizationName)
    }

    @Test
    fun initialDetailsRefusedBecauseTheSessionEndedSaysSo() {
        val main = openInitialDetails().get()
        for ((id, value) in INITIAL_DETAILS) main.field(id).setText(value)
        // Logging out through the API ends the session behind the screen's back, so the submit
        // that follows is refused.
        RetrofitClientInstance.buildService().logout("Bearer " + prefs.getStringValue(AppConstants.PrefrenceConstants.USER_TOKEN)).blockingGet()
        main.findViewById<Button>(R.id.bt_initial_details_done).performClick()
        waitForDialog(main.getString(R.string.complete_info_failed))
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(prefs.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN))
    }

    @Test
    fun requestsFailingAfterTheScreenIsRecreatedShowNothingOnTheOldScreen() {
        val forgot = startMain()
        openForgotPassword(forgot.get())
        forgot.get().field(R.id.ed_forgot_email).setText(NGO_EMAIL)
        failAfterRecreate(forgot, R.id.bt_forgot_pass)

        val registration = startMain()
        register(registration.get(), NEW_EMAIL, submit = false)
        failAfterRecreate(registration, R.id.bt_register)

        val details = openInitialDetails()
        for ((id, value) in INITIAL_DETAILS) details.get().field(id).setText(value)
        failAfterRecreate(details, R.id.bt_initial_details_done)
    }

    /**
     * Taps [button] to send the screen's request to a server that holds it, recreates the activity
     * as a rotation does, then lets the request fail: the old screen's callback only closes its
     * progress dialog.
     */
    private fun failAfterRecreate(controller: ActivityController<MainActivity>, button: Int) {
        // The silent server holds each request until fail is called, which leaves the screen
        // waiting with its progress dialog shown.
        val silent = SilentServer()
        // The fragment is captured before the recreate so that the progress bar checked later
        // belongs to the old screen.
        val screen = topFragment(controller.get(), R.id.container_login)!!
        // The property is set just before the click so that only this request goes to the silent
        // server. It is reset as soon as the request is held, so the recreated activity talks to
        // the test server again.
        System.setProperty("socialpillars.server", silent.baseUrl)
        controller.get().findViewById<Button>(button).performClick()
        waitFor { silent.pending > 0 }
        System.setProperty("socialpillars.server", server.baseUrl())
        // The three screens each expose progressBar. Any other fragment hits the cast to
        // InitialDetailsFragment and throws.
        val progress = when (screen) {
            is ForgotPassFragment -> screen.progressBar
            is RegistrationFragment -> screen.progressBar
            else -> (screen as InitialDetailsFragment).progressBar
        }!!
        assertTrue(progress.isShowing())
        // The recreate happens while the request is still pending, so its failure arrives at the
        // callback of a fragment that is no longer shown.
        controller.recreate()
        silent.fail()
        waitFor { !progress.isShowing() }
        // The failure closed the old progress dialog but showed no message.
        assertNull(latestDialogMessage())
    }

    private fun startMain(): ActivityController<MainActivity> {
        // setup runs the activity through create, start and resume before the test waits for the
        // login fragment.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { topFragment(controller.get(), R.id.container_login) is LoginFragment }
        return controller
    }

    private fun openMain(): MainActivity = startMain().get()

    /** A new NGO registers, verifies its e-mail and logs in: the initial details screen opens. */
    private fun openInitialDetails(): ActivityController<MainActivity> {
        register(openMain(), NEW_EMAIL)
        // Opening the link directly verifies the account without going through WebViewActivity.
        val connection = URL(server.verificationLink(NEW_EMAIL)).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        // A new activity is needed for the login because the registering one is left on the
        // verify-mail screen.
        val controller = startMain()
        typeLogin(controller.get(), NEW_EMAIL, NGO_PASSWORD)
        waitFor { topFragment(controller.get(), R.id.container_login) is InitialDetailsFragment }
        return controller
    }

    /**
     * Returns the EditText with this id; a view of another type fails with a ClassCastException.
     */
    private fun MainActivity.field(id: Int): EditText = findViewById(id)

    private fun typeLogin(main: MainActivity, email: String, password: String) {
        main.field(R.id.ed_login_email).setText(email)
        main.field(R.id.ed_login_password).setText(password)
        // Only taps login and does not wait; each caller waits for the fragment, dialog or intent
        // it expects.
        main.findViewById<Button>(R.id.bt_login).performClick()
    }

    /**
     * Registers a new NGO account through the registration screen; ends on the verify-mail screen.
     * Without [submit], only fills the form.
     */
    private fun register(main: MainActivity, email: String, submit: Boolean = true) {
        main.findViewById<TextView>(R.id.tv_main_register).performClick()
        waitFor { topFragment(main, R.id.container_login) is RegistrationFragment }
        main.field(R.id.ed_registration_name).setText("Green Earth")
        main.field(R.id.ed_registration_email).setText(email)
        main.field(R.id.ed_registration_primary_no).setText("9876501234")
        main.field(R.id.ed_registration_password).setText(NGO_PASSWORD)
        main.field(R.id.ed_registration_conf_password).setText(NGO_PASSWORD)
        // With submit false the form stays filled and unsent, so the caller can tap the button
        // itself.
        if (!submit) return
        main.findViewById<Button>(R.id.bt_register).performClick()
        waitFor { topFragment(main, R.id.container_login) is VerifyMailFragment }
    }

    private fun openForgotPassword(main: MainActivity) {
        main.findViewById<TextView>(R.id.tv_login_forgot_pass).performClick()
        waitFor { topFragment(main, R.id.container_login) is ForgotPassFragment }
    }

    private fun dismiss(dialog: android.app.Dialog) {
        // Taps the library alert's single button and waits until the dialog has closed.
        dialog.findViewById<Button>(com.bridavo.utilitybox.R.id.alert_button).performClick()
        waitFor { !dialog.isShowing }
    }

    companion object {
        const val NEW_EMAIL = "green@example.org"
        /**
         * These hold the same values as the details test's steps, so filling them all gives a form
         * that passes every check.
         */
        val INITIAL_DETAILS = listOf(
            R.id.ed_initial_details_floor to "2nd Floor", R.id.ed_initial_details_street to "Park Road",
            R.id.ed_initial_details_city to "Pune", R.id.ed_initial_details_state to "Maharashtra",
            R.id.ed_initial_details_pincode to "411001", R.id.ed_initial_details_reg_no to "NGO-0042"
        )
    }
}
