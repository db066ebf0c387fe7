/*
 * Tests the comments screen opened from the first post on the home feed: listing, adding,
 * replying, liking and deleting comments, each checked both on screen and through the app's
 * Retrofit service. seedPost must run first in every test. It logs in the NGO account through the
 * API, keeps its bearer token in ngo and creates a post whose id goes into postId; comment and
 * serverComments both rely on these. Comments are seeded through the API before openComments logs
 * in through the UI and opens the screen. Rows are found by the text they show, and lists are read
 * back from the server to check order and counts.
 */
package com.bridavo.socialpillars

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.databinding.FeedListItemsBinding
import com.bridavo.socialpillars.home.HomeFragment
import com.bridavo.socialpillars.home.comments.AddCommentModel
import com.bridavo.socialpillars.home.comments.CommentListFragment
import com.bridavo.socialpillars.home.feeds.CreatePost
import com.bridavo.socialpillars.home.feeds.HomeFeedFragment
import com.bridavo.socialpillars.home.feeds.PostBody
import com.bridavo.socialpillars.home.feeds.PostContent
import com.bridavo.socialpillars.utils.ListViewHolder
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CommentsTest : AppTest() {
    /**
     * A new service is built on every access rather than kept in a field.
     */
    private val service get() = RetrofitClientInstance.buildService()
    /**
     * Holds "Bearer " plus the NGO's token, set by seedPost; being lateinit, any use before
     * seedPost throws.
     */
    private lateinit var ngo: String
    private lateinit var postId: String

    @Test
    fun listsCommentsAndAddsOne() {
        seedPost()
        comment(apiToken(PERSON_EMAIL), "From Ivy")
        val screen = openComments()
        waitFor { row(screen, "From Ivy") != null }
        // A comment written by another account shows no delete control, while the one sent from
        // this screen shows it.
        assertEquals(View.GONE, row(screen, "From Ivy")!!.findViewById<View>(R.id.comment_delete).visibility)

        send(screen, "Great work")
        waitFor { row(screen, "Great work") != null }
        assertEquals(View.VISIBLE, row(screen, "Great work")!!.findViewById<View>(R.id.comment_delete).visibility)
        // The input field is emptied once the message has been sent.
        assertEquals("", screen.findViewById<TextView>(R.id.tv_chat_message).text.toString())
        // The server lists newer comments first, so the one just sent comes before the seeded one.
        assertEquals(listOf("Great work", "From Ivy"), serverComments().map { it.commentText })
    }

    @Test
    fun replyPostsUnderTheComment() {
        seedPost()
        val question = comment(apiToken(PERSON_EMAIL), "Question?")
        val screen = openComments()
        waitFor { row(screen, "Question?") != null }
        row(screen, "Question?")!!.findViewById<View>(R.id.item_reply).performClick()
        val banner = screen.findViewById<TextView>(R.id.tv_root_comment)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("Question?", banner.text.toString())

        send(screen, "Answer")
        // A reply does not add a row of its own; it raises the count on its parent's reply label.
        waitFor { row(screen, "Question?")?.findViewById<TextView>(R.id.item_reply)?.text.toString() == "Replies (1)" }
        assertEquals(View.GONE, banner.visibility)
        assertEquals(listOf("Question?"), serverComments().map { it.commentText })
        assertEquals(listOf("Answer"), service.replies(ngo, question).blockingGet().items.map { it.commentText })
    }

    @Test
    fun commentWithRepliesShowsTheFirstReply() {
        seedPost()
        val first = comment(ngo, "Thanks all")
        comment(apiToken(PERSON_EMAIL), "Reply one", first)
        comment(apiToken(PERSON_EMAIL), "Reply two", first)
        val screen = openComments()
        waitFor { row(screen, "Thanks all") != null }
        val card = { row(screen, "Thanks all")!!.findViewById<View>(R.id.card_gchat_message_reply) }
        // The label shows the reply count, while the reply card stays hidden until the label is
        // tapped.
        assertEquals("Replies (2)", row(screen, "Thanks all")!!.findViewById<TextView>(R.id.item_reply).text.toString())
        assertEquals(View.GONE, card().visibility)

        row(screen, "Thanks all")!!.findViewById<View>(R.id.item_reply).performClick()
        waitFor { card().visibility == View.VISIBLE }
        assertTrue(texts(card()).contains("Reply two"))
        // Opening the replies of a comment that has some does not make that comment the reply
        // target.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_root_comment).visibility)
    }

    @Test
    fun likeTogglesLikeAndDislike() {
        seedPost()
        comment(apiToken(PERSON_EMAIL), "Like me")
        val screen = openComments()
        val like = { row(screen, "Like me")?.findViewById<TextView>(R.id.item_like)?.text.toString() }
        waitFor { like() == "Like" }

        row(screen, "Like me")!!.findViewById<View>(R.id.item_like).performClick()
        waitFor { like() == "Liked" }
        // Each tap flips the like, and the server's count follows: 1 after the first tap, 0 after
        // the second.
        assertEquals(1, serverComments().single().likeCounts)

        row(screen, "Like me")!!.findViewById<View>(R.id.item_like).performClick()
        waitFor { like() == "Like" }
        assertEquals(0, serverComments().single().likeCounts)
    }

    @Test
    fun deleteRemovesACommentOrTheReplyShownUnderIt() {
        seedPost()
        val parent = comment(ngo, "Parent")
        comment(ngo, "My reply", parent)
        comment(ngo, "Remove me")
        val screen = openComments()
        waitFor { row(screen, "Parent") != null }
        row(screen, "Parent")!!.findViewById<View>(R.id.item_reply).performClick()
        waitFor { texts(row(screen, "Parent")!!).contains("My reply") }

        // Deleting the reply shown in the card sets the label back to "Reply", hides the card and
        // removes the reply from the server.
        row(screen, "Parent")!!.findViewById<View>(R.id.reply_comment_delete).performClick()
        waitFor { row(screen, "Parent")!!.findViewById<TextView>(R.id.item_reply).text.toString() == "Reply" }
        assertEquals(View.GONE, row(screen, "Parent")!!.findViewById<View>(R.id.card_gchat_message_reply).visibility)
        assertEquals(0, service.replies(ngo, parent).blockingGet().items.size)

        row(screen, "Remove me")!!.findViewById<View>(R.id.comment_delete).performClick()
        waitFor { row(screen, "Remove me") == null }
        assertEquals(listOf("Parent"), serverComments().map { it.commentText })
    }

    @Test
    fun blankMessageSendsNothingAndCancelledReplyPostsTopLevel() {
        seedPost()
        val first = comment(ngo, "First")
        val screen = openComments()
        waitFor { row(screen, "First") != null }
        send(screen, "   ")
        // The pause and the idle give any request time to complete, so the unchanged count shows
        // that a whitespace-only message sent nothing.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, serverComments().size)

        // Tapping the reply banner cancels the reply.
        row(screen, "First")!!.findViewById<View>(R.id.item_reply).performClick()
        screen.findViewById<View>(R.id.tv_root_comment).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_root_comment).visibility)
        send(screen, "Top level")
        waitFor { row(screen, "Top level") != null }
        assertEquals(listOf("Top level", "First"), serverComments().map { it.commentText })
        assertEquals(0, service.replies(ngo, first).blockingGet().items.size)
    }

    @Test
    fun openingACommentsRepliesDropsTheReplyTarget() {
        seedPost()
        val lone = comment(ngo, "Lone")
        comment(ngo, "Answered", comment(ngo, "Asked"))
        val screen = openComments()
        waitFor { row(screen, "Asked") != null && row(screen, "Lone") != null }
        row(screen, "Lone")!!.findViewById<View>(R.id.item_reply).performClick()
        row(screen, "Asked")!!.findViewById<View>(R.id.item_reply).performClick()
        send(screen, "Top level")
        waitFor { row(screen, "Top level") != null }
        assertEquals(0, service.replies(ngo, lone).blockingGet().items.size)
    }

    /** Logs in, taps the comments of the post on the feed and returns the comments screen. */
    private fun openComments(): View {
        val home = logIn()
        var feed: RecyclerView? = null
        waitFor {
            // The feed lives in a child fragment of HomeFragment, and only a page whose view
            // exists is searched. The wait ends once that RecyclerView has laid out its first row.
            val pages = (topFragment(home, R.id.container_home) as? HomeFragment)?.childFragmentManager?.fragments
            feed = pages?.filterIsInstance<HomeFeedFragment>()?.firstOrNull { it.view != null }?.requireView()?.findViewById(R.id.home_rv_feed)
            feed?.getChildAt(0) != null
        }
        ((feed!!.getChildViewHolder(feed!!.getChildAt(0)) as ListViewHolder).binding as FeedListItemsBinding).tvComments.performClick()
        waitFor { topFragment(home, R.id.container_home) is CommentListFragment }
        return topFragment(home, R.id.container_home)!!.requireView()
    }

    private fun send(screen: View, message: String) {
        screen.findViewById<TextView>(R.id.tv_chat_message).text = message
        screen.findViewById<View>(R.id.iv_send).performClick()
    }

    /** The comment row showing [message], or null. */
    private fun row(screen: View, message: String): View? {
        val list = screen.findViewById<RecyclerView>(R.id.rv_comments)
        // A row matches when the second entry of texts(row) equals the message. Only rows
        // currently attached to the RecyclerView are searched, so a row that has scrolled out of
        // view gives null.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).getOrNull(1) == message }
    }

    private fun serverComments() = service.getPostComments(ngo, postId).blockingGet().items

    private fun seedPost() {
        ngo = apiToken(NGO_EMAIL)
        // The post is created with empty lists and a single HTML paragraph as its body.
        postId = service.sendPost(CreatePost(emptyList(), PostContent(PostBody(emptyList(), "<p>News</p>"))), ngo).blockingGet().postId
    }

    /** Adds a comment (or a reply under [parent]) through the app's API; returns its id. */
    private fun comment(token: String, message: String, parent: String? = null): String {
        val body = service.addComments(token, AddCommentModel(message, null, postId, parent)).blockingGet().body()
        // The response body is read as a map, and its "id" entry is the new comment's id.
        return (body as Map<*, *>)["id"] as String
    }

    private fun apiToken(email: String): String {
        val body = JsonObject().apply {
            addProperty("email", email)
            addProperty("password", NGO_PASSWORD) // both seeded accounts share it
        }
        // execute runs the login call synchronously, and the returned token is prefixed with
        // "Bearer " for the service calls that take it.
        return "Bearer " + service.login(body).execute().body()!!.token
    }
}
