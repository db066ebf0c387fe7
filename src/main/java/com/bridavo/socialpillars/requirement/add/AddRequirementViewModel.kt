/*
 * Holds the add-requirement screen's state and runs its two network calls, both sent with the
 * stored user token as a Bearer header. On creation it fetches the requirement categories into
 * requirementTypeList. addNewRequirement converts the form info with toAddNewModel and posts true
 * or false to requiredAdded. isLoading is set to true before each request and back to false when
 * the request ends, whether it succeeds or fails.
 */
package com.bridavo.socialpillars.requirement.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridavo.socialpillars.requirement.add.model.RequirementType
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo
import com.bridavo.socialpillars.requirement.models.toAddNewModel
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AddRequirementViewModel : ViewModel() {
    /**
     * Starts as true because the category fetch begins in init, before any observer is attached.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)

    private val _requirementTypeList = MutableLiveData<List<RequirementType>>(emptyList())
    val requirementTypeList: LiveData<List<RequirementType>>
        get() = _requirementTypeList

    private val _requirementAdded = MutableLiveData<Boolean>()
    val requiredAdded: LiveData<Boolean>
        get() = _requirementAdded

    /** The running requests, disposed when the view model is cleared. */
    private val disposables = CompositeDisposable()

    init {
        getRequirementType()
    }

    private fun getRequirementType() {
        isLoading.postValue(true)
        // The !! requires Controller.appPreferences to be set before this call; otherwise it
        // throws before any request is made.
        disposables.add(RetrofitClientInstance.buildService()
            .getRequirementCategories("Bearer ${Controller.appPreferences!!.getStringValue("user_token")}")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // observeOn puts this callback on the main thread, so setting value directly is
                // allowed here.
                _requirementTypeList.value = it.items
                isLoading.postValue(false)
            }, {
                // On failure the list stays empty and only the loading state ends.
                isLoading.postValue(false)
            }))
    }

    fun addNewRequirement(info: RequirementViewInfo, eventId: String?) {
        isLoading.postValue(true)
        disposables.add(RetrofitClientInstance.buildService()
            .addNewRequirements(
                "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}",
                info.toAddNewModel(eventId)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading.postValue(false)
                // True on success; false on a failed save, which leaves the form as it was.
                _requirementAdded.postValue(true)
            }, {
                isLoading.postValue(false)
                _requirementAdded.postValue(false)
            }))
    }

    override fun onCleared() {
        disposables.clear()
    }

}
