/*
 * Fetches volunteers through the Retrofit service on an IO thread and publishes each result on the
 * main thread into list, which both loaders share. Event volunteers arrive wrapped in
 * VolunteerModel and are unwrapped to EventUser. Permanent volunteers arrive as EventUser
 * directly. Both calls need Controller.appPreferences to be set, or the !! throws before any
 * request is made.
 */
package com.bridavo.socialpillars.volunteer.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bridavo.socialpillars.models.events.EventUser
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VolunteerViewModel : ViewModel() {
    val list = MutableLiveData<List<EventUser>>()

    /**
     * Set to true when loading either list fails; the list then keeps its previous value.
     */
    val isLoadFailed = MutableLiveData<Boolean>()

    fun getVolunteerList(eventId: String) {
        val service = RetrofitClientInstance.buildService()
        val token = "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}"

        service.getVolunteers(token, eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list.value = it.map { listModel -> listModel.userInfo } },
                { error -> isLoadFailed.value = true; error.printStackTrace() })
    }

    fun getPermanentVolunteerList() {
        val service = RetrofitClientInstance.buildService()
        val token = "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}"
        // A missing stored "user_id" throws here, before any network call.
        val id = Controller.appPreferences!!.getStringValue("user_id")!!

        service.getPermanentVolunteer(token, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list.value = it },
                { error -> isLoadFailed.value = true; error.printStackTrace() })
    }
}
