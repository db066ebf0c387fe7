/*
 * Tests the requirements list, its add form, and the path from saving a new event to adding
 * several requirements for it. The server is read back through getRequirementList. It reuses
 * ProjectsRequirementsBase's waits and row search. Its own helpers open the list from the drawer,
 * pick a category from the form's AutoCompleteTextView once categories have loaded, and simulate a
 * pull-to-refresh with touch events. The list lives in container_home and the add form in
 * container_home_full. A finished add ends with HomeActivity being started again, which a test
 * either follows by building a new HomeActivity from that intent or simply waits for.
 */
package com.bridavo.socialpillars

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bridavo.socialpillars.databinding.FragmentAddNewRequirementBinding
import com.bridavo.socialpillars.events.EditCreateEventFragment
import com.bridavo.socialpillars.events.EventsFragment
import com.bridavo.socialpillars.requirement.RequirementListFragment
import com.bridavo.socialpillars.requirement.add.AddRequirementFragment
import com.bridavo.socialpillars.requirement.models.AddNewRequirementInfo
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowListPopupWindow

class RequirementsTest : ProjectsRequirementsBase() {

    @Test
    fun emptyScreenUntilASwipeFindsARequirement() {
        val home = logIn()
        val list = openRequirements(home)
        val empty = list.requireView().findViewById<View>(R.id.layout_empty)
        settle { empty.visibility == View.VISIBLE }

        // Created on the server only after the list showed empty, so only the refresh can bring it
        // into view.
        api().addNewRequirements(bearer(), AddNewRequirementInfo("Rice bags", "For the shelter", 25, "3", null)).blockingGet()
        swipeDown(list.requireView().findViewById(R.id.swipe_refresh))
        settle { rowWithText(rows(list), "Rice bags") != null }
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun addRequirementWithCategoryAndSeeItListed() {
        val home = logIn()
        val form = openAddForm(home)
        chooseCategory(form, "Food")
        field(form, R.id.til_title).setText("Rice bags")
        field(form, R.id.til_desc).setText("For the shelter")
        field(form, R.id.til_count).setText("25")
        form.requireView().findViewById<View>(R.id.bt_save).performClick()

        // Saving starts HomeActivity again; the test builds that activity from the intent and
        // opens its list there.
        val next = waitForStarted(home)
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val list = openRequirements(Robolectric.buildActivity(HomeActivity::class.java, next).setup().get())
        var row: View? = null
        settle { row = rowWithText(rows(list), "Rice bags"); row != null }
        // The title and "25 Required" must sit in the same row, so the count is shown as the count
        // followed by Required.
        assertSame(row, rowWithText(rows(list), "25 Required"))
        val saved = api().getRequirementList(bearer()).blockingGet().items.single()
        assertEquals("Food", saved.category.displayName)
        assertEquals("For the shelter", saved.desc)
    }

    @Test
    fun deleteRequirementFromItsRowMenu() {
        val home = logIn()
        api().addNewRequirements(bearer(), AddNewRequirementInfo("Rice bags", "For the shelter", 25, "3", null)).blockingGet()
        val list = openRequirements(home)
        var row: View? = null
        settle { row = rowWithText(rows(list), "Rice bags"); row != null }
        row!!.findViewById<View>(R.id.item_requirement_more).performClick()
        // The row's more button opens a popup whose content is read as a ListView of MenuItems,
        // with Delete at position 0.
        val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        assertEquals("Delete", (items.adapter.getItem(0) as android.view.MenuItem).title.toString())
        items.performItemClick(null, 0, 0)

        settle { list.requireView().findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        assertEquals(0, rows(list).adapter!!.itemCount)
        // The row is gone from the adapter and the requirement is gone on the server too.
        assertEquals(0, api().getRequirementList(bearer()).blockingGet().items.size)
    }

    @Test
    fun addMoreRequirementsForANewEvent() {
        val home = logIn()
        awaitTags(home)
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_events, 0)
        awaitTop<EventsFragment>(home, R.id.container_home).viewBinding.eventAddNew.performClick()
        val event = awaitTop<EditCreateEventFragment>(home)
        fillEventForm(event, "Book drive")
        event.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        // Continuing on the offer leads straight to AddRequirementFragment.
        yes(waitForDialog(home.getString(R.string.alert_do_you_want_add_requirement)))

        val form = awaitTop<AddRequirementFragment>(home)
        chooseCategory(form, "Books")
        field(form, R.id.til_title).setText("Story books")
        field(form, R.id.til_count).setText("40")
        form.requireView().findViewById<View>(R.id.bt_save).performClick()
        // Each save asks whether to add more. Continuing resets the same form in place: the title
        // is cleared and the count goes back to "0".
        yes(waitForDialog(home.getString(R.string.alert_do_you_want_add_requirement_more)))
        settle { field(form, R.id.til_title).text.isEmpty() }
        assertEquals("0", field(form, R.id.til_count).text.toString())
        assertSame(form, topFragment(home, R.id.container_home_full))

        // No count is typed for Volunteers, so this requirement keeps the reset count of 0.
        chooseCategory(form, "Volunteers")
        field(form, R.id.til_title).setText("Helpers")
        form.requireView().findViewById<View>(R.id.bt_save).performClick()
        // Cancelling on the add-more offer ends the flow by starting HomeActivity.
        waitForDialog(home.getString(R.string.alert_do_you_want_add_requirement_more))
            .findViewById<Button>(com.bridavo.utilitybox.R.id.alert_cancel).performClick()
        waitForStarted(home)
        val saved = api().getRequirementList(bearer()).blockingGet().items
        // The server's list is expected newest first: Helpers was added after Story books.
        assertEquals(listOf("Helpers", "Story books"), saved.map { it.title })
        // Both requirements are linked to the event saved at the start of the test.
        assertEquals(listOf("Book drive", "Book drive"), saved.map { it.event!!.name })
    }

    @Test
    fun aCountNotYetSetShowsAnEmptyField() {
        val home = logIn()
        val form = openAddForm(home)
        // The form's binding is fetched so info can be set directly. A null count must show as
        // empty text, and typing "12" must write 12 back into info through the binding.
        val binding = DataBindingUtil.getBinding<FragmentAddNewRequirementBinding>(form.requireView())!!
        binding.info = RequirementViewInfo(count = null)
        binding.executePendingBindings()
        assertEquals("", field(form, R.id.til_count).text.toString())
        field(form, R.id.til_count).setText("12")
        assertEquals(12, binding.info!!.count)
    }

    private fun openRequirements(home: HomeActivity): RequirementListFragment {
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_requirements, 0)
        return awaitTop(home, R.id.container_home)
    }

