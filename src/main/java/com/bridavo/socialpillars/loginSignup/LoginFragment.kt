/*
 * Signs a user in with email and password and routes the reply. The login button checks the email,
 * then the password, and only then calls performLogin, which shows the progress dialog, hides the
 * keyboard and queues the request built by getLoginParams. A 2xx reply clears both fields and
 * either rejects accounts flagged is_user or hands the whole response to CommonTasks; other
 * replies and network errors show a sorry dialog. The forgot-password link opens
 * ForgotPassFragment in the login container.
 */
package com.bridavo.socialpillars.loginSignup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.models.LoginResponseModel
import com.bridavo.socialpillars.utils.CommonTasks
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.helper_methods.FragmentHelper
import com.garnerio.utilitybox.utility.UiHelper
import com.garnerio.utilitybox.validation.Validation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginFragment : Fragment() {

    /**
     * Set in onViewCreated and used with !! in performLogin and both callbacks.
     */
    var progressBar: CustomProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar =
            CustomProgressBar(
                requireContext()
            )

        requireView().findViewById<Button>(R.id.bt_login).setOnClickListener {

            val validation = Validation(activity)

            // The password check runs only when the email check passes, so at most one validation
            // message shows per tap.
            if (validation.validateEmail(
                    requireView().findViewById<EditText>(R.id.ed_login_email),
                    getString(R.string.login_validation_email)
                )
            ) {
                if (validation.validatePassword(
                        requireView().findViewById<EditText>(R.id.ed_login_password),
                        getString(R.string.login_validation_password)
                    )
                ) {
                    performLogin()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_login_forgot_pass).setOnClickListener {
            // Each tap opens a new ForgotPassFragment in container_login and passes "fade_in" to
            // the helper.
            FragmentHelper().openFragmentWithBackAndAnimation(
                requireContext(),
                R.id.container_login,
                ForgotPassFragment(),
                "fade_in"
            )
        }

    }

    fun performLogin() {

        progressBar!!.showDialogwithText(getString(R.string.login_progress_message))

        UiHelper.hideSoftKeyboard(requireActivity())

        RetrofitClientInstance
            .buildService()
            .login(getLoginParams())
            .enqueue(object : Callback<LoginResponseModel> {
                override fun onResponse(
                    call: Call<LoginResponseModel>,
                    response: Response<LoginResponseModel>
                ) {
                    progressBar!!.dismiss()

                    // isSuccessful is true only for 2xx codes; any other code shows the fixed
                    // invalid-details text, not the server's message.
                    if (response.isSuccessful) {
                        // Both fields are cleared on any 2xx reply before the body is checked, so
                        // the rejected and empty-body cases also leave the form blank.
                        clearAllView()

                        val loginResponse = response.body()

                        // A null body on a 2xx reply shows nothing: the progress dialog is already
                        // gone and no other dialog opens.
                        if (loginResponse != null) {
                            // Accounts with is_user true get the not-NGO message and go no
                            // further; only the rest reach CommonTasks, which receives the full
                            // Response, not just the body.
                            if (loginResponse.user.is_user) {
                                UiHelper.showdialog(
                                    requireContext(),
                                    null,
                                    getString(R.string.login_error_not_ngo)
                                )
                            } else {
                                CommonTasks().manageLoginRegResponce(requireContext(), response)
                            }
                        }
                    } else
                        UiHelper.showdialog(
                            activity!!,
                            getString(R.string.alert_sorry),
                            "Invalid user details, please try again"
                        )
                }

                // On a network or conversion error the throwable's message is shown, and a null
                // message turns into the text "null" through toString.
                override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                    progressBar!!.dismiss()
                    UiHelper.showdialog(
                        activity!!,
                        getString(R.string.alert_sorry),
                        t.message.toString()
                    )
                }

            })

    }

    private fun clearAllView() {
        requireView().findViewById<EditText>(R.id.ed_login_email).text.clear()
        requireView().findViewById<EditText>(R.id.ed_login_password).text.clear()
    }

    /**
     * Both fields are read when the request is built, and the password is sent exactly as typed.
     */
    private fun getLoginParams(): JsonObject {

        return JsonObject().apply {
            addProperty("email", requireView().findViewById<EditText>(R.id.ed_login_email).text.toString())
            addProperty("password", requireView().findViewById<EditText>(R.id.ed_login_password).text.toString())
        }
    }

}
