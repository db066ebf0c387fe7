/*
 * Sends a new project to the server and reports the result through two LiveData fields:
 * addedProject gets the created project and createFailed gets the error message. The request runs
 * on the IO scheduler and its result arrives on the main thread, so both fields are set directly
 * through value. The progress dialog is only dismissed here, never shown.
 */
package com.bridavo.socialpillars.projects.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridavo.socialpillars.models.projects.CreateProjectRequest
import com.bridavo.socialpillars.models.projects.ProjectsResult
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateProjectViewModel : ViewModel() {
    val addedProject: MutableLiveData<ProjectsResult> = MutableLiveData()
    val createFailed: MutableLiveData<String> = MutableLiveData()

    fun createProject(projectDetails: CreateProjectRequest, progressBar: CustomProgressBar) {
        val retrofitClientInstance = RetrofitClientInstance.buildService()
        // The token is read from preferences on each call; if appPreferences is null, the non-null
        // assertion throws before any request is sent.
        retrofitClientInstance.createProject("Bearer ${Controller.appPreferences!!.getStringValue("user_token")}", projectDetails)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                progressBar.dismiss()
                addedProject.value = data
            }) {
                // On failure the dialog is closed, addedProject keeps its old value and
                // createFailed gets the reason.
                progressBar.dismiss()
                createFailed.value = it.message.toString()
            }
    }

}
