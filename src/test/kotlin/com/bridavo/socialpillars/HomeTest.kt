/*
 * Tests HomeActivity's navigation: the drawer and its header, the Home tabs, the tag list on the
 * project form, the order in which back closes things, and logout. Taps go through views as a
 * user's would. settle advances the main looper in frame-sized steps and calls the drawer's
 * computeScroll, so the drawer's open and close movement completes without any drawing. The
 * drawer's screens are found in container_home, and the forms opened over them in
 * container_home_full.
 */
package com.bridavo.socialpillars

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bridavo.socialpillars.events.EventsFragment
import com.bridavo.socialpillars.home.HomeFragment
import com.bridavo.socialpillars.home.feeds.HomeFeedFragment
import com.bridavo.socialpillars.loginSignup.LoginFragment
import com.bridavo.socialpillars.profile.ProfileFragment
import com.bridavo.socialpillars.projects.FragmentCreateProject
import com.bridavo.socialpillars.projects.ProjectsFragment
import com.bridavo.socialpillars.requirement.RequirementListFragment
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.volunteer.list.VolunteerFragment
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.adapter.rxjava2.HttpException
import java.time.Duration

class HomeTest : AppTest() {

    @Test
    fun drawerItemsOpenTheirScreensAndHeaderShowsTheUser() {
        val home = logIn()
        val header = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        openDrawer(home)
        assertEquals("Helping Hands", header.findViewById<TextView>(R.id.home_menu_user_name).text.toString())
        assertEquals(NGO_EMAIL, header.findViewById<TextView>(R.id.home_menu_user_email).text.toString())

        val screens = listOf(
            Triple(R.id.nav_events, EventsFragment::class, R.string.menu_events),
            Triple(R.id.nav_projects, ProjectsFragment::class, R.string.menu_projects),
            Triple(R.id.nav_requirements, RequirementListFragment::class, R.string.menu_requirements),
            Triple(R.id.nav_profile, ProfileFragment::class, R.string.menu_profile),
            Triple(R.id.nav_pernament_vol, VolunteerFragment::class, R.string.menu_pern_volunteer),
            Triple(R.id.nav_home, HomeFragment::class, R.string.app_name)
        )
        // Each entry holds the menu id, the fragment class expected on top of container_home and
        // the string resource of the toolbar title.
        for ((item, screen, title) in screens) {
            clickDrawerItem(home, item)
            waitFor { screen.isInstance(topFragment(home, R.id.container_home)) }
            // Screens are added over the ones before: each root hides them, and each but Home's takes their taps.
            val root = topFragment(home, R.id.container_home)!!.requireView()
            // An alpha of 255 means the root's background is fully opaque.
            assertTrue((root.background as? ColorDrawable)?.alpha == 255 && (root.isClickable || screen == HomeFragment::class))
            assertEquals(home.getString(title), home.findViewById<Toolbar>(R.id.toolbar).title.toString())
        }
    }

    @Test
    fun homeShowsFeedAndEventsTabsWithTheSelectedTitleColoured() {
        val home = logIn()
        waitFor { topFragment(home, R.id.container_home) is HomeFragment }
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(listOf("Your feed", "Upcoming events"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitFor { pageFragment(home) is HomeFeedFragment }
        assertFalse(home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_save).isVisible)
        assertFalse(home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_update).isVisible)

        (tabs.getTabAt(1)!!.customView!!.parent as View).performClick()
        waitFor { pager.currentItem == 1 && pageFragment(home) is EventsFragment }
        val black = home.getColor(R.color.colorBlack)
        val grey = home.getColor(R.color.color_background_border_low)
        assertEquals(black, (tabs.getTabAt(1)!!.customView as TextView).currentTextColor)
        assertEquals(grey, (tabs.getTabAt(0)!!.customView as TextView).currentTextColor)
    }

