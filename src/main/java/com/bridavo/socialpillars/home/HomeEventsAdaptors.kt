/*
 * Feeds a RecyclerView with FeedsEvent rows: each row gets a new HomeEventsHolder, which is handed
 * the event at the same index to display.
 */
package com.bridavo.socialpillars.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridavo.socialpillars.feeds.FeedsEvent

class HomeEventsAdaptors(private val list: List<FeedsEvent>?) : RecyclerView.Adapter<HomeEventsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeEventsHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HomeEventsHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: HomeEventsHolder, position: Int) {
        val event: FeedsEvent = list!![position]
        holder.bind(event)
    }

    /**
     * The list must not be null, because both the count and binding assert it with !!.
     */
    override fun getItemCount(): Int = list!!.size
}
