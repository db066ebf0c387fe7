/*
 * Drives the event screens end to end under Robolectric against the server the tests talk to. Each
 * test logs in and reaches the create form, or an event's details, through the drawer and the
 * events list. It then works the form's fields, pickers and tag list, and checks both the screens
 * and what the server holds. serverEvents reads events back through the app's own Retrofit service
 * with the stored token, and createAtServer seeds one through the same service, so a test can
 * start from an existing event. Tests that need a failure wrap the save in offline and retry
 * afterwards.
 */
package com.bridavo.socialpillars

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bridavo.socialpillars.events.EditCreateEventFragment
import com.bridavo.socialpillars.events.EventsDetailsFragment
import com.bridavo.socialpillars.events.EventsFragment
import com.bridavo.socialpillars.models.events.CreateEventDetail
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.requirement.add.AddRequirementFragment
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

class EventsTest : AppTest() {

    /**
     * Fills the whole form, clicks the volunteer control and attaches one picture, then saves and
     * answers yes to the requirement offer. The server's single event must carry every entered
     * field. The picker's month index 4 comes back as 05 in the timestamps, because the date
     * picker counts months from 0.
     */
    @Test
    fun createEventWithTagAndImage() {
        val home = logIn()
        val form = openCreateForm(home)
        fillForm(form)
        form.viewBinding.fEventEditVolunteer.performClick()
        pickImage(home, form)

        form.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        waitForDialog(home.getString(R.string.alert_do_you_want_add_requirement))
            .findViewById<Button>(com.bridavo.utilitybox.R.id.alert_continue).performClick()

        // single() also proves that the save made exactly one event.
        val event = serverEvents().single()
        assertEquals("Beach cleanup", event.name)
        assertEquals("Juhu beach", event.venue)
        assertEquals(listOf("health"), event.tags)
        assertEquals(1, event.getImages().size)
        assertTrue(event.need_volunteers)
        assertEquals("2030-05-15T09:30:00", event.event_start_time)
        assertEquals("2030-05-16T17:45:00", event.event_end_time)
        // The list reloaded under the form, and "yes" opened the requirement screen for the event.
        waitFor { rowTexts(eventsList(home).viewBinding.eventsRecyclerview).any { "Beach cleanup" in it } }
        // The requirement form opens in the full-screen container and receives the new event's id
        // under the "eventId" argument.
        val requirement = topFragment(home, R.id.container_home_full) as AddRequirementFragment
        assertEquals(event.id, requirement.requireArguments().getString("eventId"))
    }

    /**
     * Seeds an event at the server, then edits its name and adds a tag from the details screen. It
     * checks that the update reaches the server, the list and the details screen.
     */
    @Test
    fun editEventFromItsDetails() {
        val home = logIn()
        createAtServer("Book drive")
        // A tag tapped on a create form that is then left must not show up selected on another form.
        clickRowWithText(openCreateForm(home).viewBinding.eventsTagRecyleView, "arts")
        // Back leaves the abandoned create form before the details screen is opened.
        home.onBackPressed()
        val details = openDetails(home, "Book drive")
        // The details show the seeded name, venue and tag.
        waitFor { texts(details.requireView()).containsAll(listOf("Book drive", "Town hall", "education")) }
        details.viewBinding.eventsDetailsEdit.performClick()
        val form = waitForTop<EditCreateEventFragment>(home)
        // The form's fields are read only after the start date field has text.
        waitFor { form.viewBinding.etEventEditStartDate.text.toString().isNotEmpty() }
        assertEquals("Book drive", form.viewBinding.fProfileNameEt.text.toString())
        // The seeded start 2030-01-10T10:00:00 is shown as 10:00.
        assertEquals("10:00", form.viewBinding.etEventEditStartTime.text.toString())
        // The form's view made again, as when it comes back from the back stack, lists each tag once.
        val tagCount = form.viewBinding.eventsTagRecyleView.adapter!!.itemCount
        // Detaching and then attaching with commitNow destroys and recreates the form's view at
        // once, while the fragment itself stays.
        home.supportFragmentManager.beginTransaction().detach(form).commitNow()
        home.supportFragmentManager.beginTransaction().attach(form).commitNow()
        waitFor { form.viewBinding.etEventEditStartDate.text.toString().isNotEmpty() }
        assertEquals(tagCount, form.viewBinding.eventsTagRecyleView.adapter!!.itemCount)

        form.viewBinding.fProfileNameEt.setText("Book and toy drive")
        clickRowWithText(form.viewBinding.eventsTagRecyleView, "health")
        form.onOptionsItemSelected(RoboMenuItem(R.id.action_update))

        waitFor { rowTexts(eventsList(home).viewBinding.eventsRecyclerview).any { "Book and toy drive" in it } }
        val event = serverEvents().single()
        assertEquals("Book and toy drive", event.name)
        assertEquals("2030-01-10T10:00:00", event.event_start_time)
        // The existing tag comes first and the added one after it.
        assertEquals(listOf("education", "health"), event.tags)
        // The details screen still lists the seeded photo, so the update kept the event's image.
        assertEquals(1, details.viewBinding.eventsImageRecyleView.adapter!!.itemCount)

        // Editing again from the same details screen starts from the edited event.
        details.viewBinding.eventsDetailsEdit.performClick()
        val again = waitForTop<EditCreateEventFragment>(home)
        waitFor { again.viewBinding.etEventEditStartDate.text.toString().isNotEmpty() }
        assertEquals("Book and toy drive", again.viewBinding.fProfileNameEt.text.toString())
    }

