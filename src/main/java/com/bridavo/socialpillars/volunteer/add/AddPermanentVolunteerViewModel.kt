/*
 * Sends a volunteer to the server, as a new entry or as an edit, and exposes the request's
 * progress and outcome as LiveData. addEditVolunteer picks the add or edit call from the id. Both
 * calls read the bearer token and user id from Controller.appPreferences and set isDataUploading
 * true. They run the request on the IO scheduler and handle its result on the main thread. On
 * completion or error, isUploadFailed is set before isDataUploading goes false, which is the order
 * the observing fragment relies on.
 */
package com.bridavo.socialpillars.volunteer.add

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.ApiService
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AddPermanentVolunteerViewModel : ViewModel() {

    /**
     * Kept private and exposed read-only below, so only this class changes the upload state.
     */
    private val _isDataUploading = MutableLiveData<Boolean>()

    val isDataUploading:LiveData<Boolean> =_isDataUploading

    /**
     * Set before isDataUploading goes false: true when the request failed, false when it succeeded.
     */
    private val _isUploadFailed = MutableLiveData<Boolean>()

    val isUploadFailed: LiveData<Boolean> = _isUploadFailed

    // A volunteer without an id is new and gets added, otherwise it is edited
    @SuppressLint("CheckResult")
    fun addEditVolunteer(user: UserViewModel) {
        // Example: an id of null or "" adds the volunteer, while an id of "17" edits it.
        if (user.id.isNullOrEmpty()) {
            addVolunteerList(user)
        } else {
            editVolunteerList(user)
        }
    }

    @SuppressLint("CheckResult")
    fun addVolunteerList(user: UserViewModel) {
        // A service is built on each call, and the stored token is sent with a "Bearer " prefix;
        // the stored user_id must exist, or the assertion below throws.
        val apiService: ApiService = RetrofitClientInstance.buildService()
        val token = "Bearer " + Controller.appPreferences!!.getStringValue("user_token")
        val user_id: String? = Controller.appPreferences!!.getStringValue("user_id")
         // Set through value, which must happen on the main thread, before subscribing, so the
         // dialog shows even if the request fails at once.
         _isDataUploading.value = true

        // Network work runs on the IO scheduler, and the callbacks return to the main thread
        // because LiveData.value may only be set there.
        apiService.addPermanentVolunteer(token,user_id!!, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action{
                    // The failure flag is cleared before the uploading flag drops, so the fragment
                    // reports success.
                    _isUploadFailed.value = false
                    _isDataUploading.value = false
                },
                        Consumer<Throwable?> { throwable ->
                            // Marked failed before the flag goes false, so the fragment reports
                            // the failure instead of a finished save.
                            _isUploadFailed.value = true
                            _isDataUploading.value = false
                            throwable.printStackTrace()
                        })

    }

    @SuppressLint("CheckResult")
    fun editVolunteerList(user: UserViewModel) {
        val apiService: ApiService = RetrofitClientInstance.buildService()
        val token = "Bearer " + Controller.appPreferences!!.getStringValue("user_token")
        val user_id: String? = Controller.appPreferences!!.getStringValue("user_id")

        _isDataUploading.value = true


        // Same flow as addVolunteerList, but the user object carries a non-empty id.
        apiService.editPermanentVolunteer(token,user_id!!, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action{
                    // Same order as in addVolunteerList: the outcome is set first, then the
                    // uploading flag drops.
                    _isUploadFailed.value = false
                    _isDataUploading.value = false
                },
                        Consumer<Throwable?> { throwable ->
                            _isUploadFailed.value = true
                            _isDataUploading.value = false
                            throwable.printStackTrace()
                        })

    }

}
