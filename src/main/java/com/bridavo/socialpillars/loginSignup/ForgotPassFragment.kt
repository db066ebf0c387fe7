/*
 * Lets a user request a password reset by email and reports the server's answer in a dialog.
 * onViewCreated builds the progress dialog, opens the keyboard and wires both buttons; a valid
 * email leads to sendResetPassRequest, which posts a JSON body from getForgotPassParams through
 * Retrofit. Both callbacks dismiss the progress dialog first and show nothing if the fragment is
 * no longer attached. A successful reply offers a button that pops this screen off the back stack.
 * progressBar must be set in onViewCreated before any request, since it is used with !!.
 */
package com.bridavo.socialpillars.loginSignup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.models.ForgotPasswordModel
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.utility.UiHelper
import com.garnerio.utilitybox.validation.Validation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPassFragment : Fragment() {
    /**
     * Stays null until onViewCreated runs, so the request path is only reachable after the view
     * exists.
     */
    var progressBar: CustomProgressBar? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = CustomProgressBar(requireActivity())
        UiHelper.showSoftKeyBoard(requireActivity())

        // Focusing the email field sends the keyboard opened above straight into it.
        requireView().findViewById<EditText>(R.id.ed_forgot_email).requestFocus()
        //forgot pass button clicked
        requireView().findViewById<Button>(R.id.bt_forgot_pass).setOnClickListener {
            // Nothing is sent unless validateEmail returns true for the field's current text.
            if (Validation(requireActivity()).validateEmail(
                    requireView().findViewById<EditText>(R.id.ed_forgot_email),
                    getString(R.string.forgot_validation_email)
                )
            ) {
                // if valid email, make a request to reset the password
                sendResetPassRequest()
            }
        }

        //back button clicked
        requireView().findViewById<ImageView>(R.id.iv_forgot_back).setOnClickListener {
            // Removes this fragment at once and shows whatever screen was below it on the back
            // stack.
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * [sendResetPassRequest] making a api request to reset the password
     */
    private fun sendResetPassRequest() {
        // Shown before the call is queued and dismissed in whichever callback runs.
        progressBar!!.showDialogwithText(getString(R.string.forgot_progress_message))
        UiHelper.hideSoftKeyboard(
            requireActivity()
        )
        //making a retrofit client to call reset password api
        RetrofitClientInstance.buildService().forgotPassword(getForgotPassParams()).enqueue(object :
            Callback<ForgotPasswordModel> {
            override fun onResponse(
                call: Call<ForgotPasswordModel>,
                response: Response<ForgotPasswordModel>
            ) {
                // Dismissed before any dialog on both the response and failure paths, so the
                // spinner never stays under a dialog. Nothing is shown once this screen is gone.
                progressBar!!.dismiss()
                // A detached fragment has no activity, so activity!! and getString below would
                // throw if the reply arrives after the user left.
                if (!isAdded) return
                if (response.isSuccessful) {
                    // The success text comes from the body's detail field, and the dialog's button
                    // returns to the previous screen.
                    UiHelper.showSingleButtonDialogWithCallback(activity!!,getString(R.string.alert_sucess),
                        response.body()!!.detail.toString(),getString(R.string.forgot_back_to_login),true,
                        object : UiHelper.OnSingleButtonDialogClickListener{
                            override fun onDialogPositiveButtonClick(dialog: Dialog) {
                                activity!!.supportFragmentManager.popBackStackImmediate()
                            }
                        })
                } else {
                    // For a non-2xx reply, the HTTP status message is shown rather than any body.
                    UiHelper.showdialog(
                        activity!!,
                        getString(R.string.alert_sorry),
                        response.message().toString()
                    )
                }
            }

            override fun onFailure(call: Call<ForgotPasswordModel>, t: Throwable) {
                progressBar!!.dismiss()
                if (!isAdded) return
                UiHelper.showdialog(
                    activity!!,
                    getString(R.string.alert_sorry),
                    t.message.toString()
                )
            }
        })
    }

    /**
     * [getForgotPassParams] setting email to pass in params for reset password api
     */
    private fun getForgotPassParams(): JsonObject {
        val jsonParams = JsonObject()
        // The field is read when the request is built, so the body holds the text as validated a
        // moment earlier.
        jsonParams.addProperty("email", requireView().findViewById<EditText>(R.id.ed_forgot_email).text.toString())
        return jsonParams
    }
}
