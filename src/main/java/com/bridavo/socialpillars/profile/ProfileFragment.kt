/*
 * Shows and edits the signed-in organization's profile. When the view is created it loads details
 * for the stored user id. It combines them with the cause list shared through the activity, so the
 * bound form and the cause list show which causes the organization already has. The save menu item
 * sends the bound details to the view model, and a successful update returns to the home screen.
 * An image picked with request code 1 is uploaded, and the logo URL that comes back is written
 * into the details LiveData so its observers rebind.
 */
package com.bridavo.socialpillars.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bridavo.socialpillars.AppConstants
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.causes.CauseAdapter
import com.bridavo.socialpillars.databinding.FragmentProfileBinding
import com.bridavo.socialpillars.home.feeds.HomeFeedViewModel
import com.bridavo.socialpillars.models.profile.Logo
import com.bridavo.socialpillars.models.profile.OrganizationUser
import com.bridavo.socialpillars.utils.Controller
import com.bridavo.socialpillars.utils.zipLiveData
import com.garnerio.utilitybox.utility.UiHelper
import com.opensooq.supernova.gligar.GligarPicker

class ProfileFragment : Fragment() {

    private lateinit var viewBinding: FragmentProfileBinding
    /**
     * NewInstanceFactory builds the instance directly and does not keep it in a ViewModelStore, so
     * each fragment instance gets its own view model and it does not survive recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
    }
    /**
     * Shared with the host activity; it supplies the list of known causes.
     */
    private val homeViewModel: HomeFeedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        viewBinding = FragmentProfileBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before observers attach; a LiveData keeps its latest value, so a result
        // that arrives first is still delivered.
        getOrganizationDetails()
        // Mark every known cause as selected when the organization already has it. With no cause
        // list (its load failed) there are none to show, and a save leaves the causes as they are.
        zipLiveData(homeViewModel.causes, viewModel.organizationDetails) { causeList, details ->
            details.copy(
                organizationUser = OrganizationUser(
                    causeList.ifEmpty { null }?.map { causes ->
                        causes.copy(checked = details.organizationUser.causesInfo?.any { it.id == causes.id } == true)
                    }
                )
            )
        }.observe(viewLifecycleOwner) { details ->
            viewBinding.details = details
            // The avatar drawable shows while loading and stays on failure; the image is
            // circle-cropped.
            Glide.with(requireContext())
                .load(details.getImageUrl())
                .placeholder(R.drawable.ic_avatar_post)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_avatar_post)
                .into(viewBinding.fProfileImage)
            (viewBinding.fProfileRvTag.adapter as CauseAdapter).setData(details.organizationUser.causesInfo ?: listOf())
        }
        // Only a true value navigates; false is ignored.
        viewModel.isProfileUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
               goToHomeScreen()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), message)
        }
        // Request code 1 and a limit of one image must match the check in onActivityResult.
        viewBinding.fProfileImageEdit.setOnClickListener {
            GligarPicker()
                .requestCode(1)
                .withFragment(this)
                .limit(1)
                .show()
        }
        onLogoUpdate()
        // It is set after the observers are registered, yet it is in place before their first
        // delivery. LiveData only delivers to a started owner, and the view lifecycle starts after
        // onViewCreated returns.
        viewBinding.fProfileRvTag.adapter = CauseAdapter(true, true)
    }


    private fun getOrganizationDetails() {
        // Throws if the preferences or the stored user_id is null.
        val orgId = Controller.appPreferences!!.getStringValue("user_id")
        viewModel.getOrganizationDetails(orgId!!)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops any items already in the menu, then the update item is hidden so only save is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.menu_save, menu)
        val updateBtn = menu.findItem(R.id.action_update)
        updateBtn.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // Saves whatever the form currently holds; before the details are bound there is
            // nothing to save.
            viewBinding.details?.let { viewModel.updateOrganizationDetails(it) }
        }
        // Returns the superclass result, so the save click is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and missing data are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.getStringArray("images")?.let { images ->
                val orgId = Controller.appPreferences!!.getStringValue("user_id")
                // Only the first picked path is uploaded; an empty array would throw here.
                val currentImage = images[0]
                viewModel.uploadOrgImage(currentImage, orgId!!)
            }
        }
    }

    private fun goToHomeScreen() {
        // Leaves the profile screen first, then opens a new HomeActivity.
        activity?.onBackPressed()
        val intent = Intent(activity, HomeActivity::class.java)
        startActivity(intent)
    }

    private fun onLogoUpdate() {
        // The returned path is appended to the base from AppConstants.serverUrl. The same details
        // object is changed and then set again so observers run. Before details load, the value is
        // null and null is set again.
        viewModel.logoUrl.observe(viewLifecycleOwner) { url ->
            val details = viewModel.organizationDetails.value
            details?.logo = Logo(AppConstants.serverUrl("http://orgportal.example") + url)
            viewModel.organizationDetails.value = details
        }
    }
}
