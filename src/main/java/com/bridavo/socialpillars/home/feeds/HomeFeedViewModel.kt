package com.bridavo.socialpillars.home.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridavo.socialpillars.models.Causes
import com.bridavo.socialpillars.models.ListResponse
import com.bridavo.socialpillars.utils.CommonTasks
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.utils.zipLiveData
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.adapter.rxjava2.HttpException
import java.io.File

/**
 * Loads posts and causes, deletes posts and uploads images. Every result is set on the main thread
 * through LiveData, and each call needs Controller.appPreferences to be set, or the !! throws
 * before any request.
 */
class HomeFeedViewModel : ViewModel() {
    val _feedResponse = MutableLiveData<List<Posts>>()
    val itemDeleted = MutableLiveData<Boolean>()
    /**
     * null when an upload failed.
     */
    val imageUrl = MutableLiveData<List<String>?>()
    private val _causes = MutableLiveData<List<Causes>>()
    val causes: LiveData<List<Causes>> = _causes

    private val _onLogout = MutableLiveData<Boolean>()
    val onLogout: LiveData<Boolean> = _onLogout

    /**
     * A failed load to show; the screen that shows it sets it back to null.
     */
    val errorMessage = MutableLiveData<String?>()
    private val disposables = CompositeDisposable()

    // Attaches to each post copies of the causes it references, so that the composer's checks
    // don't show on the posts
    val feedResponse: LiveData<List<Posts>> = zipLiveData(_feedResponse, _causes) { posts, causes ->
        posts.map { post ->
            post.copy(causesInfo = causes.filter { cause -> post.causeIds.contains(cause.id) }.map { it.copy(checked = false) })
        }
    }

    /**
     * Causes are requested once, at creation; call fetchCauses again to refresh them.
     */
    init {
        fetchCauses()
    }

    fun getFeeds() {
        disposables.add(RetrofitClientInstance.buildService()
                .getFeeds(
                        0,
                        1000,
                        "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            _feedResponse.value = response.posts
                        },
                        { throwable ->
                            if (throwable is HttpException) {
                                // Only a 403 clears login data and signals onLogout. Every other
                                // error is reported and the feed keeps its last value.
                                if (throwable.code() == 403) {
                                    CommonTasks().clearLoginData()
                                    _onLogout.value = true
                                    return@subscribe
                                }
                            }
                            errorMessage.value = "Couldn't load the feed at this moment"
                        }
                ))
    }

    /**
     * Any error sets false. Each set reaches observers, even when it repeats the previous value.
     */
    fun deletePost(postId: String) {
        disposables.add(RetrofitClientInstance.buildService()
                .deletePost(postId, "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { itemDeleted.value = true },
                        { itemDeleted.value = false }
                ))
    }

    /**
     * Sends each path as its own multipart "file" part. flatMap does not guarantee order, so URLs
     * can come back in a different order than imagePaths. toList emits only when every upload
     * succeeds; one failure loses all URLs and sets null. An empty list yields an empty URL list.
     */
    fun uploadImage(imagePaths: List<String>) {
        RetrofitClientInstance.buildService().run {
            // The token is read once and shared by every upload in this batch.
            val auth = "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}"
            disposables.add(Observable.fromIterable(imagePaths)
                    .flatMap {
                        val file = File(it)
                        // No media type is given, so the part carries no content type.
                        val requestBody = file.asRequestBody()
                        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
                        uploadImage(auth, filePart).toObservable()
                    }
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response ->
                                imageUrl.value = response.map { it.imageUrl }
                            },
                            {
                                imageUrl.value = null
                            }
                    ))
        }
    }

    /**
     * On an error causes keep their previous value, or become empty so that the feed still shows,
     * and the error is reported.
     */
    fun fetchCauses() {
        disposables.add(RetrofitClientInstance
                .buildService()
                .getCausesList("Bearer ${Controller.appPreferences!!.getStringValue("user_token")}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response: ListResponse<Causes> ->
                            _causes.value = response.items
                        },
                        {
                            _causes.value = _causes.value ?: listOf()
                            errorMessage.value = "Couldn't load the feed at this moment"
                        }
                ))
    }

    override fun onCleared() {
        disposables.clear()
    }

}
