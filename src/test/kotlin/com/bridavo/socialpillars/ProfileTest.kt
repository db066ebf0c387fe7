/*
 * Drives the organisation profile screen, opened from HomeActivity's drawer, against the test
 * server. The same profile is read and written directly through the Retrofit service, both to set
 * up state and to check what a save sent. Tests usually log in, seed the stored causes with
 * updateCausesForNGO, then call openProfile, which waits until the name and all eight cause chips
 * show before any field or chip is touched. A save runs through the toolbar's action_save item;
 * success starts HomeActivity with HomeFragment on top. Failures are produced by stopping the
 * server and are expected as dialogs while ProfileFragment stays on top.
 */
package com.bridavo.socialpillars

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.home.HomeFragment
import com.bridavo.socialpillars.models.Causes
import com.bridavo.socialpillars.models.profile.OrganizationUser
import com.bridavo.socialpillars.models.profile.toNetwork
import com.bridavo.socialpillars.profile.ProfileFragment
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.google.android.material.chip.Chip
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

// Real bitmaps, so the picked PNG is a real image and the logo shown can be looked at.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AppTest() {

    /**
     * Getters, so the service, orgId and bearer are rebuilt from the preferences on each use,
     * after logIn in every test that calls them.
     */
    private val api get() = RetrofitClientInstance.buildService()
    private val orgId get() = Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_ID)!!
    /**
     * The header value passed to each API call: the BEARER prefix joined to the stored token.
     */
    private val bearer get() = AppConstants.BEARER + Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_TOKEN)

    @Test
    fun editAFieldAndTheCausesThenSaveReachesTheServerAndReturnsHome() {
        val home = logIn()
        // The organisation already works for Education.
        val stored = api.getNGOProfile(orgId, bearer).blockingGet()
        // Seeds Education (id 1) as the only checked cause by copying the fetched profile with a
        // one-cause OrganizationUser, so the screen starts with exactly one chip checked.
        api.updateCausesForNGO(bearer, orgId,
            stored.copy(organizationUser = OrganizationUser(listOf(Causes("Education", "1", true)))).toNetwork()).blockingGet()

        openProfile(home)
        // The URL field is filled from the server's profile; this checks the load before anything
        // is edited.
        assertEquals("https://helpinghands.example", field(home, R.id.f_profile_url).text.toString())
        assertTrue(chip(home, "Education").isChecked)
        assertFalse(chip(home, "Health").isChecked)

        field(home, R.id.f_profile_vision).setText("Clean water for every village")
        // Checking Health and unchecking Education should leave only cause id 2, as asserted after
        // the save.
        chip(home, "Health").performClick()
        chip(home, "Education").performClick()
        val save = home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_save)
        assertTrue(save.isVisible)
        // performIdentifierAction runs the save item as a tap would, after its visibility was
        // checked.
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)

        assertEquals(HomeActivity::class.java.name, waitForStarted(home).component!!.className)
        waitFor { topFragment(home, R.id.container_home) is HomeFragment }
        val saved = api.getNGOProfile(orgId, bearer).blockingGet()
        assertEquals("Clean water for every village", saved.vision)
        // The name was not edited, so it must come back unchanged next to the new vision.
        assertEquals("Helping Hands", saved.organizationName)
        assertEquals(listOf("2"), saved.organizationUser.causesInfo!!.map { it.id })
    }

    @Test
    fun aCauseCheckedInTheFeedsComposerLeavesTheProfileWithTheNgosCauses() {
        val home = logIn()
        val stored = api.getNGOProfile(orgId, bearer).blockingGet()
        api.updateCausesForNGO(bearer, orgId,
            stored.copy(organizationUser = OrganizationUser(listOf(Causes("Health", "2", true)))).toNetwork()).blockingGet()
        // The composer's tag list appears asynchronously on the home screen, so the test waits for
        // it before tapping.
        waitFor { home.findViewById<RecyclerView>(R.id.f_home_create_rv_tag) != null }
        clickRowWithText(home.findViewById(R.id.f_home_create_rv_tag), "Health")

        openProfile(home)
        // The tap in the composer must not change the profile: it still shows only the seeded
        // Health, and saving writes back exactly id 2.
        assertTrue(chip(home, "Health").isChecked)
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        waitForStarted(home)
        assertEquals(listOf("2"), api.getNGOProfile(orgId, bearer).blockingGet().organizationUser.causesInfo!!.map { it.id })
    }

    @Test
    fun registrationNumbersCanBeTypedOnlyWhileEmpty() {
        val home = logIn()
        openProfile(home)
        // Only the registration number is locked here, so the assertions expect the server's
        // profile to hold that number while PAN, 12A and 80G are empty.
        assertFalse(field(home, R.id.f_profile_registration_number).isFocusableInTouchMode)
        assertTrue(field(home, R.id.f_profile_pancard).isFocusableInTouchMode)
        assertTrue(field(home, R.id.f_profile_twelve_a).isFocusableInTouchMode)
        assertTrue(field(home, R.id.f_profile_eighty_g).isFocusableInTouchMode)
        // Other fields stay editable whatever they hold.
        assertTrue(field(home, R.id.f_profile_name).isFocusableInTouchMode)
    }

    @Test
    fun pickedImageIsUploadedAsTheLogoAndShown() {
        val home = logIn()
        // The current logo URL is kept so the upload can be detected by the URL changing.
        val before = api.getNGOProfile(orgId, bearer).blockingGet().logo!!.fullSize
        openProfile(home)

        // pickPicture supplies a red image; the tap on the edit icon is passed in as the action
        // that opens the picker.
        pickPicture(home, Color.RED) { home.findViewById<ImageView>(R.id.f_profile_image_edit).performClick() }

        // Polls the server until the logo URL differs, since the upload finishes after the pick
        // returns.
        waitFor { api.getNGOProfile(orgId, bearer).blockingGet().logo!!.fullSize != before }
        val logo = api.getNGOProfile(orgId, bearer).blockingGet().logo!!.fullSize
        assertNotEquals(before, logo)
        assertTrue(logo.endsWith(".png"))
        // The screen now shows the red picture, cropped to a circle.
        waitFor { showsRed(home.findViewById(R.id.f_profile_image)) }
        // The drawer's header picks up the new logo when the drawer opens.
        home.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // The header is the navigation view's first header view; its image is checked only after
        // openDrawer.
        val header = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        waitFor { showsRed(header.findViewById(R.id.home_menu_user_image)) }
    }

    @Test
    fun aProfileThatCannotBeLoadedIsReportedAndSaveWaitsForIt() {
        val home = logIn()
        // Stopping the server before opening the profile makes the load fail.
        server.stop()
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        waitForDialog("Couldn't load the profile at this moment")
        // Saving with no profile loaded must do nothing: ProfileFragment stays on top instead of
        // the screen returning home.
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        assertTrue(topFragment(home, R.id.container_home) is ProfileFragment)
    }

    @Test
    fun aSaveThatFailsIsReportedAndTheProfileStays() {
        val home = logIn()
        openProfile(home)
        // The profile has already loaded, so only the save request fails.
        server.stop()
        // On a phone an error that no subscriber handles ends the app.
        val unhandled = mutableListOf<Throwable>()
        // Collects errors that reach RxJava's global handler, so the test can assert that none
        // escaped the save's subscriber. The finally block restores the default handler for later
        // tests.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
            waitForDialog("Couldn't save at this moment")
        } finally {
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), unhandled)
        assertTrue(topFragment(home, R.id.container_home) is ProfileFragment)
    }

    private fun showsRed(image: ImageView): Boolean {
        // A drawable that is not a BitmapDrawable, or no drawable at all, counts as not red.
        val bitmap = (image.drawable as? BitmapDrawable)?.bitmap ?: return false
        // Only the centre pixel is sampled, which a circular crop keeps.
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) == Color.RED
    }

    /** Opens the profile from the drawer and waits until the organisation's details and every cause are shown. */
    private fun openProfile(home: HomeActivity) {
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        waitFor { topFragment(home, R.id.container_home) is ProfileFragment }
        // Waiting for both the name and an item count of 8 means the profile and the cause list
        // have both loaded before a test reads fields or chips.
        waitFor {
            field(home, R.id.f_profile_name).text.toString() == "Helping Hands" &&
                (home.findViewById<RecyclerView>(R.id.f_profile_rv_tag).adapter?.itemCount ?: 0) == 8
        }
    }

    private fun field(home: HomeActivity, layoutId: Int): EditText =
        home.findViewById<TextInputLayout>(layoutId).editText!!

    /**
     * Only attached children are searched, and each is cast to Chip, so the list must hold only
     * chips. waitFor retries until a chip with exactly that title is laid out.
     */
    private fun chip(home: HomeActivity, title: String): Chip {
        val list = home.findViewById<RecyclerView>(R.id.f_profile_rv_tag)
        var found: Chip? = null
        waitFor {
            found = (0 until list.childCount).map { list.getChildAt(it) as Chip }.firstOrNull { it.text.toString() == title }
            found != null
        }
        return found!!
    }
}
