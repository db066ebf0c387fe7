/*
 * Loads the requirement list over Retrofit with a bearer token from stored preferences, maps each
 * entry to RequirementViewInfo, and publishes the result through LiveData. Each request sets
 * isLoading to true first and back to false on success or error. A successful delete triggers a
 * fresh load, and a failed one emits on deleteFailed.
 */
package com.bridavo.socialpillars.requirement

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridavo.socialpillars.requirement.models.toViewModel
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo

class RequirementViewModel : ViewModel() {
    private val _requirementItems = MutableLiveData<List<RequirementViewInfo>>()
    val requirementItems: LiveData<List<RequirementViewInfo>> = _requirementItems
    val isLoading = MutableLiveData<Boolean>()
    val deleteFailed = MutableLiveData<Boolean>()

    /**
     * The request runs on the IO scheduler and results arrive on the main thread. The returned
     * subscription is not kept.
     */
    @SuppressLint("CheckResult")
    fun loadPage() {
        isLoading.postValue(true)
        val client = RetrofitClientInstance.buildService()
        client.getRequirementList(
            "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading.postValue(false)
                // This runs on the main thread, so the value is set directly. An empty items list
                // yields an empty list, which shows the fragment's empty layout.
                _requirementItems.value = it.items.map { req -> req.toViewModel() }
            }, {
                // On error the list keeps its previous value.
                isLoading.postValue(false)
            })
    }

    @SuppressLint("CheckResult")
    fun deleteItem(itemId: String) {
        isLoading.postValue(true)
        val client = RetrofitClientInstance.buildService()
        client.deleteRequirements(
            "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}",
            itemId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading.postValue(false)
                // loadPage sets isLoading back to true, so the spinner turns off and then on again
                // until the reload ends.
                loadPage()
            }, {
                isLoading.postValue(false)
                deleteFailed.value = true
            })
    }

    /**
     * This must stay below the LiveData fields, because initializers run in order and loadPage
     * needs those fields set.
     */
    init {
        loadPage()
    }
}
