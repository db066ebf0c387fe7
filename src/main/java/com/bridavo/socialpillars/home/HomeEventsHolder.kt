/*
 * Holds one inflated events_list_items row and fills its title, description and date text views
 * from a FeedsEvent. The views are looked up once in init, so bind only writes text into them.
 */
package com.bridavo.socialpillars.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.feeds.FeedsEvent
import com.bridavo.socialpillars.utils.CommontMethods

class HomeEventsHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.events_list_items, parent, false)) {
    private val mTitleView: TextView?
    private val mDiscriptionView: TextView?
    private val mDateView: TextView?
    fun bind(events: FeedsEvent) {
        // Safe calls skip any view that findViewById did not find in the row layout.
        mTitleView?.text = events.name
        mDiscriptionView?.text = events.description
        // The date shown is the event's end time, formatted through a new CommontMethods built on
        // every bind.
        mDateView?.text= CommontMethods().eventsDateFormatter(events.event_end_time)
    }

    init {
        mTitleView = itemView.findViewById(R.id.home_events_tv_title)
        mDiscriptionView = itemView.findViewById(R.id.home_events_tv_discription)
        mDateView = itemView.findViewById(R.id.home_events_tv_date)
    }
}
