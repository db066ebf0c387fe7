/*
 * Tests the home feed screen: its list of posts, the post composer with its causes and image
 * uploads, the overflow delete and the handling of server failures. Posts are seeded with the
 * app's own Retrofit service, using a token from apiToken. The app is then logged in, and the feed
 * is found as a HomeFeedFragment child of the HomeFragment in container_home. Results are checked
 * both on the rows, through their adapters and bindings, and by reading the feed back from the
 * server with the token the app stored. Failure cases stop the server or run code inside offline.
 */
package com.bridavo.socialpillars

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.causes.CauseAdapter
import com.bridavo.socialpillars.databinding.FeedListItemsBinding
import com.bridavo.socialpillars.home.HomeFragment
import com.bridavo.socialpillars.home.feeds.CreatePost
import com.bridavo.socialpillars.home.feeds.HomeFeedFragment
import com.bridavo.socialpillars.home.feeds.HomeFeedViewModel
import com.bridavo.socialpillars.home.feeds.PostBody
import com.bridavo.socialpillars.home.feeds.PostContent
import com.bridavo.socialpillars.home.feeds.PostImageUrl
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.utils.ImageGallery
import com.bridavo.socialpillars.utils.ListViewHolder
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.google.android.material.chip.Chip
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.zeuskartik.mediaslider.MediaSliderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Instant

class FeedTest : AppTest() {

    @Test
    fun feedListsPostsNewestFirstWithCausesImagesAndGallery() {
        val token = apiToken()
        val service = RetrofitClientInstance.buildService()
        service.sendPost(CreatePost(listOf("1"), content("Older post", emptyList())), token).blockingGet()
        val images = listOf(upload(token, "a.png"), upload(token, "b.png"))
        service.sendPost(CreatePost(listOf("2", "3"), content("See https://example.org", images)), token).blockingGet()
        // Robolectric's clock starts near 1970, and the server stamped the posts with the real time.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())

        val home = logIn()
        val feed = feedList(home)
        // A non-null getChildAt(1) means both rows are laid out before they are read.
        waitFor { feed.adapter?.itemCount == 2 && feed.getChildAt(1) != null }
        val row = feed.getChildAt(0)
        val desc = row.findViewById<TextView>(R.id.feed_item_post_desc)
        assertEquals("See https://example.org", desc.text.toString().trim())
        assertEquals("https://example.org", (desc.text as android.text.Spanned).getSpans(0, desc.text.length, URLSpan::class.java)[0].url)
        assertEquals("Helping Hands", binding(feed, row).feedItemPostUserName.text.toString())
        // With the clock moved to real time, a post made moments ago reads 0 minutes ago.
        assertEquals("0 minutes ago", binding(feed, row).feedItemPostTimestamp.text.toString())
        assertEquals(listOf("Health", "Environment"), causeTitles(row))
        assertEquals("Older post", feed.getChildAt(1).findViewById<TextView>(R.id.feed_item_post_desc).text.toString().trim())
        assertEquals(listOf("Education"), causeTitles(feed.getChildAt(1)))

        // Checking a cause in the composer leaves the posts' causes unchecked.
        val composerCauses = feedFragment(home).requireView().findViewById<RecyclerView>(R.id.f_home_create_rv_tag)
        waitFor { composerCauses.childCount > 1 }
        (composerCauses.getChildAt(1) as TextView).performClick()
        // The composer's cause list and each post's cause list have their own CauseAdapter values,
        // so checking one must leave the other unchecked.
        assertTrue((composerCauses.adapter as CauseAdapter).values[1].checked)
        assertFalse((row.findViewById<RecyclerView>(R.id.feed_item_rv_tag).adapter as CauseAdapter).values[0].checked)

        // Tapping the second image opens the gallery at that image.
        val postImages = row.findViewById<RecyclerView>(R.id.feed_item_post_images)
        assertEquals(2, postImages.adapter!!.itemCount)
        postImages.getChildAt(1).performClick()
        val started = waitForStarted(home)
        assertEquals(ImageGallery::class.java.name, started.component!!.className)
        // The started intent is launched as a real activity to check where the gallery opens.
        // currentItem counts from 0 while the counter counts from 1, so index 1 shows 2 / 2.
        val gallery = Robolectric.buildActivity(ImageGallery::class.java, started).setup().get()
        assertEquals(1, (gallery as MediaSliderActivity).pager.currentItem)
        assertEquals("2 / 2", gallery.counter.text.toString())
    }

