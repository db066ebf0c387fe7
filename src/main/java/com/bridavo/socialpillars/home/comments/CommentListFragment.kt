/*
 * Shows the comment thread for one post and lets the user add comments or reply to a chosen
 * comment. The post id from the arguments builds a CommentsViewModel, and its comments LiveData
 * feeds the adapter. Adapter taps either delete, like, load a comment's replies, or mark a comment
 * as the reply target held in parentCommentId and shown in the tvRootComment banner. Sending a
 * message passes that target as the parent and then clears it. The result is reported back through
 * addCommentStatus.
 */
package com.bridavo.socialpillars.home.comments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentCommentsBinding
import com.bridavo.socialpillars.utils.hideKeyword
import com.garnerio.utilitybox.utility.UiHelper

class CommentListFragment : Fragment() {

    private lateinit var viewModel: CommentsViewModel
    private lateinit var viewBinding: FragmentCommentsBinding
    private var progressDialog: ProgressDialog? = null
    private var parentCommentId: String? = null
    /**
     * The adapter is built at construction, but its lambdas only touch viewModel and viewBinding
     * when a row is tapped, which is after onViewCreated has set both.
     */
    private val adapter = CommentAdapter().deleteComment { id ->
        viewModel.deleteComments(id)
    }.commentLike { commentsNetwork ->
        viewModel.likeComments(commentsNetwork)
    }.replyComment { itemId, commentId, hasReply, parentComment ->
        if (hasReply) {
            // A comment that already has replies opens its thread instead of becoming the reply
            // target, and any pending target is cancelled. For example, replyCounts 3 loads the
            // replies, while replyCounts 0 shows the comment text in the banner so the next send
            // is posted under it.
            viewModel.getReplies(commentId)
            viewBinding.tvRootComment.text = null
            viewBinding.tvRootComment.visibility = View.GONE
            parentCommentId = null
        } else {
            viewBinding.tvRootComment.text = parentComment
            viewBinding.tvRootComment.visibility = View.VISIBLE
            parentCommentId = commentId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        progressDialog = ProgressDialog(requireContext())
        progressDialog!!.setMessage("Please wait .....")
        viewBinding = FragmentCommentsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are required: without them viewModel stays uninitialized and the observer
        // below throws.
        arguments?.apply {
            val postId = getString("postId", "")
            val commentId = getString("commentId", null)

            // The custom factory is needed because CommentsViewModel takes the post id; the
            // provider reuses an existing instance scoped to this fragment and calls the factory
            // only when none exists.
            viewModel = ViewModelProvider(this@CommentListFragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = CommentsViewModel(postId) as T
            }).get(CommentsViewModel::class.java)
        }
        viewBinding.rvComments.adapter = adapter
        viewModel.comments.observe(viewLifecycleOwner) { list ->
            (viewBinding.rvComments.adapter as CommentAdapter).setData(list)
        }
        viewBinding.ivSend.setOnClickListener {
            // Only non-blank text is sent. The input is not cleared here but when addCommentStatus
            // reports success, so a failed send keeps the typed message.
            if (!viewBinding.tvChatMessage.text.toString().isNullOrBlank()) {
                viewModel.addComments(viewBinding.tvChatMessage.text.toString(), parentCommentId)
                viewBinding.tvRootComment.text = null
                viewBinding.tvRootComment.visibility = View.GONE
                parentCommentId = null
            }
            this.view?.hideKeyword()
        }
        // Tapping the banner cancels the reply, so the next message becomes a top-level comment.
        viewBinding.tvRootComment.setOnClickListener {
            viewBinding.tvRootComment.text = null
            viewBinding.tvRootComment.visibility = View.GONE
            parentCommentId = null
        }

        // True clears the input; false shows an alert and leaves the text in place for another
        // try.
        viewModel.addCommentStatus.observe(viewLifecycleOwner) {
            if (it)
                viewBinding.tvChatMessage.text = null
            else
                UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), "Couldn't send the comment at this moment")
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), it)
        }
    }
}