    /**
     * Runs an edit with the default locale set to Arabic. Picking year 2030, month index 0, day 9
     * moves the start to 9 January. The server must then get 2030-01-09T10:00:00, while the end
     * keeps the seeded 2030-01-10T13:00:00. These exact strings require the sent timestamps to
     * keep this digit and field form whatever the locale.
     */
    @Test
    fun editEventOnADeviceInAnotherLanguage() {
        val language = Locale.getDefault()
        Locale.setDefault(Locale("ar"))
        try {
            val home = logIn()
            createAtServer("Book drive")
            openDetails(home, "Book drive").viewBinding.eventsDetailsEdit.performClick()
            val form = waitForTop<EditCreateEventFragment>(home)
            waitFor { form.viewBinding.etEventEditStartDate.text.toString().isNotEmpty() }
            pickDate(form.viewBinding.etEventEditStartDate, 2030, 0, 9)
            form.onOptionsItemSelected(RoboMenuItem(R.id.action_update))
            // The form leaving the top of the full-screen container marks the end of the update.
            waitFor { topFragment(home, R.id.container_home_full) !is EditCreateEventFragment }
            assertEquals(listOf("2030-01-09T10:00:00", "2030-01-10T13:00:00"),
                serverEvents().single().let { listOf(it.event_start_time, it.event_end_time) })
        } finally {
            // The default locale is process-wide, so it is restored even when an assertion fails.
            // This keeps later tests in the original language.
            Locale.setDefault(language)
        }
    }

    /**
     * A save tried while offline must end in a dialog naming the unreachable host. Retrying online
     * must show the requirement offer exactly once across all dialogs shown, so the failed attempt
     * offered none.
     */
    @Test
    fun aFailedSaveSaysWhyAndItsRetryOffersARequirementOnce() {
        val home = logIn()
        val form = openCreateForm(home)
        fillForm(form)
        offline {
            form.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
            // latestDialogMessage can be null before any dialog appears, hence the comparison with
            // true.
            waitFor { latestDialogMessage()?.contains("127.0.0.1") == true }
        }
        form.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        val offer = home.getString(R.string.alert_do_you_want_add_requirement)
        waitForDialog(offer)
        // getShownDialogs holds the dialogs shown during the test, not only the open ones, so this
        // counts offers from both attempts.
        val offers = ShadowDialog.getShownDialogs().filter {
            it.findViewById<TextView>(com.bridavo.utilitybox.R.id.alert_message)?.text?.toString() == offer
        }
        assertEquals(1, offers.size)
    }