    /**
     * Attaches an uploaded picture, picks the second cause and sends some text. It then checks the
     * new row, the reset composer and the post the server stored. Cause index 1 goes out as id 2,
     * shown as Health, and the image URL points under the server's /media/images/.
     */
    @Test
    fun newPostSendsTextCausesAndUploadedImages() {
        val home = logIn()
        val fragment = feedFragment(home)
        val view = fragment.requireView()
        val causes = view.findViewById<RecyclerView>(R.id.f_home_create_rv_tag)
        // The adapter must hold 8 causes with at least two rows laid out, because the second row
        // is clicked below.
        waitFor { causes.adapter!!.itemCount == 8 && causes.childCount > 1 }

        // Pick the picture with the picker and let it upload.
        pickPicture(home, Color.GREEN) { view.findViewById<View>(R.id.home_bt_attactment).performClick() }
        val composerImages = view.findViewById<RecyclerView>(R.id.f_home_create_rv_images)
        waitFor { composerImages.adapter!!.itemCount == 1 }

        (causes.getChildAt(1) as TextView).performClick()
        view.findViewById<EditText>(R.id.f_home_create_et_post).setText("Food drive on Sunday")
        view.findViewById<Button>(R.id.home_bt_send_post).performClick()

        val feed = feedList(home)
        waitFor { feed.adapter?.itemCount == 1 && feed.getChildAt(0) != null }
        val row = feed.getChildAt(0)
        assertEquals("Food drive on Sunday", row.findViewById<TextView>(R.id.feed_item_post_desc).text.toString().trim())
        assertEquals(listOf("Health"), causeTitles(row))
        assertEquals(1, row.findViewById<RecyclerView>(R.id.feed_item_post_images).adapter!!.itemCount)
        // After a send the composer is emptied: no text, no images, and the cause chip unchecked.
        assertEquals("", view.findViewById<EditText>(R.id.f_home_create_et_post).text.toString())
        assertEquals(0, composerImages.adapter!!.itemCount)
        assertFalse((causes.getChildAt(1) as Chip).isChecked)

        val post = RetrofitClientInstance.buildService().getFeeds(0, 10, storedToken()).blockingGet().posts.single()
        assertEquals(listOf("2"), post.causeIds)
        assertEquals(1, post.images.size)
        assertTrue(post.images[0].startsWith(server.baseUrl() + "/media/images/"))
        // contains rather than equals lets the stored description carry markup around the text.
        assertTrue(post.description.contains("Food drive on Sunday"))
    }

