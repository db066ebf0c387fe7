/*
 * Tests the projects list, its create and details screens, and adding an event to a project, all
 * inside HomeActivity against the test server. Saved state is checked by calling getProjects
 * directly. The list opens in container_home, while the create, details and event screens open in
 * container_home_full, so a closed form shows as that container being empty.
 * ProjectsRequirementsBase, shared with RequirementsTest, supplies looper-advancing waits, a text
 * search over laid-out rows, and drivers for the date and time dialogs. Dates are compared as the
 * server's ISO strings; for example, 5 March 2030 picked with no time saves as
 * 2030-03-05T00:00:00.
 */
package com.bridavo.socialpillars

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.events.EditCreateEventFragment
import com.bridavo.socialpillars.models.projects.CreateProjectRequest
import com.bridavo.socialpillars.projects.FragmentCreateProject
import com.bridavo.socialpillars.projects.FragmentProjectDetails
import com.bridavo.socialpillars.projects.ProjectsFragment
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.Locale

class ProjectsTest : ProjectsRequirementsBase() {

    @Test
    fun projectsScreenShowsTheEmptyScreenWithoutProjects() {
        val list = openProjects(logIn())
        // settle lets the empty layout appear once the list has loaded with no items.
        settle { list.viewBinding.layoutEmpty.root.visibility == View.VISIBLE }
        assertEquals(0, list.viewBinding.projectRecyclerview.adapter!!.itemCount)
    }

    @Test
    fun createProjectFromTheList() {
        val home = logIn()
        val list = openProjects(home)
        val create = openCreateScreen(home)
        fillCreateForm(create)
        // Calls the fragment's menu handler directly with a RoboMenuItem carrying the save id,
        // without going through a toolbar.
        create.onOptionsItemSelected(RoboMenuItem(R.id.action_save))

        // Success shows as the full-screen container emptying and the new row appearing in the
        // list fragment opened earlier.
        settle { topFragment(home, R.id.container_home_full) == null && rowWithText(list.viewBinding.projectRecyclerview, "Clean Water") != null }
        assertEquals(View.GONE, list.viewBinding.layoutEmpty.root.visibility)
        val saved = api().getProjects(0, 20, bearer()).blockingGet().results.single()
        assertEquals("Wells for three villages", saved.description)
        assertEquals(listOf("education"), saved.tags)
        // Dates without a picked time are saved at midnight: Calendar.MARCH, 5, 2030 becomes
        // 2030-03-05T00:00:00.
        assertEquals("2030-03-05T00:00:00", saved.started_from)
        assertEquals("2030-04-10T00:00:00", saved.ended_at)
    }

    @Test
    fun updateProjectFromItsDetails() {
        val home = logIn()
        // The seed starts at 15:00, so the details have a time to display.
        seedProject(start = "2030-03-05T15:00:00")
        val list = openProjects(home)
        // A tag tapped on a create screen that is then left must not show up marked on the details.
        tapRow(openCreateScreen(home).viewBinding.projectsTagRecyleView, "health")
        // Back leaves the create screen without saving.
        home.onBackPressed()
        val details = openDetails(home, list, "Clean Water")
        assertEquals("Wells for three villages", details.viewBinding.fProjectEditDescEt.text.toString())
        // Shown as day-MonthName-year plus HH:mm: 2030-03-05T15:00:00 appears as 05-March-2030 and
        // 15:00.
        assertEquals("05-March-2030", details.viewBinding.etProjectEditStartDate.text.toString())
        assertEquals("15:00", details.viewBinding.etProjectEditStartTime.text.toString())
        assertTrue(tagMarked(details.viewBinding.projectsTagRecyleView, "education"))
        assertFalse(tagMarked(details.viewBinding.projectsTagRecyleView, "health"))

        details.viewBinding.fProjectsNameEt.setText("Clean Water Phase 2")
        // Only the end time changes. The seeded end date 2030-04-10 is kept, giving
        // 2030-04-10T17:45:00, and the start keeps 15:00.
        pickTime(details.viewBinding.etProjectEditEndTime, 17, 45)
        details.onOptionsItemSelected(RoboMenuItem(R.id.action_update))

        settle { topFragment(home, R.id.container_home_full) == null && rowWithText(list.viewBinding.projectRecyclerview, "Clean Water Phase 2") != null }
        val saved = api().getProjects(0, 20, bearer()).blockingGet().results.single()
        assertEquals("Clean Water Phase 2", saved.name)
        assertEquals("2030-03-05T15:00:00", saved.started_from)
        assertEquals("2030-04-10T17:45:00", saved.ended_at)
    }

