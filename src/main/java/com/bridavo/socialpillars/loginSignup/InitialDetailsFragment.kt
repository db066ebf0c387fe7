/*
 * Collects the address and registration details entered after sign-up, checks that the required
 * ones are filled in, and sends them as one JSON object. The done button's listener runs the
 * emptiness checks in a fixed order and calls callInitialDetails only when all of them pass. That
 * method shows a progress dialog, hides the keyboard and queues a request whose body comes from
 * getInitialDetailsParams. The reply then either marks the user logged in and moves to
 * HomeActivity, or leaves this screen up with an error dialog. progressBar is shared by the
 * request and both callbacks, so it must exist before any request starts.
 */
package com.bridavo.socialpillars.loginSignup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.models.LoginResponseModel
import com.bridavo.socialpillars.utils.ApiHelper
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.webservice.RetrofitClientInstance
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.utility.UiHelper
import com.garnerio.utilitybox.validation.Validation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitialDetailsFragment : Fragment() {

    /**
     * Set in onViewCreated and used with !! by callInitialDetails and both callbacks, so it has to
     * be created before the done button can start a request.
     */
    var progressBar: CustomProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_initial_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here, before the click listener is attached, so every later !! use finds it set.
        progressBar = CustomProgressBar(requireContext())

        requireView().findViewById<Button>(R.id.bt_initial_details_done).setOnClickListener {

            val validation = Validation(activity)

            // The checks run from floor to registration number and stop at the first empty field,
            // whose message joins the shared error prefix with that field's name; the website,
            // 80G, 12A and PAN fields are never checked and may be sent empty.
            if (validation.validateEmpty(false,
                    requireView().findViewById<EditText>(R.id.ed_initial_details_floor),
                    getString(R.string.complete_info_error) + getString(R.string.complete_info_floor)
                )
            ) {
                if (validation.validateEmpty(
                        false,
                        requireView().findViewById<EditText>(R.id.ed_initial_details_street),
                        getString(R.string.complete_info_error) + getString(R.string.complete_info_street)
                    )
                ) {
                    if (validation.validateEmpty(
                            false,
                            requireView().findViewById<EditText>(R.id.ed_initial_details_city),
                            getString(R.string.complete_info_error) + getString(R.string.complete_info_city)
                        )
                    ) {
                        if (validation.validateEmpty(
                                false,
                                requireView().findViewById<EditText>(R.id.ed_initial_details_state),
                                getString(R.string.complete_info_error) + getString(R.string.complete_info_state)
                            )
                        ) {
                            if (validation.validateEmpty(
                                    false,
                                    requireView().findViewById<EditText>(R.id.ed_initial_details_pincode),
                                    getString(R.string.complete_info_error) + getString(R.string.complete_info_pincode)
                                )
                            ) {
                                if (validation.validateEmpty(
                                        false,
                                        requireView().findViewById<EditText>(R.id.ed_initial_details_reg_no),
                                        getString(R.string.complete_info_error) + getString(
                                            R.string.complete_info_reg_no_hint
                                        )
                                    )
                                ) {
                                    // Reached only when all six checked fields are non-empty.
                                    callInitialDetails()
                                }
                            }
                        }
                    }
                }
            }

        }

        // The callback stays enabled and has an empty body, so it takes every back press and the
        // back button does not leave this screen.
        requireActivity().onBackPressedDispatcher.addCallback {
            // Do Nothing
        }

    }

    private fun callInitialDetails() {

        progressBar!!.showDialogwithText(getString(R.string.complete_info_progress_message))
        UiHelper.hideSoftKeyboard(requireContext())

        // The header, URL and body are built anew on each call, and the body reads the fields at
        // the moment of the tap.
        RetrofitClientInstance
            .buildService()
            .initialDetails(
                ApiHelper().createHeader(),
                ApiHelper().createInitialDetailsUrl(),
                getInitialDetailsParams()
            )
            .enqueue(object : Callback<LoginResponseModel> {
                override fun onResponse(
                    call: Call<LoginResponseModel>,
                    response: Response<LoginResponseModel>
                ) {
                    // Dismissed before the isAdded check so the dialog closes even when the
                    // fragment is detached by the time the reply arrives; the check then keeps
                    // activity and getString from being used on a detached fragment.
                    progressBar!!.dismiss()
                    if (!isAdded) return
                    // Retrofit gives a null body for a non-2xx reply, so such replies fall to the
                    // else branch below.
                    val loginResponse = response.body()

                    // Only a body whose user is initialized sets the logged-in flag and opens
                    // HomeActivity. Any other reply leaves this screen showing with a sorry
                    // dialog.
                    if (loginResponse != null && loginResponse.user.is_initialized) {
                        // The flag is written before the activity is finished and HomeActivity is
                        // started.
                        Controller.appPreferences!!.setBooleanValue("is_user_logged_in", true)

                        // The fragment is still attached while this callback runs, so activity can
                        // still be passed to the Intent on the next line.
                        activity!!.finish()
                        startActivity(Intent(activity, HomeActivity::class.java))


                    } else {
                        UiHelper.showdialog(activity!!, getString(R.string.alert_sorry), getString(R.string.complete_info_failed))
                    }
                }

                // Network and conversion errors arrive here, and the throwable's message is shown
                // as it is, unless this screen is gone.
                override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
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
     * Every field is read when this runs, not when it was validated, and the five address fields
     * are folded into one string.
     */
    private fun getInitialDetailsParams(): JsonObject {

        val floor = requireView().findViewById<EditText>(R.id.ed_initial_details_floor).text.toString()
        val street = requireView().findViewById<EditText>(R.id.ed_initial_details_street).text.toString()
        val city = requireView().findViewById<EditText>(R.id.ed_initial_details_city).text.toString()
        val state = requireView().findViewById<EditText>(R.id.ed_initial_details_state).text.toString()
        val pincode = requireView().findViewById<EditText>(R.id.ed_initial_details_pincode).text.toString()
        // For floor "2", street "S", city "C", state "T" and pincode "100" this gives "2, S, C, T,
        // 100"; empty parts still keep their comma.
        val address = "$floor, $street, $city, $state, $pincode"

        val params = JsonObject()

        // The name comes from stored preferences under "user_name", not from this form.
        params.addProperty("name", Controller.appPreferences!!.getStringValue("user_name"))
        params.addProperty("address_line_1", address)
        params.addProperty("website", requireView().findViewById<EditText>(R.id.ed_initial_details_website).text.toString())
        params.addProperty("registration_number", requireView().findViewById<EditText>(R.id.ed_initial_details_reg_no).text.toString())
        params.addProperty("registration_number_80G", requireView().findViewById<EditText>(R.id.ed_initial_details_80g_reg_no).text.toString())
        params.addProperty("registration_number_12A", requireView().findViewById<EditText>(R.id.ed_initial_details_12a_reg).text.toString())
        params.addProperty("pancard", requireView().findViewById<EditText>(R.id.ed_initial_details_pan_no).text.toString())

        return params
    }
}
