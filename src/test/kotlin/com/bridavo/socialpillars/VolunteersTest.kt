/*
 * Drives the app's volunteer screens in Robolectric against the test server and checks both what
 * the screens show and what the server then holds. Each test logs in, may seed volunteers or
 * events straight through the Retrofit service, and then moves through the drawer, the event list
 * and the volunteer form by clicks. The server helpers read the token and NGO id from Controller's
 * preferences, so they only work after logIn has run. Screens load asynchronously, so each step
 * waits until the expected fragment is on top of its container and has a view before touching it.
 */
package com.bridavo.socialpillars

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.events.EventsDetailsFragment
import com.bridavo.socialpillars.events.EventsFragment
import com.bridavo.socialpillars.home.HomeFragment
import com.bridavo.socialpillars.models.events.CreateEventDetail
import com.bridavo.socialpillars.models.events.EventUser
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.volunteer.add.AddPermanentVolunteer
import com.bridavo.socialpillars.volunteer.add.UserViewModel
import com.bridavo.socialpillars.volunteer.list.VolunteerFragment
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class VolunteersTest : AppTest() {

    @Test
    fun addVolunteerThenSeeItListedAndDialIt() {
        val home = logIn()
        val list = openPermanentVolunteers(home)
        // The permanent list hides its header, while the same VolunteerFragment opened from an
        // event shows it.
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.header).visibility)
        list.requireView().findViewById<View>(R.id.fab_add_volunteer).performClick()
        val form = waitForTop<AddPermanentVolunteer>(home, R.id.container_home)
        // A new form starts empty, unlike the edit form, which opens filled with the volunteer's
        // fields.
        assertEquals("", field(form, R.id.f_add_volunteer_name).text.toString())
        field(form, R.id.f_add_volunteer_name).setText("Asha Rao")
        field(form, R.id.f_add_volunteer_phone).setText("9876543210")
        field(form, R.id.f_add_volunteer_email).setText("asha@example.org")
        form.requireView().findViewById<View>(R.id.f_add_volunteer_submit).performClick()
        // A save that succeeds returns to HomeFragment. The test waits for that before it reads
        // the server, so the save has finished.
        waitFor { topFragment(home, R.id.container_home) is HomeFragment }

        // single() fails if the form saved no volunteer or more than one.
        val saved = serverVolunteers().single()
        assertEquals(listOf("Asha Rao", "9876543210", "asha@example.org"), listOf(saved.username, saved.phoneNumber, saved.emailId))
        // The list is opened again to load the saved volunteer. The expected row text holds the
        // name and the email but not the phone.
        val rv = rows(openPermanentVolunteers(home))
        waitFor { rowTexts(rv) == listOf("Asha Rao\nasha@example.org") }

        // The row's phone action dials the volunteer's number.
        shadowOf(home.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:9876543210")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.dialer"; name = "Dialer" } }
        )
        // The dial intent registered above lets the package manager resolve ACTION_DIAL for this
        // number. The click on the first row's contact button should then start it.
        rv.getChildAt(0).findViewById<View>(R.id.contact_user).performClick()
        val dial = waitForStarted(home)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9876543210", dial.data.toString())
    }

    @Test
    fun editVolunteerFromTheList() {
        val home = logIn()
        // The volunteer is seeded through the service, not the form, so this test covers only the
        // edit path.
        addAtServer("Ravi", "9000000001", "ravi@example.org")
        clickRowWithText(rows(openPermanentVolunteers(home)), "Ravi")
        val form = waitForTop<AddPermanentVolunteer>(home, R.id.container_home)
        assertEquals("9000000001", field(form, R.id.f_add_volunteer_phone).text.toString())
        field(form, R.id.f_add_volunteer_name).setText("Ravi Kumar")
        field(form, R.id.f_add_volunteer_phone).setText("9000000002")
        form.requireView().findViewById<View>(R.id.f_add_volunteer_submit).performClick()
        waitFor { topFragment(home, R.id.container_home) is HomeFragment }

        // A single entry proves the edit replaced the volunteer rather than adding another. The
        // email, left untouched, must keep its seeded value.
        val saved = serverVolunteers().single()
        assertEquals(listOf("Ravi Kumar", "9000000002", "ravi@example.org"), listOf(saved.username, saved.phoneNumber, saved.emailId))
        val rv = rows(openPermanentVolunteers(home))
        waitFor { rowTexts(rv) == listOf("Ravi Kumar\nravi@example.org") }
    }

    @Test
    fun eventVolunteersAreListedOnlyForAnEventThatNeedsThem() {
        val home = logIn()
        addAtServer("Meera", "9111111111", "meera@example.org")
        // Meera belongs to the NGO, but only Marathon asks for volunteers. The two events check
        // that an event's list depends on that flag.
        createEvent("Marathon", needVolunteers = true)
        createEvent("Talk", needVolunteers = false)
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_events, 0)

        val marathon = openEventVolunteers(home, "Marathon")
        assertEquals(View.VISIBLE, marathon.requireView().findViewById<View>(R.id.header).visibility)
        waitFor { rowTexts(rows(marathon)) == listOf("Meera\nmeera@example.org") }
        // Back twice returns to EventsFragment in container_home. openEventVolunteers needs that
        // fragment on top, because event details and volunteers open in container_home_full.
        home.onBackPressed()
        waitForTop<EventsDetailsFragment>(home, R.id.container_home_full).viewBinding.eventsDetailsBack.performClick()

        val talk = openEventVolunteers(home, "Talk")
        // Talk shows the empty layout even though the NGO has a permanent volunteer.
        waitFor { talk.requireView().findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        assertEquals(0, rows(talk).adapter!!.itemCount)
    }

    @Test
    fun permanentVolunteersShowEmptyScreenWhenThereAreNone() {
        val home = logIn()
        val list = openPermanentVolunteers(home)
        // The wait is needed because the list fills asynchronously. A new login has no volunteers,
        // so only the empty layout may appear.
        waitFor { list.requireView().findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        assertEquals(0, rows(list).adapter!!.itemCount)
    }

    @Test
    fun refusedAddOrEditStaysOnTheFormAndSaysSo() {
        val home = logIn()
        addAtServer("Ravi", "9000000001", "ravi@example.org")
        openPermanentVolunteers(home).requireView().findViewById<View>(R.id.fab_add_volunteer).performClick()
        val form = waitForTop<AddPermanentVolunteer>(home, R.id.container_home)
        field(form, R.id.f_add_volunteer_phone).setText("9876543210") // no name: the server refuses it
        form.requireView().findViewById<View>(R.id.f_add_volunteer_submit).performClick()
        // ShadowToast counts every toast shown in the test, so the second refusal below waits for
        // a count of 2.
        waitFor { ShadowToast.shownToastCount() == 1 }
        assertEquals("Couldn't save at this moment", ShadowToast.getTextOfLatestToast())
        // After a refusal the form must stay on top with its input rather than return home.
        assertSame(form, topFragment(home, R.id.container_home))

        clickRowWithText(rows(openPermanentVolunteers(home)), "Ravi")
        val edit = waitForTop<AddPermanentVolunteer>(home, R.id.container_home)
        field(edit, R.id.f_add_volunteer_name).setText("")
        edit.requireView().findViewById<View>(R.id.f_add_volunteer_submit).performClick()
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("Couldn't save at this moment", ShadowToast.getTextOfLatestToast())
        assertSame(edit, topFragment(home, R.id.container_home))
        // Neither refused save changed the server: the add created nothing and Ravi keeps his
        // name.
        assertEquals(listOf("Ravi"), serverVolunteers().map { it.username })
    }

    @Test
    fun saveEndingAfterTheScreenIsRecreatedIsReportedOnTheNewScreen() {
        logIn()
        // The activity that logIn returns is not used. This HomeActivity is built through a
        // controller so the test can recreate it later.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        openPermanentVolunteers(controller.get()).requireView().findViewById<View>(R.id.fab_add_volunteer).performClick()
        val form = waitForTop<AddPermanentVolunteer>(controller.get(), R.id.container_home)
        field(form, R.id.f_add_volunteer_name).setText("Asha Rao")
        val silent = SilentServer()
        // From here the save request goes to the silent server, which accepts the connection but
        // never answers.
        System.setProperty("socialpillars.server", silent.baseUrl)
        form.requireView().findViewById<View>(R.id.f_add_volunteer_submit).performClick()
        // Waiting for an accepted connection puts the request in flight before the screen is
        // recreated.
        waitFor { silent.pending > 0 }
        // The real server is restored first so the recreated screen can load normally.
        System.setProperty("socialpillars.server", server.baseUrl())
        controller.recreate()
        // The request fails only after the old screen is gone. The single toast must still come
        // from the new screen.
        silent.fail()
        waitFor { ShadowToast.shownToastCount() == 1 }
        assertEquals("Couldn't save at this moment", ShadowToast.getTextOfLatestToast())
    }

    // ---------------------------------------------------------------- helpers

    private val token get() = "Bearer " + Controller.appPreferences!!.getStringValue("user_token")
    private val ngoId get() = Controller.appPreferences!!.getStringValue("user_id")!!

    /**
     * blockingGet makes the test wait for the server's answer.
     */
    private fun serverVolunteers(): List<EventUser> =
        RetrofitClientInstance.buildService().getPermanentVolunteer(token, ngoId).blockingGet()

    private fun addAtServer(name: String, phone: String, email: String) {
        // blockingAwait makes the volunteer exist before any screen loads the list.
        RetrofitClientInstance.buildService().addPermanentVolunteer(token, ngoId, UserViewModel(null, name, phone, email))
            .blockingAwait()
    }

    private fun createEvent(name: String, needVolunteers: Boolean) {
        RetrofitClientInstance.buildService().createEvents(
            token, CreateEventDetail(
                eventName = name, eventDescription = "About $name", eventStatTime = "2030-02-01T08:00:00",
                eventEndTime = "2030-02-01T12:00:00", venue = "Park", needVolunteers = needVolunteers
            )
        ).blockingGet()
    }

    private fun openPermanentVolunteers(home: HomeActivity): VolunteerFragment {
        // The fragment on top before the click is kept so the wait below needs a new
        // VolunteerFragment. Otherwise, reopening the list while one is showing would pass at
        // once.
        val before = topFragment(home, R.id.container_home)
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_pernament_vol, 0)
        waitFor { topFragment(home, R.id.container_home).let { it is VolunteerFragment && it !== before && it.view != null } }
        return topFragment(home, R.id.container_home) as VolunteerFragment
    }

    private fun openEventVolunteers(home: HomeActivity, event: String): VolunteerFragment {
        val events = waitForTop<EventsFragment>(home, R.id.container_home)
        clickRowWithText(events.viewBinding.eventsRecyclerview, event)
        waitForTop<EventsDetailsFragment>(home, R.id.container_home_full).viewBinding.eventDetailsVolunteer.performClick()
        // The fragment type comes from the return type, so this waits for a VolunteerFragment in
        // container_home_full.
        return waitForTop(home, R.id.container_home_full)
    }

    /**
     * The check on view matters because callers use requireView, which throws before the
     * fragment's view exists.
     */
    private inline fun <reified T : Fragment> waitForTop(home: HomeActivity, container: Int): T {
        waitFor { topFragment(home, container).let { it is T && it.view != null } }
        return topFragment(home, container) as T
    }

    /**
     * layoutId names the TextInputLayout. The EditText inside it is what the test reads and fills.
     */
    private fun field(form: AddPermanentVolunteer, layoutId: Int) =
        form.requireView().findViewById<TextInputLayout>(layoutId).editText!!

    private fun rows(list: VolunteerFragment): RecyclerView = list.requireView().findViewById(R.id.rv_user_list)
}
