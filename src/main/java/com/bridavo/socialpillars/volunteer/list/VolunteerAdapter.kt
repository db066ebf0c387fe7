/*
 * Shows a fixed list of EventUser entries in a RecyclerView, with one data-bound row per user.
 * Each row receives its user and the owning VolunteerFragment as binding variables. A tap on the
 * row passes that user to the callback the fragment supplied. The list is never changed after
 * construction, so showing new data means building a new adapter.
 */
package com.bridavo.socialpillars.volunteer.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridavo.socialpillars.databinding.ItemVolunteerListUserBinding
import com.bridavo.socialpillars.models.events.EventUser
import com.bridavo.socialpillars.utils.ListViewHolder

class VolunteerAdapter(
    private val users: List<EventUser>,
    private val fragment: VolunteerFragment,
    private val onItemClick: (user: EventUser) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemVolunteerListUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always wraps an ItemVolunteerListUserBinding
        // in a ListViewHolder.
        with((holder as ListViewHolder).binding as ItemVolunteerListUserBinding) {
            user = users[position]
            this.fragment = this@VolunteerAdapter.fragment
            // The listener reads users[position] from this bind, which is correct only because the
            // list cannot change while the adapter is in use.
            root.setOnClickListener {
                onItemClick(users[position])
            }
        }
    }
}
