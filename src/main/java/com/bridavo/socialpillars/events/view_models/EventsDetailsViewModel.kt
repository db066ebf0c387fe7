/*
 * Holds the event shown on the detail screen and deletes it. getEventsData parses the event JSON
 * into getEvents. delete sends the event id with the stored Bearer token and reports the outcome
 * on itemDeleted.
 */
package com.bridavo.socialpillars.events.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventsDetailsViewModel : ViewModel() {
    val getEvents = MutableLiveData<EventsResult>()
    val itemDeleted = MutableLiveData<Boolean>()

    fun getEventsData(eventsDetails: String) {
        getEvents.value = Gson().fromJson(eventsDetails,EventsResult::class.java)
    }

    fun delete(eventId: String) {
        val service = RetrofitClientInstance.buildService()
        service.deleteEvent(
            "Bearer ${Controller.appPreferences!!.getStringValue(
                "user_token"
            )}", eventId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both branches post a value, so each delete call gives observers exactly one
                // result: true on success and false on any error. The error itself is dropped.
                itemDeleted.value = true
            }, { itemDeleted.value = false; })

    }
}
