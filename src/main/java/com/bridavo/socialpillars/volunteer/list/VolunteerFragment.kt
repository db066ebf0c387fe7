/*
 * Hosts the volunteer list screen and picks which list to load from its arguments. With a bundle
 * it loads that event's volunteers; without one it loads the permanent volunteers and hides the
 * header. Each emission of the view model's list replaces the RecyclerView adapter and toggles the
 * empty-state layout, and a load failure shows a toast. Tapping a row opens AddPermanentVolunteer
 * for that user, and the add button opens it empty; both go into R.id.container_home.
 */
package com.bridavo.socialpillars.volunteer.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.models.events.EventUser
import com.bridavo.socialpillars.volunteer.add.AddPermanentVolunteer
import com.garnerio.utilitybox.helper_methods.FragmentHelper

class VolunteerFragment : Fragment() {
    /**
     * NewInstanceFactory.create builds the view model directly instead of going through the
     * fragment's ViewModelStore, so each fragment instance gets its own copy and its own requests.
     */
    private val viewModel: VolunteerViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(VolunteerViewModel::class.java)
    }

    companion object {
        fun newInstance(eventId: String): VolunteerFragment {
            return VolunteerFragment().apply {
                arguments = Bundle().apply {
                    putString("eventId", eventId)

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_volunteers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getString with a default returns that default for a missing key, so this branch runs
        // whenever an arguments bundle exists; only a fragment with no bundle at all reaches the
        // permanent-volunteer branch.
        if (arguments?.getString("eventId", "") != null) {
            arguments?.getString("eventId", "")?.let {
                viewModel.getVolunteerList(it)
            }
            requireView().findViewById<FloatingActionButton>(R.id.fab_add_volunteer).visibility =
                View.VISIBLE
        } else {
            viewModel.getPermanentVolunteerList()
            requireView().findViewById<FloatingActionButton>(R.id.fab_add_volunteer).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.header).visibility = View.GONE
        }


        // A new adapter is built on every emission, so the list is redrawn from scratch each time
        // the view model posts a result.
        viewModel.list.observe(
            viewLifecycleOwner,
            {
                handleEmptyScreen(it.isEmpty())
                requireView().findViewById<RecyclerView>(R.id.rv_user_list).adapter =
                    VolunteerAdapter(it, this@VolunteerFragment, onItemClick)
            })

        // Any value posted to isLoadFailed triggers the toast; the observer does not check the
        // value itself.
        viewModel.isLoadFailed.observe(viewLifecycleOwner, {
            Toast.makeText(context, "Couldn't load volunteers at this moment", Toast.LENGTH_LONG).show()
        })

        requireView().findViewById<FloatingActionButton>(R.id.fab_add_volunteer).setOnClickListener {
            navigationToAddVolunteer()
        }
    }

    /**
     * A property initializer runs at construction, so this lambda already exists when
     * onViewCreated passes it to the adapter; it only touches the context when a row is tapped.
     */
    private var onItemClick: (user: EventUser) -> Unit = { user ->
        val addPermanentVolunteer = AddPermanentVolunteer.newInstance(user)
        FragmentHelper().openFragmentNoBackOnlyAnimation(
            requireContext(),
            R.id.container_home,
            addPermanentVolunteer,
            "fade_in"
        )
    }

    /**
     * Opens the dialer with the number filled in. The resolveActivity check skips startActivity
     * when no app handles ACTION_DIAL, because starting it anyway would throw
     * ActivityNotFoundException.
     */
    fun dialPhoneNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun navigationToAddVolunteer() {
        // Passes no user, unlike onItemClick, so AddPermanentVolunteer opens without an existing
        // volunteer.
        val addPermanentVolunteer = AddPermanentVolunteer()
        FragmentHelper().openFragmentNoBackOnlyAnimation(
            requireContext(),
            R.id.container_home,
            addPermanentVolunteer,
            "fade_in"
        )
    }

    /**
     * Only the empty-state layout is toggled; the RecyclerView stays visible in both cases.
     */
    private fun handleEmptyScreen(isListEmpty: Boolean) {
        val visibility = if (isListEmpty) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.layout_empty).visibility = visibility
    }
}