    /** Opens the requirements list, taps its add button and waits for the form. */
    private fun openAddForm(home: HomeActivity): AddRequirementFragment {
        openRequirements(home)
        home.findViewById<View>(R.id.fab_add_new).performClick()
        return awaitTop(home)
    }

    private fun rows(list: RequirementListFragment) = list.requireView().findViewById<RecyclerView>(R.id.rv_requirements)

    private fun field(form: AddRequirementFragment, layout: Int) =
        form.requireView().findViewById<TextInputLayout>(layout).editText!!

    private fun yes(dialog: android.app.Dialog) =
        dialog.findViewById<Button>(com.bridavo.utilitybox.R.id.alert_continue).performClick()

    /** Opens the category drop-down once the categories have loaded and taps [name]. */
    private fun chooseCategory(form: AddRequirementFragment, name: String) {
        val options = form.requireView().findViewById<AutoCompleteTextView>(R.id.type_options)
        // Categories load asynchronously, so the wait lasts until the adapter has items.
        settle { (options.adapter?.count ?: 0) > 0 }
        // The position is found in the adapter by each item's toString, before the drop-down is
        // opened.
        val position = (0 until options.adapter.count).first { options.adapter.getItem(it).toString() == name }
        options.showDropDown()
        settle { options.isPopupShowing }
        val popup: ListPopupWindow = ShadowListPopupWindow.getLatestListPopupWindow()
        // Clicking the popup row at that position fills the text field with the chosen category.
        popup.performItemClick(position)
        assertEquals(name, options.text.toString())
    }

    /**
     * A pull-down gesture on the list, as a finger makes it. SwipeRefreshLayout calls its listener
     * from the spinner's View.onAnimationEnd, which only drawing runs; Robolectric does not draw,
     * so that step is run here.
     */
    private fun swipeDown(swipe: SwipeRefreshLayout) {
        // Waits until the layout has a height and no refresh is already running.
        settle { swipe.height > 0 && !swipe.isRefreshing }
        val x = swipe.width / 2f
        val start = SystemClock.uptimeMillis()
        // Down at y=20, then ten moves 16 ms apart, each 80 px further, then up at y=820: an 800
        // px pull.
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 20f, 0))
        for (step in 1..10) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, 20f + step * 80f, 0))
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, 820f, 0))
        // A long enough pull must leave the layout refreshing once the finger lifts.
        assertTrue(swipe.isRefreshing)
        // The spinner is taken to be the first ImageView child of the layout.
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it is ImageView }
        // onAnimationEnd is protected on View, so it is looked up on View itself and made
        // accessible before being invoked on the spinner.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }
}
