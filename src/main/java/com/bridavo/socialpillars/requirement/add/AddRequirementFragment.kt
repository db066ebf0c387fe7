/*
 * Lets the user fill in a new requirement and save it, optionally tied to an event whose id
 * arrives in the eventId argument. The form is bound to a RequirementViewInfo held on the binding.
 * Picking a category from the dropdown, which is filled from the view model's requirementTypeList,
 * replaces that info with a copy carrying the category. Saving sends the current info to
 * AddRequirementViewModel. The fragment then reacts to the isLoading and requiredAdded LiveData by
 * showing a progress dialog, leaving the screen, offering to add another requirement, or showing
 * an error dialog.
 */
package com.bridavo.socialpillars.requirement.add

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentAddNewRequirementBinding
import com.bridavo.socialpillars.requirement.add.model.RequirementType
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.utility.UiHelper

class AddRequirementFragment : Fragment() {
    private lateinit var binding: FragmentAddNewRequirementBinding
    /**
     * Scoped to this fragment, so every fragment instance gets its own view model and its own
     * category fetch, and the view model's requests are disposed when the fragment is destroyed.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AddRequirementViewModel::class.java) }
    /**
     * Created lazily because requireActivity only works once the fragment is attached; the same
     * dialog is then reused for every loading phase.
     */
    private val progressBar by lazy { CustomProgressBar(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddNewRequirementBinding.inflate(inflater, container, false)
        // Starts with an empty info so the save button and the category listener, which read info
        // with !!, always find a value.
        binding.info = RequirementViewInfo()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts empty in the view model, so the adapter is set once for the empty list
        // and again when the categories arrive.
        viewModel.requirementTypeList.observe(viewLifecycleOwner, { requirementTypeList ->
            binding.typeOptions.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, requirementTypeList))
            binding.typeOptions.onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                    val selectedItem = parent.adapter.getItem(position) as RequirementType
                    // Only category changes; copy keeps every other field the user has already
                    // entered in info.
                    binding.info = binding.info!!.copy(
                        category = selectedItem
                    )
                }
        })
        // isLoading starts as true, so the dialog appears as soon as this observer is attached and
        // stays until the category fetch ends.
        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) progressBar.showDialog() else progressBar.dismiss()
        })
        binding.toolbar.title = getString(R.string.requirement)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btSave.setOnClickListener {
            viewModel.addNewRequirement(
                binding.info!!,
                arguments?.getString("eventId")
            )
        }
        // Without an event the screen closes; for an event the user may add more requirements
        viewModel.requiredAdded.observe(viewLifecycleOwner) {
            if (it) {
                if (arguments?.getString("eventId") == null) {
                    goToHomeScreen()
                } else {
                    addMore()
                }
            } else {
                UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), "Couldn't save at this moment")
            }
        }
    }

    private fun goToHomeScreen() {
        activity?.onBackPressed()
        Toast.makeText(requireContext(), "Changes saved", Toast.LENGTH_LONG).show()
        startActivity(Intent(activity, HomeActivity::class.java))
    }

    private fun addMore() {
        UiHelper.showTwoButtonDialogWithCallBack(
            context,
            getString(R.string.alert_create_requirement),
            getString(R.string.alert_do_you_want_add_requirement_more),
            getString(R.string.alert_no),
            getString(R.string.alert_yes),
            true,
            object : UiHelper.OnTwoButtonDialogClickListener {
                override fun onDialogPositiveButtonClick(dialog: Dialog) {
                    // Yes clears the form with a fresh info; the eventId argument is unchanged, so
                    // the next save goes to the same event.
                    binding.info = RequirementViewInfo()
                }

                override fun onDialogNegativeButtonClick(dialog: Dialog) {
                    // No leaves the screen the same way as a save without an event.
                    goToHomeScreen()
                }
            },
        )
    }
}