    /**
     * An update tried offline shows the failure dialog and keeps the form. The retry must return
     * to the very same details fragment instance, not a new one, and the server must hold the new
     * name.
     */
    @Test
    fun aFailedUpdateSaysWhyAndCanBeRetried() {
        val home = logIn()
        createAtServer("Book drive")
        val details = openDetails(home, "Book drive")
        details.viewBinding.eventsDetailsEdit.performClick()
        val form = waitForTop<EditCreateEventFragment>(home)
        waitFor { form.viewBinding.etEventEditStartDate.text.toString().isNotEmpty() }
        form.viewBinding.fProfileNameEt.setText("Book and toy drive")
        offline {
            form.onOptionsItemSelected(RoboMenuItem(R.id.action_update))
            waitFor { latestDialogMessage()?.contains("127.0.0.1") == true }
        }
        form.onOptionsItemSelected(RoboMenuItem(R.id.action_update))
        waitFor { topFragment(home, R.id.container_home_full) !is EditCreateEventFragment }
        assertSame(details, topFragment(home, R.id.container_home_full))
        assertEquals("Book and toy drive", serverEvents().single().name)
    }

    /**
     * Deleting from the details relaunches HomeActivity and leaves the server with no events.
     */
    @Test
    fun deleteEventFromItsDetails() {
        val home = logIn()
        createAtServer("Old event")
        val details = openDetails(home, "Old event")
        details.viewBinding.eventsDetailsDelete.performClick()
        // waitForStarted gives the intent that the activity started; its component names the
        // launched class.
        assertEquals(HomeActivity::class.java.name, waitForStarted(home).component!!.className)
        assertEquals(emptyList<EventsResult>(), serverEvents())
    }

    /**
     * With no events at the server, the list shows its empty layout and has no rows.
     */
    @Test
    fun eventsListShowsEmptyScreenWhenThereAreNone() {
        val home = logIn()
        openDrawerItem(home, R.id.nav_events)
        val list = waitForTop<EventsFragment>(home, R.id.container_home)
        waitFor { list.viewBinding.layoutEmpty.root.visibility == View.VISIBLE }
        assertEquals(0, list.viewBinding.eventsRecyclerview.adapter!!.itemCount)
    }

    /**
     * Presses save with the form missing one field at a time, in the order listed. Each press must
     * show the message for the first field still empty; the dialog is closed with alert_button and
     * that field is filled. After the last step the tag is picked but save is not pressed again,
     * so the server must still have no events.
     */
    @Test
    fun eachMissingFieldStopsTheSaveWithItsMessage() {
        val home = logIn()
        val form = openCreateForm(home)
        val b = form.viewBinding
        val steps = listOf<Pair<String, () -> Unit>>(
            "Please enter event name" to { b.fProfileNameEt.setText("Tree planting") },
            "Please enter event details" to { b.fEventEditDescEt.setText("Saplings along the road") },
            "Please enter event location" to { b.fEventEditLocationEt.setText("Ring road") },
            "Please select start date" to { pickDate(b.etEventEditStartDate, 2030, 4, 15) },
            "Please select start time" to { pickTime(b.etEventEditStartTime, 9, 30) },
            "Please select end date" to { pickDate(b.etEventEditEndDate, 2030, 4, 15) },
            "Please select end time" to { pickTime(b.etEventEditEndTime, 12, 0) },
            "Please select Event Tags" to { clickRowWithText(b.eventsTagRecyleView, "health") },
        )
        for ((message, fill) in steps) {
            form.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
            waitForDialog(message).findViewById<Button>(com.bridavo.utilitybox.R.id.alert_button).performClick()
            fill()
        }
        assertEquals(emptyList<EventsResult>(), serverEvents())
    }

    // ---------------------------------------------------------------- helpers

    private val token get() = "Bearer " + Controller.appPreferences!!.getStringValue("user_token")

    /**
     * Reads events through the app's service with arguments 0 and 200 and the stored token.
     * blockingGet makes the call finish before the asserts run.
     */
    private fun serverEvents(): List<EventsResult> =
        RetrofitClientInstance.buildService().getEvents(0, 200, token).blockingGet().results

    /** Creates an event with one photo through the app's API as the logged-in NGO. */
    private fun createAtServer(name: String) {
        // upload returns the image's URL. The id the create call takes is the part between
        // "/images/" and the next dot, so a URL ending in /images/abc.png gives abc.
        val photo = upload(token, "photo.png").substringAfter("/images/").substringBefore(".")
        RetrofitClientInstance.buildService().createEvents(
            token, CreateEventDetail(
                eventName = name, eventDescription = "About $name", eventStatTime = "2030-01-10T10:00:00",
                eventEndTime = "2030-01-10T13:00:00", venue = "Town hall",
                tags = listOf("education"), images = listOf(photo)
            )
        ).blockingGet()
    }

