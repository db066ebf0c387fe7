/*
 * Shows a sign-up form, checks its fields one after another and, when every check passes, posts
 * them as a JSON body to the registration service. A radio group sets a shared isNGO flag. The
 * flag hides or shows the contact block and decides whether the register button submits the form
 * or only shows an apology dialog. onViewCreated must run first, because it creates the progress
 * dialog and attaches both listeners that the later steps rely on. A successful reply is handed to
 * CommonTasks and the form is emptied; any error becomes an alert dialog.
 */
package com.bridavo.socialpillars.loginSignup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.models.LoginResponseModel
import com.bridavo.socialpillars.utils.CommonTasks
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.utility.UiHelper
import com.garnerio.utilitybox.validation.Validation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationFragment : Fragment() {

    /**
     * Stays null until onViewCreated creates it. registerNow dereferences it with !!, which holds
     * because the register button can only be pressed after that point.
     */
    var progressBar: CustomProgressBar?=null
    /**
     * Starts true, so the form can be submitted before the radio group is touched. Only the radio
     * listener and clearAllView change it.
     */
    var isNGO: Boolean = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_registration, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar= CustomProgressBar(activity!!)
        manageUserType()
        // Runs the checks in a fixed order: name, email, primary number, password, then
        // confirmation against password. The first check that returns false ends the chain, so
        // later fields are not checked and nothing is sent. The secondary number has no check
        // here.
        requireView().findViewById<Button>(R.id.bt_register).setOnClickListener {
            if (isNGO){
                val validation = Validation(activity)
                if (validation.validateEmpty(
                        false,
                        requireView().findViewById<EditText>(R.id.ed_registration_name),
                        getString(R.string.register_validation_name)
                    )
                ) {
                    if (validation.validateEmail(
                            requireView().findViewById<EditText>(R.id.ed_registration_email),
                            getString(R.string.register_validation_email)
                        )
                    ) {

                        if (validation.validateMobile(
                                requireView().findViewById<EditText>(R.id.ed_registration_primary_no),
                                getString(R.string.register_validation_mobile)
                            )
                        ) {
                            if (validation.validatePassword(
                                    requireView().findViewById<EditText>(R.id.ed_registration_password),
                                    getString(R.string.register_validation_password)
                                )
                            ) {
                                if (validation.validateConfPassword(
                                        requireView().findViewById<EditText>(R.id.ed_registration_conf_password),
                                        requireView().findViewById<EditText>(R.id.ed_registration_password),
                                        getString(R.string.register_validation_conf_password)
                                    )
                                ) {
                                    registerNow()
                                }
                            }
                        }
                    }
                }

            }else{
                // Picking the individual option blocks submission entirely: the button shows this
                // dialog and makes no request.
                UiHelper.showdialog(activity!!,getString(R.string.alert_sorry),getString(R.string.register_error_individual))
            }

        }

    }

    private fun registerNow() {
        // Every path out of the request, success, error or failure, dismisses this dialog before
        // showing anything else, and shows nothing once this screen is gone (left or rotated).
        progressBar!!.showDialogwithText(getString(R.string.register_progress_message))
        UiHelper.hideSoftKeyboard(activity!!)
        // The request is queued asynchronously. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which is why these callbacks can touch views directly.
        RetrofitClientInstance.buildService().register(getRegisterParams()).enqueue(object : Callback<LoginResponseModel> {
            override fun onResponse(call: Call<LoginResponseModel>, response: Response<LoginResponseModel>) {
                progressBar!!.dismiss()
                if (!isAdded) return
                if (response.isSuccessful) {
                    // The whole response goes to CommonTasks before the fields are cleared. The
                    // clearing uses requireView, which is only reached after the isAdded guard
                    // above.
                    CommonTasks().manageLoginRegResponce(activity!!,response)
                    clearAllView()
                }else if (response.code()==400){
                        UiHelper.showdialog(activity!!,getString(R.string.alert_sorry),"Email already in exist")

                }else{
                    // For other non-success codes this shows the HTTP status message from the
                    // response.
                    UiHelper.showdialog(activity!!,getString(R.string.alert_sorry),"${response.message()}")

                }
            }
            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                progressBar!!.dismiss()
                if (!isAdded) return
                UiHelper.showdialog(activity!!,getString(R.string.alert_sorry),"${t.message}")

            }
        })

    }

    private fun clearAllView() {
        requireView().findViewById<EditText>(R.id.ed_registration_name).text.clear()
        requireView().findViewById<EditText>(R.id.ed_registration_email).text.clear()
        requireView().findViewById<EditText>(R.id.ed_registration_primary_no).text.clear()
        requireView().findViewById<EditText>(R.id.ed_registration_secondary_no).text.clear()
        requireView().findViewById<EditText>(R.id.ed_registration_password).text.clear()
        requireView().findViewById<EditText>(R.id.ed_registration_conf_password).text.clear()
        // Puts the flag back to its starting value.
        isNGO = true
    }

    /**
     * Reads the field text at the moment registerNow runs, before the request is sent. For
     * example, name "Asha" and an empty secondary field give "name":"Asha" and
     * "secondary_number":"".
     */
    private fun getRegisterParams(): JsonObject {
        val jsonObject= JsonObject()
        jsonObject.addProperty("name",requireView().findViewById<EditText>(R.id.ed_registration_name).text.toString())
        jsonObject.addProperty("email",requireView().findViewById<EditText>(R.id.ed_registration_email).text.toString())
        jsonObject.addProperty("primary_number",requireView().findViewById<EditText>(R.id.ed_registration_primary_no).text.toString())
        jsonObject.addProperty("secondary_number",requireView().findViewById<EditText>(R.id.ed_registration_secondary_no).text.toString())
        jsonObject.addProperty("password1",requireView().findViewById<EditText>(R.id.ed_registration_password).text.toString())
        jsonObject.addProperty("password2",requireView().findViewById<EditText>(R.id.ed_registration_conf_password).text.toString())
        // registerNow is only reached from the isNGO branch, so this value is true for every
        // request sent.
        jsonObject.addProperty("is_account",isNGO)
        return jsonObject
    }

    private fun manageUserType() {
        // Only the two known radio ids change anything: individual hides the contact block and
        // clears the flag, and NGO shows the block and sets the flag. Any other id leaves both
        // unchanged.
        requireView().findViewById<RadioGroup>(R.id.rg_registration_user_type).
        setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rg_registration_individual-> {
                    requireView().findViewById<LinearLayout>(R.id.ll_registration_contact).visibility=View.GONE
                    isNGO=false
                }
                R.id.rg_registration_ngo->{
                    requireView().findViewById<LinearLayout>(R.id.ll_registration_contact).visibility=View.VISIBLE
                    isNGO=true
                }
            }
        }

    }


}
