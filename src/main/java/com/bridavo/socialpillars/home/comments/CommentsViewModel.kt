/*
 * Loads the comments of one post or event and adds, deletes and likes them, choosing each endpoint
 * by isPost and publishing results through LiveData. Every request reads its token from
 * Controller.appPreferences, runs on the io scheduler, answers on the main thread and joins one
 * CompositeDisposable that onCleared clears. After a successful add, delete or like, the whole
 * list is fetched again through getComments. getReplies instead changes one element of the current
 * list and posts that same list again.
 */
package com.bridavo.socialpillars.home.comments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CommentsViewModel(private val itemId: String, val isPost: Boolean = true) : ViewModel() {
    /**
     * Replaced on each load, with isOwnComment set on every element.
     */
    val comments = MutableLiveData<List<CommentsNetwork>>()
    /**
     * True after a successful add and false after a failed one.
     */
    val addCommentStatus = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    /**
     * The first load starts when the view model is built, so no call is needed to get the list.
     */
    init {
        getComments()
    }

    private fun getComments() {
        val service = RetrofitClientInstance.buildService()
        // The stored token gets the "Bearer " prefix before it is sent.
        val token = "Bearer " + Controller.appPreferences!!.getStringValue("user_token")
        val user_id  = Controller.appPreferences!!.getStringValue("user_id")
        val call = if (isPost) {
            service.getPostComments(token, itemId)
        } else {
            service.getEventsComments(token, itemId)
        }

        disposables.add(call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                comments.value = it.items.map {
                    // With a stored user_id of "7", an item whose user.id is "7" gets isOwnComment
                    // true, and all other items get false.
                    it.copy(isOwnComment = it.user.id == user_id)
                }

            }, {
                errorMessage.value = "Couldn't load the comments at this moment"
            }))
    }

    fun addComments(message: String, parentCommentId: String?) {
        val service = RetrofitClientInstance.buildService()
        val token = Controller.appPreferences!!.getStringValue("user_token")
        disposables.add(service.addComments(
            "Bearer $token",
            AddCommentModel(
                message,
                if (isPost) null else itemId,
                if (isPost) itemId else null,
                parentCommentId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                addCommentStatus.value = true
                // The list is fetched again so that the new comment appears in it.
                getComments()
            }, {
                addCommentStatus.value = false
            }))
    }

    fun getReplies(id: String) {
        val service = RetrofitClientInstance.buildService()
        val token = "Bearer " + Controller.appPreferences!!.getStringValue("user_token")
        val user_id  = Controller.appPreferences!!.getStringValue("user_id")
        disposables.add(service.replies(token, id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                comments.value?.let {
                    // Only comments in the current list are searched, and nothing happens while
                    // that list is still null.
                    val comment = it.firstOrNull { it.id == id }
                    if (comment != null) {
                        // Only the first reply is kept; with none, no reply is shown.
                        comment.reply = response.items.firstOrNull()?.let { it.copy(isOwnComment = it.user.id == user_id) }
                    }
                    // The same list object is posted again because the change happened inside one
                    // element, and observers still get notified.
                    comments.value = it
                }
            }, {
                errorMessage.value = "Couldn't load the replies at this moment"
            }))
    }



    /**
     * This parameter hides the itemId property, so the id passed in is the one that gets deleted.
     */
    fun deleteComments(itemId: String) {
        val service = RetrofitClientInstance.buildService()
        val token = Controller.appPreferences!!.getStringValue("user_token")
        disposables.add(service.deleteComments("Bearer $token", itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getComments()
            }, {
                errorMessage.value = "Couldn't delete at this moment"
            }))
    }


    fun likeComments(comment: CommentsNetwork) {
        val service = RetrofitClientInstance.buildService()
        val token = "Bearer " + Controller.appPreferences!!.getStringValue("user_token")
        // The request body is built from the comment's own fields.
        val addCommentModel = AddCommentModel(comment.commentText,comment.eventId,comment.postId,comment.parentId)
        // isLiked decides the direction: a liked comment is unliked, and any other comment is
        // liked.
        val call = if (comment.isLiked) service.dislikeComment(token,comment.id,addCommentModel ) else service.likeComment(token,comment.id,addCommentModel)
        disposables.add(call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The list is fetched again so that isLiked and likeCounts show what the server
                // now holds.
                getComments()
            }, {
                errorMessage.value = "Couldn't change the like at this moment"
            }))
    }

    override fun onCleared() {
        // Pending requests are disposed, so their callbacks stop writing to the LiveData once the
        // view model is gone.
        disposables.clear()
    }

}
