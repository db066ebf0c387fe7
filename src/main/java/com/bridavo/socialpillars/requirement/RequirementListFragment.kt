/*
 * Shows the requirement list from RequirementViewModel in a RecyclerView, and shows an empty-state
 * layout when that list is empty. Each list emission replaces all of the adapter's items. The
 * adapter's delete callback, swipe-to-refresh, and the loading and delete-failure LiveData tie the
 * screen to the view model's network calls. The add button opens AddRequirementFragment in the
 * home container.
 */
package com.bridavo.socialpillars.requirement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentRequirementsBinding
import com.bridavo.socialpillars.requirement.add.AddRequirementFragment
import com.bridavo.socialpillars.requirement.adapter.RequirementListAdapter
import com.garnerio.utilitybox.helper_methods.FragmentHelper

class RequirementListFragment : Fragment() {
    private lateinit var viewBinding: FragmentRequirementsBinding
    /**
     * Created straight from the factory rather than through a ViewModelProvider store, so this
     * fragment object holds the instance. The first access starts a page load.
     */
    private val viewModel: RequirementViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(RequirementViewModel::class.java)
    }
    /**
     * The delete callback's argument is passed to deleteItem as the item id.
     */
    private val itemAdapter = RequirementListAdapter().onDelete {
        viewModel.deleteItem(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentRequirementsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.rvRequirements.apply {
            adapter = itemAdapter
            // The guard keeps a single divider if this setup runs again on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed. Each emission
        // redraws every row.
        viewModel.requirementItems.observe(viewLifecycleOwner) {
            handleEmptyScreen(it.isEmpty())

            itemAdapter.items = it
            itemAdapter.notifyDataSetChanged()
        }

        viewBinding.fabAddNew.setOnClickListener {
            (activity as HomeActivity).onDetailScreenOpen("title:String")
            FragmentHelper().openFragmentWithBackAndAnimation(
                requireActivity(),
                R.id.container_home_full,
                AddRequirementFragment(),
                "fade_in"
            )
        }

        viewBinding.swipeRefresh.setOnRefreshListener {
            viewModel.loadPage()
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            viewBinding.swipeRefresh.isRefreshing = it
        }
        // Any emission shows the toast, because the Boolean itself is not read.
        viewModel.deleteFailed.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "Couldn't delete at this moment", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * True means the list is empty, so the empty layout is shown. False hides it with GONE.
     */
    private fun handleEmptyScreen(isVisible: Boolean) {
        viewBinding.layoutEmpty.apply {
            if (isVisible) {
                root.visibility = View.VISIBLE
            } else {
                root.visibility = View.GONE
            }
        }
    }
}
