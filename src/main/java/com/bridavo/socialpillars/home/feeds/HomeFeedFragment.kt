/*
 * Shows the home feed and a compose area for new posts, sharing HomeFeedViewModel with its host
 * activity. Feed, delete, cause, logout, error and image-upload results arrive as LiveData
 * observed against the view's lifecycle. Picked images come back through onActivityResult, are
 * uploaded through the view model and land in the image list. Sending combines the text, uploaded
 * image URLs and checked causes into one request, then puts the returned post at the top of the
 * shared feed. The uploadPending and deletingPostId fields link shared results to requests made
 * from this screen.
 */
package com.bridavo.socialpillars.home.feeds

import android.app.Activity.RESULT_OK
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.SplashActivity
import com.bridavo.socialpillars.causes.CauseAdapter
import com.bridavo.socialpillars.databinding.FragmentHomeFeedEventsBinding
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.utility.UiHelper
import com.opensooq.supernova.gligar.GligarPicker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeFeedFragment : Fragment() {
    lateinit var viewBinding: FragmentHomeFeedEventsBinding
     /**
      * Scoped to the activity, so its LiveData values can outlive this view and be replayed when
      * the view is created again.
      */
     val viewModel: HomeFeedViewModel by activityViewModels()

    private var progressDialog: ProgressDialog?=null
    /**
     * Set while this screen waits for its own upload or delete, so that a result left in the
     * shared view model from earlier is not taken as one.
     */
    private var uploadPending = false
    /**
     * Id of the post whose deletion is awaited. Only one is tracked, so a second delete before the
     * first reply replaces it.
     */
    private var deletingPostId: String? = null
    companion object {

        @JvmStatic
        fun newInstance(isPost: Boolean) = HomeFeedFragment().apply {
            this.arguments = Bundle().apply {
                    putBoolean("IS_POST", isPost)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Shown by uploadImage and dismissed when the imageUrl observer handles the result.
        progressDialog = ProgressDialog(requireContext()).apply {
            setMessage("Please wait .....")
        }
        viewBinding = FragmentHomeFeedEventsBinding.inflate(inflater,container,false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.homeBtSendPost.setOnClickListener {
            // Only an empty field is skipped; text made only of spaces is still sent.
            if (viewBinding.fHomeCreateEtPost.text.toString().isNotEmpty())
            sentPostNow(viewBinding.fHomeCreateEtPost.text.toString())
        }
        viewModel.getFeeds()
        viewModel.feedResponse.observe(viewLifecycleOwner,{
            // Each new feed list gets a fresh adapter over a mutable copy. Any item picked from
            // the overflow menu deletes that post.
            viewBinding.homeRvFeed.adapter = HomeFeedAdaptors(it.toMutableList(),this)
                .setClipListener { post, i, itemView ->
                        val popup = PopupMenu(requireContext(), itemView).apply {
                            menuInflater.inflate(R.menu.menu_feed_item_overflow, menu)
                            setOnMenuItemClickListener {
                                // Set before the call so that the itemDeleted observer can match
                                // the reply to this post.
                                deletingPostId = post.postId
                                viewModel.deletePost(post.postId)
                                true
                            }
                        }
                        popup.show()
            }
        })
        viewModel.itemDeleted.observe(viewLifecycleOwner,{ deleted ->
            val postId = deletingPostId ?: return@observe
            // Cleared before acting, so a replayed or repeated emission does nothing.
            deletingPostId = null
            if (deleted)
                (viewBinding.homeRvFeed.adapter as HomeFeedAdaptors).deleteItem(postId)
            else
                Toast.makeText(requireContext(), "Couldn't delete at this moment", Toast.LENGTH_LONG).show()
        })
        // Registered before the picker can be opened, so no upload result is missed.
        onCreatePostImageAdded()
        viewBinding.homeBtAttactment.setOnClickListener {
            // Request code 1 is matched in onActivityResult. At most 5 images can be picked.
            GligarPicker().requestCode( 1).withFragment(this).limit(5).show()
        }

        viewBinding.fHomeCreateRvImages.adapter = CreatePostImagesAdapter()
        viewBinding.fHomeCreateRvTag.adapter = CauseAdapter(canClip = false)
        viewModel.causes.observe(viewLifecycleOwner,{
             (viewBinding.fHomeCreateRvTag.adapter as CauseAdapter).setData(it)
        })
        // Closes the host activity and starts the splash screen.
        viewModel.onLogout.observe(viewLifecycleOwner,{
            if (it){
                (activity as HomeActivity).finish()
                startActivity(Intent(requireContext(), SplashActivity::class.java))
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner,{
            if (it != null) {
                UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), it)
                // Reset so that a replayed value does not show the dialog again; null is skipped
                // above.
                viewModel.errorMessage.value = null
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or foreign results are ignored.
        if (requestCode==1 && resultCode== RESULT_OK && data!=null){
            // If there is no "images" array in the extras, no upload starts.
            data.extras?.getStringArray("images")?.run {
                uploadImage(this.asList())
            }
        }
    }

    private fun uploadImage(list: List<String>){
        uploadPending = true
        progressDialog?.show()
        viewModel.uploadImage(list)
    }
    private fun onCreatePostImageAdded(){
        viewModel.imageUrl.observe(viewLifecycleOwner,{
            // Drops imageUrl values left over from earlier uploads or other screens.
            if (!uploadPending) return@observe
            uploadPending = false
            progressDialog?.dismiss()
            // A null value signals that the upload failed.
            if (it == null) {
                UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), "Couldn't upload the images at this moment")
                return@observe
            }
            Log.i("HomeFeedFragment", "onCreatePostImageAdded: ${it.size}")
            (viewBinding.fHomeCreateRvImages.adapter as CreatePostImagesAdapter).addItems(it)
        })
    }

    private fun sentPostNow(post: String){
        UiHelper.hideSoftKeyboard(requireActivity())
        val postImageUrl = getImageInfo()
        // Escapes the text as HTML and wraps each line in its own paragraph; the result is then
        // wrapped in one more paragraph.
        val postHtml = HtmlCompat.toHtml(SpannableString.valueOf(post),HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
        val postBodyString = "<p>$postHtml</p>"
        val createPost = CreatePost(getSelectedCauses(), PostContent(PostBody(postImageUrl,postBodyString)))
        // The token is read from preferences on every send and sent as a Bearer header.
        RetrofitClientInstance.buildService().sendPost(createPost, "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { posts ->
                viewBinding.fHomeCreateEtPost.text.clear()
                // A new adapter clears the attached images for the next post.
                viewBinding.fHomeCreateRvImages.adapter = CreatePostImagesAdapter()
                viewBinding.fHomeCreateRvImages.adapter?.notifyDataSetChanged()
                // The new post goes first. For example, feed [A, B] becomes [P, A, B], and setting
                // the value rebuilds the feed adapter through its observer.
                if (viewModel.feedResponse.value!=null){
                        val feed = viewModel.feedResponse.value!!.toMutableList()
                        feed.add(0,posts)
                        viewModel._feedResponse.value = feed
                }else {
                    viewModel._feedResponse.value = mutableListOf(posts)
                }
                // The next post starts with no cause checked.
                (viewBinding.fHomeCreateRvTag.adapter as CauseAdapter).values.forEach { it.checked = false }
                viewBinding.fHomeCreateRvTag.adapter?.notifyDataSetChanged()
            }, {
                // The reply can arrive after the fragment is detached, when requireContext would
                // throw.
                if (isAdded) UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), "Couldn't send the post at this moment")
            })
    }

    private fun getImageInfo() : List<PostImageUrl> {
        // Holds the URLs added by the upload observer.
        val images =
            (viewBinding.fHomeCreateRvImages.adapter as CreatePostImagesAdapter).imageList
        return images.map {
            PostImageUrl(it)
        }

    }

    private fun getSelectedCauses(): List<String>{
        // Ids of the checked causes; an empty list if none is checked.
        return (viewBinding.fHomeCreateRvTag.adapter as CauseAdapter).values.filter {it.checked}.map {
            it.id
        }
    }
}
