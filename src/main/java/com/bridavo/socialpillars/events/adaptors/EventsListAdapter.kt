/*
 * Lists events and opens a details screen for the tapped row. setEventsList supplies the list, a
 * context and the callback that the details screen reports back through. It must run before any
 * row is clicked, because both the context and the callback are lateinit. Each bind writes the row
 * index into the event's position, and the click handler passes that index on together with the
 * event serialized to JSON by Gson. The context is cast to HomeActivity on click, so it must be
 * one.
 */
package com.bridavo.socialpillars.events.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.EventsItemsListBinding
import com.bridavo.socialpillars.events.EventsDetailsFragment
import com.bridavo.socialpillars.models.events.EventsResult
import com.garnerio.utilitybox.helper_methods.FragmentHelper

class EventsListAdapter : RecyclerView.Adapter<EventsListAdapter.EventsViewHolder>() {
    private lateinit var context: Context
    /**
     * Holds the caller's list object itself; EventsFragment writes into it and then calls
     * setEventsList again.
     */
    var events: ArrayList<EventsResult>? = null
    lateinit var refreshAfterDetailsPageInterface: EventsDetailsFragment.OnBackFromDetailsScreen

    inner class EventsViewHolder(_binding: EventsItemsListBinding, viewType: Int) :
        RecyclerView.ViewHolder(_binding.root) {
        internal val eventsListItemBinding: EventsItemsListBinding = _binding

        init {
            // The listener is set once per holder but reads the binding's current event at click
            // time, so a recycled holder opens the event it now shows.
            _binding.root.setOnClickListener {
                (context as HomeActivity).onDetailScreenOpen("title:String")
                val eventListJson: String = Gson().toJson(_binding.eventsList)
                val nextFragment = EventsDetailsFragment.newInstance(eventListJson, _binding.eventsList!!.position)
                nextFragment.intialiseRefreshInterface(refreshAfterDetailsPageInterface)
                FragmentHelper().openFragmentWithBackAndAnimation(
                    context,
                    R.id.container_home_full, nextFragment, "fade_in"
                )
            }
        }
    }

    @NonNull
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): EventsViewHolder {
        val listItemBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.events_items_list, viewGroup, false
        )
        return EventsViewHolder(listItemBinding as EventsItemsListBinding, viewType)
    }

    override fun onBindViewHolder(
        @NonNull eventsViewHolder: EventsViewHolder,
        position: Int
    ) {
        val event = events!![position]
        // Changes the shared model so that its position matches the adapter index; for example,
        // the third row gets 2.
        event.position = position
        eventsViewHolder.eventsListItemBinding.apply {
            this.eventsList = event
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder's !! is never reached before a list is
        // set.
        return if (events != null) {
            events!!.size
        } else {
            0
        }
    }

    fun setEventsList(
        context: Context,
        eventsList: ArrayList<EventsResult>?,
        refreshAfterDetailsPageInterface: EventsDetailsFragment.OnBackFromDetailsScreen
    ) {
        this.events = eventsList
        this.context = context
        this.refreshAfterDetailsPageInterface = refreshAfterDetailsPageInterface
        notifyDataSetChanged()
    }

}