    @Test
    fun createAndUpdateAProjectOnADeviceInAnotherLanguage() {
        val language = Locale.getDefault()
        // Under an Arabic default locale, any locale-dependent formatting in building or parsing
        // the date strings would show up as different saved values. The finally block restores the
        // default so later tests are unaffected.
        Locale.setDefault(Locale("ar"))
        try {
            val home = logIn()
            val list = openProjects(home)
            val create = openCreateScreen(home)
            fillCreateForm(create)
            create.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
            settle { topFragment(home, R.id.container_home_full) == null }
            assertEquals(listOf("2030-03-05T00:00:00", "2030-04-10T00:00:00"), savedDates())

            val details = openDetails(home, list, "Clean Water")
            // Only the end date moves, to 20 May. MAY is zero-based like every Calendar month, and
            // the start stays 2030-03-05T00:00:00.
            pickDate(details.viewBinding.etProjectEditEndDate, 2030, Calendar.MAY, 20)
            details.onOptionsItemSelected(RoboMenuItem(R.id.action_update))
            settle { topFragment(home, R.id.container_home_full) == null }
            assertEquals(listOf("2030-03-05T00:00:00", "2030-05-20T00:00:00"), savedDates())
        } finally {
            Locale.setDefault(language)
        }
    }

    @Test
    fun addAnEventToAProjectAndSeeItAmongItsEvents() {
        val home = logIn()
        seedProject()
        val details = openDetails(home, openProjects(home), "Clean Water")
        // The add-events button on the details opens the create-event form in container_home_full.
        details.viewBinding.projectDetailsAddEvents.performClick()
        val form = awaitTop<EditCreateEventFragment>(home)
        fillEventForm(form, "Well opening")
        form.onOptionsItemSelected(RoboMenuItem(R.id.action_save))

        // Saving the event offers to add requirements; the dialog is kept open until the events
        // list has been checked.
        val offer = waitForDialog(home.getString(R.string.alert_do_you_want_add_requirement))
        // The details' events list must refresh while the offer dialog is still showing.
        settle { rowWithText(details.viewBinding.projectsEventsRecyleView, "Well opening") != null }
        offer.findViewById<Button>(com.bridavo.utilitybox.R.id.alert_cancel).performClick()
        // Declining must return to the very same details instance; === checks identity, not
        // equality.
        settle { topFragment(home, R.id.container_home_full) === details }
        val project = api().getProjects(0, 20, bearer()).blockingGet().results.single()
        assertEquals(listOf("Well opening"), project.events.map { it.name })
    }

    @Test
    fun createProjectStopsAtTheFirstMissingField() {
        val home = logIn()
        openProjects(home)
        val create = openCreateScreen(home)
        val save = { create.onOptionsItemSelected(RoboMenuItem(R.id.action_save)) }

        save()
        waitForDialog("Please select project name")
        create.viewBinding.fProjectsNameEt.setText("Clean Water")
        save()
        waitForDialog("Please select project details")
        create.viewBinding.fProjectEditDescEt.setText("Wells for three villages")
        save()
        waitForDialog("Please select project tags")
        tapRow(create.viewBinding.projectsTagRecyleView, "education")
        save()
        waitForDialog("Please select start date")
        pickDate(create.viewBinding.etProjectEditStartDate, 2030, Calendar.MARCH, 5)
        save()
        waitForDialog("Please select end date")

        // Nothing was created: the form is still on top and the server reports zero projects.
        assertSame(create, topFragment(home, R.id.container_home_full))
        assertEquals(0, api().getProjects(0, 20, bearer()).blockingGet().count)
    }

    private fun openProjects(home: HomeActivity): ProjectsFragment {
        // The create and details screens read allTages, so the tags must have arrived before the
        // list is opened.
        awaitTags(home)
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_projects, 0)
        return awaitTop(home, R.id.container_home)
    }

    private fun openDetails(home: HomeActivity, list: ProjectsFragment, name: String): FragmentProjectDetails {
        var row: View? = null
        // row is assigned inside the lambda so the view found by the last successful poll is
        // available after the wait.
        settle { row = rowWithText(list.viewBinding.projectRecyclerview, name); row != null }
        row!!.performClick()
        return awaitTop(home)
    }

    private fun savedDates() =
        api().getProjects(0, 20, bearer()).blockingGet().results.single().let { listOf(it.started_from, it.ended_at) }

    private fun seedProject(start: String = "2030-03-05T00:00:00") {
        // Creates the single project most tests expect directly on the server, tagged education;
        // only the start can be varied, to include a time.
        api().createProject(bearer(), CreateProjectRequest(
            name = "Clean Water", description = "Wells for three villages",
            started_from = start, ended_at = "2030-04-10T00:00:00",
            outcome = "nil", targets = "nil", tags = listOf("education"))).blockingGet()
    }

    /** Whether the tag row [name] shows the selected background. */
    private fun tagMarked(tags: RecyclerView, name: String): Boolean {
        var row: View? = null
        settle { row = rowWithText(tags, name); row != null }
        // The row background must be a GradientDrawable with a colour list; the cast fails for any
        // other drawable.
        val fill = (row!!.background as GradientDrawable).color!!.defaultColor
        return fill == ContextCompat.getColor(tags.context, R.color.color_tag_selected)
    }
}

