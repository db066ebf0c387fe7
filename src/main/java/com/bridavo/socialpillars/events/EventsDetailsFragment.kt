/*
 * Shows one event from a JSON string passed in the fragment arguments, and lets the user edit it,
 * delete it or open its volunteer list. The string goes to EventsDetailsViewModel, whose getEvents
 * LiveData feeds setEventsData, which binds the layout and fills the tag grid and the image list.
 * Editing opens EditCreateEventFragment with the current JSON and this fragment as its callback.
 * afterCreateEditEvent then forwards the result to the OnBackFromDetailsScreen listener, stores it
 * as the new JSON and rebinds the screen. Deleting shows a progress dialog until the itemDeleted
 * LiveData reports the outcome.
 */
package com.bridavo.socialpillars.events

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.AppConstants
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentEventDetailsBinding
import com.bridavo.socialpillars.events.adaptors.EventsImageAdaptor
import com.bridavo.socialpillars.events.adaptors.EventsTagsAdaptor
import com.bridavo.socialpillars.events.view_models.EventsDetailsViewModel
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.models.tags.TagWithSelection
import com.bridavo.socialpillars.volunteer.list.VolunteerFragment
import com.garnerio.utilitybox.helper_methods.FragmentHelper
import com.google.gson.Gson

class EventsDetailsFragment : Fragment(),AppConstants.OnClickHanderInterface, EditCreateEventFragment.OnCreateEditEventsPage {
    /**
     * Position of this event in the caller's list, read from the arguments and handed back
     * unchanged after an edit.
     */
    var eventsPosition : Int = 0
    private var progressDialog: ProgressDialog? = null
    /**
     * Must be set through intialiseRefreshInterface before an edit completes, or
     * afterCreateEditEvent throws when it reads this property.
     */
    lateinit var onBackFromDetailsScreen: OnBackFromDetailsScreen
    lateinit var tagRecyclerView : RecyclerView
    lateinit var imageRecyclerView : RecyclerView
    private var tagDataAdapter: EventsTagsAdaptor? = null
    private var eventsImageAdapter: EventsImageAdaptor? = null
    private lateinit var onCreateEditEventsPage: EditCreateEventFragment.OnCreateEditEventsPage
    lateinit var viewBinding: FragmentEventDetailsBinding
    lateinit var eventsResultString:String
    /**
     * Created lazily and scoped to this fragment, so its LiveData survives configuration changes.
     */
    private val viewModel: EventsDetailsViewModel by lazy {
        ViewModelProviders.of(this)[EventsDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            FragmentEventDetailsBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.clickHandler=this
        onCreateEditEventsPage=this

        // The observer registered here only receives values once the view lifecycle is started,
        // which is after the adapters below have been created.
        arguments?.getString("events_details")?.let {
            eventsResultString=it
            getEventsDetails(it)
        }
        // getInt returns 0 when the position key is absent.
        arguments?.let{
            eventsPosition = it.getInt("events_position")
        }


        tagRecyclerView = viewBinding.eventsTagRecyleView
        // Lays the tags out three per row.
        tagRecyclerView.layoutManager = GridLayoutManager(
            activity, 3
        )
        tagRecyclerView.isNestedScrollingEnabled=true
        tagRecyclerView.setHasFixedSize(true)
        tagDataAdapter = EventsTagsAdaptor()
        tagRecyclerView.adapter = tagDataAdapter

        imageRecyclerView = viewBinding.eventsImageRecyleView
        imageRecyclerView.isNestedScrollingEnabled=true
        imageRecyclerView.setHasFixedSize(true)
        eventsImageAdapter = EventsImageAdaptor()
        imageRecyclerView.adapter = eventsImageAdapter
        progressDialog=ProgressDialog(requireContext())
        progressDialog!!.setMessage("Please wait .....")
        observeOnEventDelete()

        viewBinding.eventDetailsVolunteer.setOnClickListener {
            goToVolunteerList()
        }

    }

    private fun getEventsDetails(eventsDetails: String) {
        viewModel.getEventsData(eventsDetails)
        // Every emission rebinds the whole screen, including the one that follows an edit.
        viewModel.getEvents.observe(viewLifecycleOwner){
            setEventsData(it)
        }
    }

    fun setEventsData(eventsResult: EventsResult){
        viewBinding.eventDetails = eventsResult
        // The image list is appended to rather than replaced, which is why afterCreateEditEvent
        // clears it first.
        createTagList(eventsResult.tags)
        eventsImageAdapter!!.addItems(eventsResult.getImages())
    }

    private fun createTagList(tags: List<String>) {
        var list = ArrayList<TagWithSelection>()

        // Each tag is wrapped as selected, so all of an event's tags show as chosen.
        tags.forEach {tag->
            list.add(TagWithSelection(true,tag))
        }
        tagDataAdapter!!.setTagList(requireActivity(),list,true)
    }

    /**
     * Dispatches clicks from the data-bound views by view id, and ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.events_details_back->{
                (activity as HomeActivity).onBackPressed()
            }
            R.id.events_details_edit->{
                (activity as HomeActivity).onDetailScreenOpen("title:String")
                // Passes the event as this screen last got it (opened with or edited), and
                // registers this fragment to receive the edited result.
                var fragment=EditCreateEventFragment.newInstance(false,"",eventsResultString)
                fragment.intialiseRefreshInterface(onCreateEditEventsPage)
                FragmentHelper().openFragmentWithBackAndAnimation(
                    requireActivity(),
                    R.id.container_home_full,
                    fragment,
                    "fade_in"
                )
            }
            R.id.events_details_delete->{
                progressDialog?.show()
                // Deletes by the id of the event currently bound to the layout, and the result
                // arrives through observeOnEventDelete.
                viewModel.delete(viewBinding.eventDetails!!.id)
            }
        }
    }

    override fun afterCreateEditEvent(isCreate: Boolean, position: Int, eventsResult: EventsResult) {
        // Clears the old tag views and photos before the edited result is bound again.
        tagRecyclerView.removeAllViews()
        eventsImageAdapter!!.imageList.clear()
        // Sends the stored list position, not the position parameter, so the caller updates the
        // item this screen was opened from.
        onBackFromDetailsScreen!!.onBackFromDetails(isCreate,eventsPosition,eventsResult)
        // Re-serialises the edited event so that a later edit starts from the updated data.
        eventsResultString = Gson().toJson(eventsResult)
        setEventsData(eventsResult)
    }

    fun intialiseRefreshInterface(onBackFromDetailsScreen: OnBackFromDetailsScreen) {
        this.onBackFromDetailsScreen=onBackFromDetailsScreen
    }

    /**
     * A false result leaves the user on this screen with a toast, while true navigates away.
     */
    private fun observeOnEventDelete() {
        viewModel.itemDeleted.observe(viewLifecycleOwner) { itemDeleted ->
            progressDialog?.dismiss()
            if (itemDeleted) {
                goToHomeScreen()
            } else {
                Toast.makeText(requireContext(), "Couldn't delete at this moment", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun goToHomeScreen() {
        // Pops this screen first, then starts a new HomeActivity so the home screen is rebuilt.
        activity?.onBackPressed()
        Toast.makeText(requireContext(), "Changes saved", Toast.LENGTH_LONG).show()
        startActivity(Intent(activity, HomeActivity::class.java))
    }

    private fun goToVolunteerList() {
        (activity as HomeActivity).onDetailScreenOpen("title:String")
        // Takes the id from the event last loaded by the view model, so the event must already
        // have been delivered.
        var fragment= VolunteerFragment.newInstance(viewModel.getEvents.value!!.id)
        FragmentHelper().openFragmentWithBackAndAnimation(
            requireActivity(),
            R.id.container_home_full,
            fragment,
            "fade_in"
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(eventsDetails: String,position:Int) =
            EventsDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("events_details", eventsDetails)
                    putInt("events_position", position)
                }
            }
    }

    /**
     * Implemented by the screen that opened the details, so it can update its own copy after an
     * edit.
     */
    interface OnBackFromDetailsScreen{
        fun onBackFromDetails(isCreate: Boolean, position: Int, eventsResult: EventsResult)
    }

}
