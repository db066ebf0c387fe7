/*
 * Backs the event create/edit screen. getEventsData turns an event JSON string into a
 * CreateEventDetail for the form, the create, project-create and update methods send the form to
 * the server, and uploadImage sends local image files. Each request builds the service, sends the
 * stored user_token as a Bearer header, runs on the io scheduler and posts its result on the main
 * thread. A successful save sets eventDetailUpdated and calls afterCreateEditEvent with true for a
 * create and false for an update. Failures post the throwable's message to requestFailed, and
 * uploaded image URLs arrive through imageUrl.
 */
package com.bridavo.socialpillars.events.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.bridavo.socialpillars.events.EditCreateEventFragment
import com.bridavo.socialpillars.models.events.CreateEventDetail
import com.bridavo.socialpillars.models.events.CreateEventDetailWithProject
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.custom_ui.CustomProgressBar

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditCreateEventViewModel : ViewModel() {
    /**
     * Prefills the form when an existing event is edited.
     */
    val eventDetail = MutableLiveData<CreateEventDetail>()
    /**
     * The event as returned by the server after a successful create or update.
     */
    val eventDetailUpdated = MutableLiveData<EventsResult>()
    /**
     * URLs from the most recent successful upload batch, replaced whole on each batch.
     */
    val imageUrl = MutableLiveData<List<String>>()
    /** The reason a create, update or image upload failed. */
    val requestFailed = MutableLiveData<String>()

    fun getEventsData(eventsResultString: String) {
        // The string must be JSON for an EventsResult. Its fields are copied into
        // CreateEventDetail in constructor order, with images taken from getImages().
        val event = Gson().fromJson(eventsResultString, EventsResult::class.java)
        eventDetail.value = CreateEventDetail(event.id,event.name,event.description,
            event.event_start_time,event.event_end_time,event.venue,event.need_volunteers,event.tags,event.getImages(),event.volunteerInfo)
    }

    fun createEvent(
        event: CreateEventDetail,
        onCreateEditEventsPage: EditCreateEventFragment.OnCreateEditEventsPage,
        progressBar: CustomProgressBar

    ) {
        val service = RetrofitClientInstance.buildService()

        // The token is read at call time, so Controller.appPreferences must already be set, or the
        // !! throws before any request is made.
        service.createEvents(
            "Bearer ${Controller.appPreferences!!.getStringValue(
                "user_token"
            )}", event
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                eventDetailUpdated.value = it
                progressBar.dismiss()
                onCreateEditEventsPage.afterCreateEditEvent(true, 0, it)
            }, {
                // On failure no callback runs and eventDetailUpdated keeps its old value; the
                // reason goes to requestFailed.
                progressBar.dismiss()
                requestFailed.value = it.message.toString()
            })
    }

    fun updateEvent(event: CreateEventDetail, progressBar: CustomProgressBar, refreshAfterUpdateInterface: EditCreateEventFragment.OnCreateEditEventsPage) {
        val service = RetrofitClientInstance.buildService()
        // An event without eventId throws here, before any request, so this path is only for
        // events the server already knows.
        service.updateEvents(
            "Bearer ${Controller.appPreferences!!.getStringValue(
                "user_token"
            )}",event.eventId!!,event
             )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                eventDetailUpdated.value = it
                progressBar.dismiss()
                // The false here is what tells the callback that this was an update rather than a
                // create.
                refreshAfterUpdateInterface.afterCreateEditEvent(false, 0, it)
                }, {
                // The fragment's requestFailed observer closes the progress dialog.
                requestFailed.value = it.message.toString()
            })
    }


    /**
     * Same flow as createEvent, but posts a CreateEventDetailWithProject through
     * createEventsProject. Success and failure are handled identically.
     */
    fun createEventForProject(
        eventDetails: CreateEventDetailWithProject,

        onCreateEditEventsPage: EditCreateEventFragment.OnCreateEditEventsPage,
        progressBar: CustomProgressBar

    ) {
        val service = RetrofitClientInstance.buildService()

        service.createEventsProject(
            "Bearer ${Controller.appPreferences!!.getStringValue(
                "user_token"
            )}", eventDetails
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                eventDetailUpdated.value = it
                progressBar.dismiss()
                onCreateEditEventsPage.afterCreateEditEvent(true, 0, it)
            }, {
                progressBar.dismiss()
                requestFailed.value = it.message.toString()
            })
    }

    fun uploadImage(imagePaths: List<String>) {
        val service = RetrofitClientInstance.buildService()

        val authToken =
            "Bearer " + Controller.appPreferences!!.getStringValue("user_token")
        // flatMap does not keep source order, so the URLs follow the order the uploads emit, which
        // need not match imagePaths. Through toList, one failed upload fails the whole batch:
        // imageUrl is not set and requestFailed is. An empty imagePaths posts an empty list.
        Observable.fromIterable(imagePaths).flatMap {
            val file = File(it)
            val requestBody = file.asRequestBody()
            // Each file goes in a form field named "file" under its own file name. asRequestBody
            // is called without a media type.
            val formPart = MultipartBody.Part.createFormData("file", file.name, requestBody)
            // Turns each upload's single response into an Observable so that flatMap can merge
            // them. flatMap subscribes to every upload without waiting for the one before.
            service.uploadImage(authToken, formPart).toObservable()
        }.toList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Keeps one URL per uploaded file, taken from each response's imageUrl.
                imageUrl.value = it.map { it.imageUrl }
            }, {
                requestFailed.value = it.message.toString()
            })

    }


}
