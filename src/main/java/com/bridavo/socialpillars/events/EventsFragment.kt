/*
 * Shows the events list in a RecyclerView and keeps it in step with the create/edit and details
 * screens. onCreateView inflates the binding. onViewCreated then wires the adapter and asks the
 * view model for the first 200 events from offset 0. The LiveData result fills the adapter and
 * toggles the empty layout. A click opens EditCreateEventFragment with this fragment as its
 * callback, and each create or edit reloads the list. Returning from the details screen instead
 * swaps the edited event into the adapter's list at its position, with no refetch.
 */
package com.bridavo.socialpillars.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridavo.socialpillars.AppConstants
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentEventsBinding
import com.bridavo.socialpillars.events.adaptors.EventsListAdapter
import com.bridavo.socialpillars.events.view_models.EventsViewModel
import com.bridavo.socialpillars.models.events.EventsResult
import com.garnerio.utilitybox.helper_methods.FragmentHelper

class EventsFragment : Fragment(), AppConstants.OnClickHanderInterface,
    EventsDetailsFragment.OnBackFromDetailsScreen, EditCreateEventFragment.OnCreateEditEventsPage {
    lateinit var viewBinding: FragmentEventsBinding
    /**
     * Both callbacks are set to this fragment in onViewCreated and then passed to the adapter and
     * the create/edit screen; reading them before that throws.
     */
    lateinit var onBackFromDetailsScreen: EventsDetailsFragment.OnBackFromDetailsScreen
    lateinit var onCreateEditEventsPage: EditCreateEventFragment.OnCreateEditEventsPage
    /**
     * Created in onViewCreated. The observer and onBackFromDetails dereference it with !!, so both
     * rely on that having run first.
     */
    private var eventsDataAdapter: EventsListAdapter? = null

    private val viewModel: EventsViewModel by lazy {
        ViewModelProviders.of(this).get(
            EventsViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        viewBinding = FragmentEventsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_save, menu)
        // The shared save menu is inflated with its save and update actions hidden on this list
        // screen.
        menu.findItem(R.id.action_save).isVisible = false
        menu.findItem(R.id.action_update).isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.clickHandler = this
        onBackFromDetailsScreen = this
        onCreateEditEventsPage = this
        viewBinding.eventsRecyclerview.layoutManager = LinearLayoutManager(activity)
        viewBinding.eventsRecyclerview.setHasFixedSize(true)
        eventsDataAdapter = EventsListAdapter()
        viewBinding.eventsRecyclerview.adapter = eventsDataAdapter
        getEventsList(0, 200)
    }

    private fun getEventsList(offset: Int, limit: Int) {
        viewModel.getEventsList(offset, limit)
        // Bound to the view lifecycle, so the observer goes away when the view is destroyed; the
        // one of an earlier call is replaced.
        viewModel.getEventsList.removeObservers(viewLifecycleOwner)
        viewModel.getEventsList.observe(viewLifecycleOwner, {
            handleEmptyScreen(it.isEmpty())
            eventsDataAdapter!!.setEventsList(requireActivity(), it as ArrayList<EventsResult>, onBackFromDetailsScreen)
        })
    }

    override fun onClick(view: View) {
        (activity as HomeActivity).onDetailScreenOpen("title:String")
        var nextFragment = EditCreateEventFragment.newInstance(true, "", "")
        nextFragment.intialiseRefreshInterface(onCreateEditEventsPage)
        FragmentHelper().openFragmentWithBackAndAnimation(
            requireActivity(),
            R.id.container_home_full, nextFragment, "fade_in"
        )
    }

    /**
     * The arguments are ignored: any create or edit reloads the first 200 events from offset 0.
     */
    override fun afterCreateEditEvent(isCreate: Boolean, position: Int, eventsResult: EventsResult) {
        getEventsList(0, 200)
    }

    override fun onBackFromDetails(isCreate: Boolean, position: Int, eventsResult: EventsResult) {
        // This is the same list object the adapter holds, so the item is replaced in place, and
        // setEventsList then redraws every row. position must be a valid index in that list, or
        // the write throws.
        val list = eventsDataAdapter!!.events
        list!![position] = eventsResult
        eventsDataAdapter!!.setEventsList(requireActivity(), list, onBackFromDetailsScreen)
    }

    private fun handleEmptyScreen(isEmpty: Boolean) {
        if (isEmpty) {
            viewBinding.layoutEmpty.root.visibility = View.VISIBLE
        } else {
            viewBinding.layoutEmpty.root.visibility = View.GONE
        }
    }
}