    /** Runs [block] with the app pointed at an address where nothing answers, as with no network. */
    private fun openDrawerItem(home: HomeActivity, id: Int) {
        // Runs the drawer menu's action for id as if its row were tapped, then drains the main
        // looper so the work it posts runs before the caller continues.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * The events list sits in container_home, while these tests find forms and details in
     * container_home_full.
     */
    private fun eventsList(home: HomeActivity) = waitForTop<EventsFragment>(home, R.id.container_home)

    /**
     * reified T lets the is check run against the caller's type. The view check means viewBinding
     * can be read from the returned fragment.
     */
    private inline fun <reified T> waitForTop(home: HomeActivity, container: Int = R.id.container_home_full): T {
        waitFor { topFragment(home, container) is T && topFragment(home, container)!!.view != null }
        return topFragment(home, container) as T
    }

    private fun openCreateForm(home: HomeActivity): EditCreateEventFragment {
        // The form is opened only once reading home.allTages stops throwing.
        waitFor { runCatching { home.allTages }.isSuccess }
        openDrawerItem(home, R.id.nav_events)
        eventsList(home).viewBinding.eventAddNew.performClick()
        val form = waitForTop<EditCreateEventFragment>(home)
        // At least one tag row must be laid out before clickRowWithText can find tags on the form.
        waitFor { form.viewBinding.eventsTagRecyleView.childCount > 0 }
        return form
    }

    private fun openDetails(home: HomeActivity, name: String): EventsDetailsFragment {
        openDrawerItem(home, R.id.nav_events)
        val rv = eventsList(home).viewBinding.eventsRecyclerview
        waitFor { rowTexts(rv).any { name in it } }
        clickRowWithText(rv, name)
        // The details screen is found in container_home_full, the default of waitForTop.
        return waitForTop(home)
    }

    /** Sets start 15 May 2030 09:30 and end 16 May 2030 17:45 through the pickers. */
    /** Fills the form's name, description, place, dates and the "health" tag. */
    private fun fillForm(form: EditCreateEventFragment) {
        form.viewBinding.fProfileNameEt.setText("Beach cleanup")
        form.viewBinding.fEventEditDescEt.setText("Clearing plastic from the shore")
        form.viewBinding.fEventEditLocationEt.setText("Juhu beach")
        // pickDates also checks how the start date and time are displayed.
        pickDates(form)
        clickRowWithText(form.viewBinding.eventsTagRecyleView, "health")
    }

    /**
     * Month 4 is May because the picker counts months from 0, which is why the start date reads
     * 15-May-2030.
     */
    private fun pickDates(form: EditCreateEventFragment) {
        val b = form.viewBinding
        pickDate(b.etEventEditStartDate, 2030, 4, 15)
        pickTime(b.etEventEditStartTime, 9, 30)
        pickDate(b.etEventEditEndDate, 2030, 4, 16)
        pickTime(b.etEventEditEndTime, 17, 45)
        assertEquals(listOf("15-May-2030", "09:30"), listOf(b.etEventEditStartDate.text.toString(), b.etEventEditStartTime.text.toString()))
    }

    /**
     * Clicking the field opens a DatePickerDialog, taken here as the latest dialog. It is given
     * the 0-based month, confirmed with its positive button, and the looper is drained so the
     * field's text is set before the caller reads it.
     */
    private fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Works like pickDate but for a TimePickerDialog, whose hour is on a 24-hour clock, so 17 and
     * 45 give 17:45.
     */
    private fun pickTime(field: View, hour: Int, minute: Int) {
        field.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * The picture is picked through the add-photo button, after which the form's image list must
     * hold exactly one item.
     */
    private fun pickImage(home: HomeActivity, form: EditCreateEventFragment) {
        pickPicture(home, Color.BLUE) { form.viewBinding.fEventEditAddPhoto.performClick() }
        waitFor { form.viewBinding.eventsImageRecyleView.adapter!!.itemCount == 1 }
    }
}
