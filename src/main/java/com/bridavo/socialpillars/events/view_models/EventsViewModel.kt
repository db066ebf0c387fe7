/*
 * Loads one page of events. The server is asked for limit items starting at offset, using the
 * stored Bearer token, and the page's results are posted to getEventsList on the main thread.
 */
package com.bridavo.socialpillars.events.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventsViewModel : ViewModel() {
    val getEventsList = MutableLiveData<List<EventsResult>>()

    fun getEventsList(offset: Int, limit: Int) {
        val service = RetrofitClientInstance.buildService()
        service.getEvents(offset, limit,"Bearer ${Controller.appPreferences!!.getStringValue(
            "user_token")}")

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each call replaces the value rather than adding to it, so pages are not merged
                // here. On error only the stack trace is printed and nothing is posted.
                getEventsList.value = it.results
            }, { it.printStackTrace() })
    }
}
