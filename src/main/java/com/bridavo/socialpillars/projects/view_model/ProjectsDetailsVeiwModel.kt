/*
 * Holds one project for a details screen and sends edits of it to the server. getProjectsData
 * turns a JSON string into a ProjectsResult and publishes it at once through getProjectDetails.
 * updateProject sends a CreateProjectRequest for the given id and publishes the server's answer
 * through updatedProject, or the error message through updateFailed.
 */
package com.bridavo.socialpillars.projects.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.bridavo.socialpillars.models.projects.CreateProjectRequest
import com.bridavo.socialpillars.models.projects.ProjectsResult
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProjectsDetailsVeiwModel : ViewModel() {

    val getProjectDetails: MutableLiveData<ProjectsResult> = MutableLiveData()
    val updatedProject: MutableLiveData<ProjectsResult> = MutableLiveData()
    val updateFailed: MutableLiveData<String> = MutableLiveData()

     /**
      * Runs synchronously and sets value directly, so it must be called on the main thread;
      * malformed JSON makes Gson throw here.
      */
     fun getProjectsData(projectsDetails: String) {
        getProjectDetails.value = Gson().fromJson(projectsDetails, ProjectsResult::class.java)
    }

    fun updateProject(projectDetails: CreateProjectRequest, progressBar: CustomProgressBar, id: String) {
        val retrofitClientInstance = RetrofitClientInstance.buildService()
        // The id goes into the request along with the body; the progress dialog is dismissed in
        // both outcomes but never shown here.
        retrofitClientInstance.updateProject("Bearer ${Controller.appPreferences!!.getStringValue("user_token")}", id, projectDetails)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                progressBar.dismiss()
                // Only the update's observer gets the server's answer.
                updatedProject.value = data
            }) {
                // On failure the previously shown details stay in place, and the reason is given.
                progressBar.dismiss()
                updateFailed.value = it.message.toString()
            }
    }

}
