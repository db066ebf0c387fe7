/*
 * Shows a list of image URL strings, binding each one into EventsImageLayoutBinding.imageUrl
 * through a ListViewHolder. addItems grows the list and redraws it.
 */
package com.bridavo.socialpillars.events.adaptors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.databinding.EventsImageLayoutBinding
import com.bridavo.socialpillars.utils.ListViewHolder

class EventsImageAdaptor(
    var imageList: ArrayList<String> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binddingItems = EventsImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binddingItems)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Both casts hold because onCreateViewHolder always returns a ListViewHolder that wraps an
        // EventsImageLayoutBinding.
        val myViewHolder = holder as ListViewHolder
        val imageBinding = myViewHolder.binding as EventsImageLayoutBinding
        imageBinding.imageUrl = imageList[position]
    }

    fun addItems(additionalImage: List<String>) {
        // Appends rather than replaces, keeping any duplicates, then rebinds every row.
        this.imageList.addAll(additionalImage)
        notifyDataSetChanged()
    }
}
