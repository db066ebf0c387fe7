/*
 * Shows TagWithSelection items as tag views in a RecyclerView and lets the user toggle each one.
 * setTagList replaces the list and the detail-screen flag, then refreshes. onBindViewHolder hands
 * each holder its item, and the holder's click listener flips that item's isSelected flag and its
 * background. getSelectedItem reads the flags back as tag names. The list is kept by reference, so
 * toggles also change the objects in the caller's list.
 */
package com.bridavo.socialpillars.events.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.TagLayoutBinding
import com.bridavo.socialpillars.models.tags.TagWithSelection

class EventsTagsAdaptor : RecyclerView.Adapter<EventsTagsAdaptor.EventsTagViewHolder>() {

    private lateinit var context: Context
    /**
     * Empty until setTagList is called; getItemCount is then 0, so no holders are created.
     */
    private var tags: ArrayList<TagWithSelection> = ArrayList()
    private var isDetailScreen: Boolean = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): EventsTagViewHolder {
        val binding = DataBindingUtil.inflate<TagLayoutBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.tag_layout,
            viewGroup,
            false
        )
        return EventsTagViewHolder(binding)
    }

    override fun onBindViewHolder(tagViewHolder: EventsTagViewHolder, i: Int) {
        val tag = tags[i]
        // The click listener reads the item back through tagList, so this assignment is what ties
        // a recycled holder to its current item.
        tagViewHolder.tagLayoutBinding.tagList = tag
    }

    override fun getItemCount(): Int {
        return tags.size
    }
    /**
     * Inner, so that its init block can read the adapter's isDetailScreen value at the time the
     * holder is created.
     */
    inner class EventsTagViewHolder(internal val tagLayoutBinding: TagLayoutBinding) :
        RecyclerView.ViewHolder(tagLayoutBinding.root) {

        init {
            // Read once when a holder is created, so only holders created while isDetailScreen is
            // false get the click toggle; a later setTagList call does not add or remove
            // listeners on existing holders.
            if(!isDetailScreen) {
                tagLayoutBinding.root.setOnClickListener {
                    // The flag and the drawable change together. For example, a selected tag
                    // becomes unselected and gets tag_unselected_background.
                    if (tagLayoutBinding.tagList!!.isSelected) {
                        tagLayoutBinding.text1.setBackgroundResource(R.drawable.tag_unselected_background)
                        tagLayoutBinding.tagList!!.isSelected = false
                    } else {
                        tagLayoutBinding.tagList!!.isSelected = true
                        tagLayoutBinding.text1.setBackgroundResource(R.drawable.tags_selected_background)
                    }
                }
            }
        }
    }

    fun setTagList(context: Context, tagList: ArrayList<TagWithSelection>,isDetailScreen:Boolean) {
        this.tags = tagList
        this.context = context
        this.isDetailScreen = isDetailScreen
        notifyDataSetChanged()
    }
    /**
     * Keeps list order. Gives an empty list when nothing is selected or no list was set.
     */
    fun getSelectedItem():List<String> {
        return this.tags.filter {
            it.isSelected
        }.map {
            it.tagName
        }
    }
}
