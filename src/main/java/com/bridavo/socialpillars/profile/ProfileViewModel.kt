/*
 * Loads, saves and uploads an organization's profile through the Retrofit service, and reports the
 * results through LiveData fields that a screen observes. Each call adds the stored user token as
 * a Bearer header, runs the request on the io scheduler and delivers the result on the Android
 * main thread, where LiveData.value may be set. Successes go to organizationDetails,
 * isProfileUpdated or logoUrl, and each failure writes a fixed message to errorMessage. Saving a
 * profile can send two requests, one for causes and one for the profile itself.
 */
package com.bridavo.socialpillars.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridavo.socialpillars.models.profile.OrganizationDetails
import com.bridavo.socialpillars.models.profile.OrganizationDetailsModel
import com.bridavo.socialpillars.models.profile.toNetwork
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileViewModel :ViewModel(){

    val organizationDetails: MutableLiveData<OrganizationDetails> = MutableLiveData()

    /**
     * Starts false and is set to true only after a successful profile save; nothing here sets it
     * back to false.
     */
    val isProfileUpdated:MutableLiveData<Boolean> = MutableLiveData(false)

    val logoUrl:MutableLiveData<String> = MutableLiveData()

    val errorMessage:MutableLiveData<String> = MutableLiveData()

    fun getOrganizationDetails(id:String)
    {
        // The double-bang on appPreferences throws if the preferences are not set up before this
        // call.
        RetrofitClientInstance.buildService().getNGOProfile(id,"Bearer ${Controller.appPreferences!!.getStringValue("user_token")}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    organizationDetails.value = it
                },{
                    errorMessage.value = "Couldn't load the profile at this moment"
                })
    }

    fun updateOrganizationDetails(updatedData:OrganizationDetails){

        val token = "Bearer ${Controller.appPreferences!!.getStringValue("user_token")}"
        // Clears the logo on the caller's own object before conversion, so the saved profile
        // carries no logo; logos are sent only through uploadOrgImage.
        updatedData.logo = null
        val model = updatedData.toNetwork()
        // Causes go through their own request, started before the profile update. Neither request
        // waits for the other, and a failure in either one sets the same message.
        if (model.causesInfo != null) {
            updateCauses(model)
        }

        RetrofitClientInstance.buildService().updateNGOProfile(updatedData.id,token,model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isProfileUpdated.value = true
                },{
                    errorMessage.value = "Couldn't save at this moment"
                })


    }

    fun uploadOrgImage(imagePath:String,id:String)
    {
        val file = File(imagePath)
        val reqFile: RequestBody = file.asRequestBody()

        // Sends the file as a multipart part named image, carrying the file's own name.
        RetrofitClientInstance.buildService().uploadOrgLogo("Bearer ${Controller.appPreferences!!.getStringValue("user_token")}",id,MultipartBody.Part.createFormData("image",file.name,reqFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Publishes the full-size image address from the upload response.
                    logoUrl.value = it.image.full_size
                },{
                    errorMessage.value = "Couldn't upload the logo at this moment"
                })
    }

    fun updateCauses(requestModel:OrganizationDetailsModel)
    {
        RetrofitClientInstance.buildService().updateCausesForNGO("Bearer ${Controller.appPreferences!!.getStringValue("user_token")}",requestModel.id,requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({},{
                    errorMessage.value = "Couldn't save at this moment"
                })
    }

}
