/*
 * Shows a form for a permanent volunteer, blank when adding or filled from fragment arguments when
 * editing, and submits it through AddPermanentVolunteerViewModel. newInstance packs an EventUser's
 * id, name, email and phone into the arguments bundle, and onViewCreated reads them back into the
 * UserViewModel bound to the layout. The submit button passes that bound object to the view model
 * and hides the keyboard. The view model's isDataUploading and isUploadFailed then drive the
 * progress dialog, a toast and leaving the screen. onCreateView sets progressDialog and
 * viewBinding, so onViewCreated and the observer depend on it running first.
 */
package com.bridavo.socialpillars.volunteer.add

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bridavo.socialpillars.databinding.LayoutVolunteerAddBinding
import com.bridavo.socialpillars.models.events.EventUser

class AddPermanentVolunteer : Fragment() {

    /**
     * Lazy, so the ViewModel is fetched on first use and is scoped to this fragment, surviving
     * configuration changes with it.
     */
    private val viewModel: AddPermanentVolunteerViewModel by lazy {
        ViewModelProvider(this).get(AddPermanentVolunteerViewModel::class.java)
    }

    private lateinit var viewBinding: LayoutVolunteerAddBinding

    private lateinit var progressDialog: ProgressDialog
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        progressDialog = ProgressDialog(requireContext())
        progressDialog.setMessage("Please wait .....")
        // Inflated without attaching, because the fragment manager adds the returned root to
        // container itself.
        viewBinding = LayoutVolunteerAddBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the form starts from an empty UserViewModel with a null id, which
        // addEditVolunteer treats as a new volunteer.
        if (arguments == null) {
            viewBinding.userInfo = UserViewModel()
        } else {
            // id may be null, and then the save still goes down the add path, but name, phone and
            // email must be in the bundle or the non-null assertions below throw.
            val id = arguments?.getString("id")
            val name = arguments?.getString("name")
            val email = arguments?.getString("email")
            val phone = arguments?.getString("phone")
            viewBinding.userInfo = UserViewModel(id, name!!, phone!!, email!!)
        }

        viewBinding.fAddVolunteerSubmit.setOnClickListener {
            // Sends the object bound as userInfo, whichever branch above created it.
            viewModel.addEditVolunteer(viewBinding.userInfo!!)
            hideKeyword()
        }

        // True shows the dialog. False means the request ended, so the dialog closes and the
        // screen is left, or stays with a message when the save failed.
        viewModel.isDataUploading.observe(viewLifecycleOwner, Observer { it ->
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
                // Read only once the flag is false; the view model sets this value first, so it
                // describes the request that just ended.
                if (viewModel.isUploadFailed.value == true) {
                    Toast.makeText(context, "Couldn't save at this moment", Toast.LENGTH_LONG).show()
                } else {
                    // On success the fragment leaves the screen by performing a back press.
                    requireActivity().onBackPressed()
                    Toast.makeText(context, "User Added", Toast.LENGTH_LONG).show()
                }
            }

        })

    }

    /**
     * Hides the soft keyboard for this fragment's window; a RuntimeException, such as
     * requireContext failing while detached, is swallowed.
     */
    fun hideKeyword() {
        try {
            val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (ignored: RuntimeException) {
        }

    }

    companion object{
        /**
         * Builds the edit form; the four bundle keys must match those read in onViewCreated.
         */
        fun newInstance(user:EventUser):AddPermanentVolunteer{
            val fragment=AddPermanentVolunteer()
            val bundle=Bundle()
            bundle.putString("id",user.user_id)
            bundle.putString("name",user.username)
            bundle.putString("email",user.emailId)
            bundle.putString("phone",user.phoneNumber)
            fragment.arguments=bundle
            return fragment
        }
    }
}