    @Test
    fun createScreenShowsTheServersTags() {
        val home = logIn()
        clickDrawerItem(home, R.id.nav_projects)
        waitFor { topFragment(home, R.id.container_home) is ProjectsFragment }
        home.findViewById<View>(R.id.project_add_new).performClick()
        waitFor { topFragment(home, R.id.container_home_full) is FragmentCreateProject }
        val tags = home.findViewById<RecyclerView>(R.id.projects_tag_recyleView)
        // The first page of the server's tags: 20 of its 24.
        waitFor { tags.adapter!!.itemCount == 20 && tags.childCount > 0 }
        assertEquals("animals", (tags.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun backClosesDrawerThenDetailScreenThenReturnsHomeThenAsksToExit() {
        val home = logIn()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        clickDrawerItem(home, R.id.nav_projects)
        waitFor { topFragment(home, R.id.container_home) is ProjectsFragment }
        home.findViewById<View>(R.id.project_add_new).performClick()
        waitFor { topFragment(home, R.id.container_home_full) is FragmentCreateProject }
        assertEquals(1, home.fragScreenCount)

        openDrawer(home)
        home.onBackPressed()
        // settle runs the drawer's closing so that isDrawerOpen reflects the end state.
        settle(home)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(topFragment(home, R.id.container_home_full) is FragmentCreateProject)

        home.onBackPressed()
        waitFor { topFragment(home, R.id.container_home_full) == null }
        assertEquals(0, home.fragScreenCount)
        assertTrue(topFragment(home, R.id.container_home) is ProjectsFragment)

        home.onBackPressed()
        waitFor { topFragment(home, R.id.container_home) is HomeFragment }
        assertEquals(home.getString(R.string.app_name), home.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertFalse(home.isFinishing)

        home.onBackPressed()
        val exit = waitForDialog(home.getString(R.string.alert_do_you_want_exit))
        exit.findViewById<Button>(com.bridavo.utilitybox.R.id.alert_cancel).performClick()
        settle(home)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        waitForDialog(home.getString(R.string.alert_do_you_want_exit))
            .findViewById<Button>(com.bridavo.utilitybox.R.id.alert_continue).performClick()
        waitFor { home.isFinishing }
    }

    @Test
    fun logoutAsksThenEndsTheTokenAtTheServerAndOpensLogin() {
        val home = logIn()
        val token = Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_TOKEN)!!
        val api = RetrofitClientInstance.buildService()

        clickDrawerItem(home, R.id.nav_logout)
        waitForDialog(home.getString(R.string.alert_do_you_want_logout))
            .findViewById<Button>(com.bridavo.utilitybox.R.id.alert_cancel).performClick()
        settle(home)
        assertFalse(home.isFinishing)
        // blockingGet throws on an error response, so this call passing shows that the token is
        // still accepted.
        api.getTags(0, 20, AppConstants.BEARER + token).blockingGet()

        clickDrawerItem(home, R.id.nav_logout)
        waitForDialog(home.getString(R.string.alert_do_you_want_logout))
            .findViewById<Button>(com.bridavo.utilitybox.R.id.alert_continue).performClick()
        val login = waitForStarted(home)
        assertEquals(MainActivity::class.java.name, login.component!!.className)
        assertTrue(home.isFinishing)
        assertFalse(Controller.appPreferences!!.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN))
        assertNull(Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_TOKEN))
        // Each check returns false while the old token is still accepted and true once the server
        // answers 403. An HttpException with any other code also yields false.
        waitFor {
            try {
                api.getTags(0, 20, AppConstants.BEARER + token).blockingGet()
                false
            } catch (e: HttpException) {
                e.code() == 403
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, login).setup().get()
        waitFor { topFragment(main, R.id.container_login) is LoginFragment }
    }

    /** Idles through the frames of the drawer's slide (Robolectric draws nothing, so scroll it as a frame would). */
    private fun settle(home: HomeActivity) {
        // 40 steps of 16 ms advance 640 ms of looper time, with computeScroll called after each
        // step.
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }
    }

    /** Taps the toolbar's drawer button. */
    private fun openDrawer(home: HomeActivity) {
        // Returning when the drawer is already open lets callers use this helper whether the
        // drawer is open or closed.
        if (home.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) return
        // The drawer button is taken to be the toolbar's first ImageButton child.
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        settle(home)
        assertTrue(home.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
    }

    /** Opens the drawer and taps the row of [itemId], as a user would. */
    private fun clickDrawerItem(home: HomeActivity, itemId: Int) {
        openDrawer(home)
        val nav = home.findViewById<NavigationView>(R.id.nav_view)
        val title = nav.menu.findItem(itemId).title.toString()
        // FIND_VIEWS_WITH_TEXT matches any text containing the title, ignoring case, so retainAll
        // keeps only exact matches.
        val found = ArrayList<View>()
        waitFor {
            found.clear()
            nav.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
            found.retainAll { (it as TextView).text.toString() == title }
            // Rows below the screen's edge are not laid out: swipe the list up a little.
            if (found.isEmpty()) (nav.getChildAt(0) as RecyclerView).scrollBy(0, 50)
            found.isNotEmpty()
        }
        // The matched view holds the title text. Its parents are climbed until one has a click
        // listener, and that row is the one tapped.
        var row: View = found[0]
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        settle(home)
    }

    /** The pager's current page: the only one resumed (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT). */
    private fun pageFragment(home: HomeActivity): Fragment? =
        (topFragment(home, R.id.container_home) as HomeFragment).childFragmentManager.fragments.firstOrNull { it.isResumed }
}