/** Helpers shared by ProjectsTest and RequirementsTest. */
abstract class ProjectsRequirementsBase : AppTest() {

    /**
     * Builds a new service on each call.
     */
    fun api() = RetrofitClientInstance.buildService()

    fun bearer() = AppConstants.BEARER + Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_TOKEN)

    /** Like waitFor, but lets the main looper's clock run, so layout passes and animations complete. */
    fun settle(done: () -> Boolean) = waitFor {
        // Advances the main looper's clock by 50 ms on every poll before checking, so delayed
        // posts and animations progress between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * reified T lets the fragment type be tested with is at run time, which requires inline. The
     * default container is the full-screen one used by the create, details and event screens.
     */
    inline fun <reified T : Fragment> awaitTop(home: HomeActivity, container: Int = R.id.container_home_full): T {
        settle { topFragment(home, container) is T }
        return topFragment(home, container) as T
    }

    /** HomeActivity.allTages arrives asynchronously; the create and details screens read it. */
    fun awaitTags(home: HomeActivity) =
        settle { runCatching { home.allTages.isNotEmpty() }.getOrDefault(false) }

    /** The laid-out row of [list] holding a text view that reads [text], if any. */
    fun rowWithText(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }

    /**
     * Depth-first search in which a TextView matches only on its whole text and a ViewGroup
     * matches if any descendant does. "education" therefore never matches a longer label.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    fun tapRow(list: RecyclerView, text: String) {
        var row: View? = null
        settle { row = rowWithText(list, text); row != null }
        row!!.performClick()
    }

    fun pickDate(field: EditText, year: Int, month: Int, day: Int) {
        field.performClick()
        // The field's click is expected to open a DatePickerDialog, taken as the latest dialog
        // shown. month is zero-based, so Calendar.MARCH gives March.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        // The positive button runs the screen's date listener; settle then waits until the dialog
        // is gone.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { !dialog.isShowing }
    }

    fun pickTime(field: EditText, hour: Int, minute: Int) {
        field.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // hour is on the 24-hour scale: 17 and 45 give 17:45.
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { !dialog.isShowing }
    }

    /** Fills every field the create-event screen checks, with one tag. */
    /** Taps the list's add button and waits for the create screen. */
    fun openCreateScreen(home: HomeActivity): FragmentCreateProject {
        // project_add_new is on the projects list, so the list must already be on screen.
        home.findViewById<View>(R.id.project_add_new).performClick()
        return awaitTop(home)
    }

    /** Fills the create screen with "Clean Water", its description, the "education" tag and its dates. */
    fun fillCreateForm(create: FragmentCreateProject) {
        create.viewBinding.fProjectsNameEt.setText("Clean Water")
        create.viewBinding.fProjectEditDescEt.setText("Wells for three villages")
        tapRow(create.viewBinding.projectsTagRecyleView, "education")
        pickDate(create.viewBinding.etProjectEditStartDate, 2030, Calendar.MARCH, 5)
        pickDate(create.viewBinding.etProjectEditEndDate, 2030, Calendar.APRIL, 10)
    }

    fun fillEventForm(form: EditCreateEventFragment, name: String) {
        // The event runs on 2030-03-06 from 10:00 to 12:30 with the education tag; only the name
        // differs between callers.
        form.viewBinding.fProfileNameEt.setText(name)
        form.viewBinding.fEventEditDescEt.setText("Opening day with the village")
        form.viewBinding.fEventEditLocationEt.setText("Village square")
        pickDate(form.viewBinding.etEventEditStartDate, 2030, Calendar.MARCH, 6)
        pickTime(form.viewBinding.etEventEditStartTime, 10, 0)
        pickDate(form.viewBinding.etEventEditEndDate, 2030, Calendar.MARCH, 6)
        pickTime(form.viewBinding.etEventEditEndTime, 12, 30)
        tapRow(form.viewBinding.eventsTagRecyleView, "education")
    }
}
