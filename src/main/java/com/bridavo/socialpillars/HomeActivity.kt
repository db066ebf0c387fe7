/*
 * Runs the main screen: a navigation drawer whose items swap fragments into a single container,
 * with the toolbar title updated to match. Two fields drive the back button. isHomeScreen records
 * whether the home fragment is showing, and fragScreenCount counts detail screens opened through
 * onDetailScreenOpen. On creation the activity starts an asynchronous tag request that fills
 * allTages. The drawer header is refreshed from stored preferences on resume and each time the
 * drawer opens. Logout sends a server request, clears stored login data and returns to
 * MainActivity.
 */
package com.bridavo.socialpillars

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.bridavo.socialpillars.events.EventsFragment
import com.bridavo.socialpillars.home.HomeFragment
import com.bridavo.socialpillars.models.tags.GetAllTags
import com.bridavo.socialpillars.models.tags.TagWithSelection
import com.bridavo.socialpillars.profile.ProfileFragment
import com.bridavo.socialpillars.projects.ProjectsFragment
import com.bridavo.socialpillars.requirement.RequirementListFragment
import com.bridavo.socialpillars.utils.CommonTasks
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.utils.downloadImage
import com.bridavo.socialpillars.volunteer.list.VolunteerFragment
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.helper_methods.FragmentHelper
import com.garnerio.utilitybox.utility.MyCirclure
import com.garnerio.utilitybox.utility.UiHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener{

    /**
     * Only showHomeFragment sets this to true, and every other drawer destination sets it to
     * false. onBackPressed uses it to choose between returning home and asking to exit.
     */
    private var isHomeScreen: Boolean = false
    /**
     * onDetailScreenOpen raises this and onBackPressed lowers it, one per back-stack pop. For
     * example, after two detail screens the count is 2, so two back presses pop them both and the
     * third reaches the home or exit logic.
     */
    var fragScreenCount: Int = 0
    /**
     * This is assigned only when the tag request succeeds. Reading it before that, or after a
     * failed request, throws UninitializedPropertyAccessException.
     */
    lateinit var allTages: ArrayList<TagWithSelection>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setSupportActionBar must run before setToolBar, because the drawer toggle attaches to
        // the same toolbar. The home fragment is shown without waiting for the tag request.
        setContentView(R.layout.activity_home)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setToolBar()

        getTagList()
        showHomeFragment()
    }

    private fun getTagList() {

        val retrofitInstance = RetrofitClientInstance.buildService()

        // Controller.appPreferences must already be set, or the !! throws. Work runs on the io
        // scheduler and the result arrives on the main thread, so allTages is written on the UI
        // thread. Errors are only printed.
        retrofitInstance.getTags(0, 20, AppConstants.BEARER + Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_TOKEN))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                createTagList(list)
            }, Throwable::printStackTrace)
    }

    /**
     * This builds a new list on every call, replacing the old one, and each tag starts unselected.
     */
    private fun createTagList(list: GetAllTags?) {

        allTages = ArrayList()

        for(tag in list!!.results){
            allTages.add(TagWithSelection(false, tag))
        }
    }

    fun onDetailScreenOpen(title: String){
        // Each call must be matched by a back press that pops one fragment, or the count and the
        // back stack drift apart.
        fragScreenCount += 1
    }

    private fun setToolBar(){
        // Refreshing the header on every drawer open shows preference changes made while the
        // activity was already resumed.
        val toggle = object : ActionBarDrawerToggle(
                this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                updateProfile()
            }
        }
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState()

        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

    }

    /**
     * Each fragment destination clears isHomeScreen, sets the toolbar title and puts its fragment
     * into container_home. The drawer is closed for every item, and returning true marks the item
     * as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.nav_home -> {
                showHomeFragment()
            }
            R.id.nav_events -> {
                isHomeScreen = false

                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.menu_events)

                FragmentHelper().openFragmentNoBackOnlyAnimation(this, R.id.container_home, EventsFragment(), "fade_in")
            }
            R.id.nav_projects -> {
                isHomeScreen = false

                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.menu_projects)

                FragmentHelper().openFragmentNoBackOnlyAnimation(this, R.id.container_home, ProjectsFragment(), "fade_in")
            }
            R.id.nav_requirements -> {
                isHomeScreen = false

                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.menu_requirements)

                FragmentHelper().openFragmentNoBackOnlyAnimation(this, R.id.container_home, RequirementListFragment(), "fade_in")

            }
            R.id.nav_profile -> {
                isHomeScreen = false

                findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.menu_profile)

                FragmentHelper().openFragmentNoBackOnlyAnimation(this, R.id.container_home, ProfileFragment(), "fade_in")
            }
            R.id.nav_logout -> {

                // logutUser runs only on the positive button; the negative callback does nothing
                // here.
                UiHelper.showTwoButtonDialogWithCallBack(this,
                        getString(R.string.alert_are_you_sure),
                        getString(R.string.alert_do_you_want_logout),
                        getString(R.string.alert_no),
                        getString(R.string.alert_yes),
                        true,
                        object : UiHelper.OnTwoButtonDialogClickListener{
                            override fun onDialogPositiveButtonClick(dialog: Dialog) {

                                logutUser()
                            }

                            override fun onDialogNegativeButtonClick(dialog: Dialog) {

                            }
                        }
                )


            }
            R.id.nav_pernament_vol -> {

                openPermanentVolunteer()
            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    private fun logutUser() {

        val retrofitInstance = RetrofitClientInstance.buildService()

        // The token is read and the header built before clearLoginData runs, so the request still
        // carries it. The request is not awaited, so the user is logged out locally even if the
        // server call fails.
        retrofitInstance.logout(AppConstants.BEARER + Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_TOKEN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, Throwable::printStackTrace)


        CommonTasks().clearLoginData()

        startActivity(Intent(this, MainActivity::class.java))
        // finish removes this activity, so pressing back from MainActivity does not return to the
        // logged-in screen.
        finish()
    }

    private fun showHomeFragment(){
        isHomeScreen = true

        val navigationView: NavigationView = findViewById(R.id.nav_view)
        val menu = navigationView.getMenu()
        // Index 0 is checked, which relies on the home entry being first in the drawer menu.
        val menuItem = menu.getItem(0)
        menuItem.setChecked(true)

        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.app_name)

        FragmentHelper().openFragmentNoBackOnlyAnimation(this, R.id.container_home, HomeFragment(), "fade_in")
    }

    /**
     * Back is handled in this order: close the drawer, pop a counted detail screen, go home from
     * another destination, and only on home ask to exit. For example, on Events with a count of 0,
     * the first press shows home and the second shows the exit dialog.
     */
    override fun onBackPressed() {

        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {

            if(fragScreenCount > 0){
                fragScreenCount -= 1
                supportFragmentManager.popBackStackImmediate()
            }else{

                if(!isHomeScreen){
                    showHomeFragment()
                }else {
                    UiHelper.showTwoButtonDialogWithCallBack(this,
                            getString(R.string.alert_are_you_sure),
                            getString(R.string.alert_do_you_want_exit),
                            getString(R.string.alert_no),
                            getString(R.string.alert_yes),
                            true,
                            object : UiHelper.OnTwoButtonDialogClickListener{
                                override fun onDialogPositiveButtonClick(dialog: Dialog) {

                                    finish()
                                }

                                override fun onDialogNegativeButtonClick(dialog: Dialog) {

                                }
                            }
                    )

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume picks up profile changes made in other screens.
        updateProfile()
    }

    private fun updateProfile(){
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        // The header is the first header view of the drawer. Name, email and image URL are read
        // from preferences on each call rather than cached.
        val headerView = navigationView.getHeaderView(0)

        val name = headerView.findViewById<View>(R.id.home_menu_user_name) as TextView
        name.setText(Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_NAME))

        val email = headerView.findViewById<View>(R.id.home_menu_user_email) as TextView
        email.setText(Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_EMAIL))

        val image = headerView.findViewById<View>(R.id.home_menu_user_image) as MyCirclure
        downloadImage(image, Controller.appPreferences!!.getStringValue(AppConstants.PrefrenceConstants.USER_IMAGE_URL))
    }

    private fun openPermanentVolunteer(){
        // This clears isHomeScreen like the other drawer destinations, so back returns to home
        // first.
        isHomeScreen = false

        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.menu_pern_volunteer)

        FragmentHelper().openFragmentNoBackOnlyAnimation(this, R.id.container_home, VolunteerFragment(), "fade_in")
    }
}