    /**
     * Seeds two posts and deletes the newest one, row 0, through the first entry of its overflow
     * popup.
     */
    @Test
    fun overflowMenuDeletesPost() {
        val token = apiToken()
        val service = RetrofitClientInstance.buildService()
        service.sendPost(CreatePost(emptyList(), content("Keep me", emptyList())), token).blockingGet()
        service.sendPost(CreatePost(emptyList(), content("Delete me", emptyList())), token).blockingGet()
        val home = logIn()
        val feed = feedList(home)
        waitFor { feed.adapter?.itemCount == 2 && feed.getChildAt(0) != null }

        feed.getChildAt(0).findViewById<View>(R.id.feed_item_post_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's entries live in a ListView inside the latest popup window's content, found
        // by findListView. Clicking position 0 picks the first entry.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findListView()!!
        menu.performItemClick(menu.getChildAt(0), 0, 0)

        waitFor { feed.adapter?.itemCount == 1 && feed.childCount == 1 }
        assertEquals("Keep me", feed.getChildAt(0).findViewById<TextView>(R.id.feed_item_post_desc).text.toString().trim())
        val left = RetrofitClientInstance.buildService().getFeeds(0, 10, storedToken()).blockingGet().posts
        // The regex strips HTML tags, so <p>Keep me</p> compares as Keep me.
        assertEquals(listOf("Keep me"), left.map { it.description.replace(Regex("<[^>]+>"), "").trim() })
    }

    @Test
    fun feedRefusedWith403LogsOut() {
        val home = logIn()
        feedFragment(home)
        // The token ends at the server; the app is opened again.
        RetrofitClientInstance.buildService().logout(storedToken()).blockingGet()
        home.finish()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // HomeActivity is started with the intent the splash screen launched, as on a cold start.
        val again = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        // The refused feed sends the app back to the splash screen and finishes HomeActivity. It
        // also clears the login flag and the token, so the next splash goes on to MainActivity.
        val restart = waitForStarted(again)
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(again.isFinishing)
        assertFalse(Controller.appPreferences!!.getBooleanValue(AppConstants.PrefrenceConstants.IS_USER_LOGGED_IN))
        assertNull(Controller.appPreferences!!.getStringValue("user_token"))
        val next = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyTextSendsNothing() {
        val home = logIn()
        val view = feedFragment(home).requireView()
        val causes = view.findViewById<RecyclerView>(R.id.f_home_create_rv_tag)
        waitFor { causes.adapter!!.itemCount == 8 && causes.childCount > 1 }
        (causes.getChildAt(0) as TextView).performClick()
        view.findViewById<Button>(R.id.home_bt_send_post).performClick()
        // Real time passes so that any request the tap started can reach the server before the
        // checks run.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, RetrofitClientInstance.buildService().getFeeds(0, 10, storedToken()).blockingGet().posts.size)
        assertEquals(0, feedList(home).adapter!!.itemCount)
        assertTrue((causes.adapter as CauseAdapter).values[0].checked)
    }

    @Test
    fun anUploadReachesOnlyItsOwnComposerAndAFailedOneIsReported() {
        val home = logIn()
        val first = feedFragment(home)
        pickPicture(home, Color.GREEN) { first.requireView().findViewById<View>(R.id.home_bt_attactment).performClick() }
        waitFor { first.requireView().findViewById<RecyclerView>(R.id.f_home_create_rv_images).adapter!!.itemCount == 1 }

        // Away to the events and back: a new feed screen with an empty composer.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_events, 0)
        home.onBackPressed()
        // The feed fragment must be a new instance, different from first, with its list adapter
        // already set.
        waitFor { feedFragment(home) != first && feedList(home).adapter != null }
        val view = feedFragment(home).requireView()
        val images = view.findViewById<RecyclerView>(R.id.f_home_create_rv_images)
        assertEquals(0, images.adapter!!.itemCount)

        // With the server stopped, the next upload cannot succeed.
        server.stop()
        pickPicture(home, Color.RED) { view.findViewById<View>(R.id.home_bt_attactment).performClick() }
        waitForDialog("Couldn't upload the images at this moment")
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
        assertEquals(0, images.adapter!!.itemCount)
    }

    @Test
    fun aDeleteThatFailsKeepsThePostAndSaysSo() {
        RetrofitClientInstance.buildService().sendPost(CreatePost(emptyList(), content("Keep me", emptyList())), apiToken()).blockingGet()
        val home = logIn()
        val feed = feedList(home)
        waitFor { feed.getChildAt(0) != null }
        server.stop()
        feed.getChildAt(0).findViewById<View>(R.id.feed_item_post_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findListView()!!
        menu.performItemClick(menu.getChildAt(0), 0, 0)

        waitFor { ShadowToast.getTextOfLatestToast() == "Couldn't delete at this moment" }
        assertEquals(1, feed.adapter!!.itemCount)
    }

    @Test
    fun postsShowWhenTheCausesCannotBeLoaded() {
        val token = apiToken()
        RetrofitClientInstance.buildService().sendPost(CreatePost(listOf("1"), content("Still here", emptyList())), token).blockingGet()
        logIn()
        // The causes are asked for while no server answers; the posts afterwards.
        lateinit var viewModel: HomeFeedViewModel
        offline { viewModel = HomeFeedViewModel() }
        waitFor { viewModel.errorMessage.value == "Couldn't load the feed at this moment" }
        viewModel.getFeeds()
        // observeForever gives the LiveData an active observer for the rest of the test.
        viewModel.feedResponse.observeForever { }
        waitFor { viewModel.feedResponse.value?.size == 1 }
        assertEquals(emptyList<Any>(), viewModel.feedResponse.value!![0].causesInfo)
    }

    /**
     * Searches HomeFragment's child fragments for a HomeFeedFragment whose view exists. feed is
     * assigned inside the waitFor check so the instance found there is the one returned.
     */
    private fun feedFragment(home: HomeActivity): HomeFeedFragment {
        var feed: HomeFeedFragment? = null
        waitFor {
            val homeFragment = topFragment(home, R.id.container_home) as? HomeFragment
            feed = homeFragment?.childFragmentManager?.fragments?.filterIsInstance<HomeFeedFragment>()?.firstOrNull { it.view != null }
            feed != null
        }
        return feed!!
    }

    private fun feedList(home: HomeActivity): RecyclerView =
        feedFragment(home).requireView().findViewById(R.id.home_rv_feed)

    /**
     * The row's view holder is a ListViewHolder, whose binding is cast to the feed item's binding.
     */
    private fun binding(feed: RecyclerView, row: View) =
        (feed.getChildViewHolder(row) as ListViewHolder).binding as FeedListItemsBinding

    /**
     * Reads the cause titles a row shows from its adapter's values rather than from the views.
     */
    private fun causeTitles(row: View): List<String> =
        (row.findViewById<RecyclerView>(R.id.feed_item_rv_tag).adapter as CauseAdapter).values.map { it.title }

    /**
     * Searches depth-first: returns the view itself if it is a ListView, otherwise the first
     * ListView found among its children in order, or null.
     */
    private fun View.findListView(): ListView? = this as? ListView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findListView() } }

    private fun storedToken() = "Bearer " + Controller.appPreferences!!.getStringValue("user_token")

    /**
     * Wraps the text in a <p> element and each image URL in a PostImageUrl, the shape sendPost
     * takes.
     */
    private fun content(text: String, images: List<String>) =
        PostContent(PostBody(images.map { PostImageUrl(it) }, "<p>$text</p>"))

    /** A token of the seeded NGO account, got through the app's login call. */
    private fun apiToken(): String {
        // Logs in with a synchronous execute() call; body()!! fails the test if the login is
        // refused.
        val body = JsonObject().apply {
            addProperty("email", NGO_EMAIL)
            addProperty("password", NGO_PASSWORD)
        }
        return "Bearer " + RetrofitClientInstance.buildService().login(body).execute().body()!!.token
    }
}
