/*
 * Fetches one page of projects from the server by offset and limit. It publishes that page's
 * results through getProjectList, or the error message through fetchFailed. The request runs on
 * the IO scheduler and the results arrive on the main thread. Each success replaces the LiveData
 * value with just the new page, so observers see one page at a time, not a growing list.
 */
package com.bridavo.socialpillars.projects.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridavo.socialpillars.models.projects.ProjectsResult
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProjectViewModel : ViewModel() {

    val getProjectList: MutableLiveData<List<ProjectsResult>> = MutableLiveData()
    val fetchFailed: MutableLiveData<String> = MutableLiveData()

    fun getProjectList(offset: Int, limit: Int, showDialog: Boolean, progressBar: CustomProgressBar) {
        val retrofitClientInstance = RetrofitClientInstance.buildService()
        val projectsRequest =
            retrofitClientInstance.getProjects(offset,
                limit,
                "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}")
        // The same flag guards showing the dialog and both dismissals, so the dialog is only
        // closed here if it was opened here. With false, the dialog is left untouched.
        if (showDialog)
            progressBar.showDialogwithText("Please wait, Fetching Project List...")
        projectsRequest.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (showDialog)
                    progressBar.dismiss()
                getProjectList.value = data.results
            }) { throwable: Throwable ->
                if (showDialog)
                    progressBar.dismiss()
                // getProjectList keeps its previous value; fetchFailed gets the reason.
                fetchFailed.value = throwable.message.toString()
            }
    }

}
