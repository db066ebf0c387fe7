/*
 * Shows a list of requirements in a RecyclerView, binding each RequirementViewInfo into the
 * item_requirement_list layout through data binding. Each row has a more button that opens an
 * overflow popup menu. Choosing any entry in that menu passes the row item's id to the onClick
 * callback, which callers set through onDelete.
 */
package com.bridavo.socialpillars.requirement.adapter

import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.ItemRequirementListBinding
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo
import com.bridavo.socialpillars.utils.ListViewHolder

class RequirementListAdapter(
    var items: List<RequirementViewInfo> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Defaults to a no-op, so menu choices do nothing until onDelete sets a callback.
     */
    var onClick: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.item_requirement_list, parent, false
            ) as ItemRequirementListBinding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ListViewHolder).binding as ItemRequirementListBinding
        binding.info = items[position]
        // Applies the new info at once instead of on the next frame, so a recycled row never shows
        // the previous item's values.
        binding.executePendingBindings()
        binding.itemRequirementMore.setOnClickListener { view ->
            val popupMenu = PopupMenu(holder.binding.root.context, view)
            val menuInflater: MenuInflater = popupMenu.getMenuInflater()
            menuInflater.inflate(R.menu.menu_feed_item_overflow, popupMenu.getMenu())
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem? ->
                onClick(items[position].id)
                true
            }
            popupMenu.show()
        }
    }

    override fun getItemCount() = items.size

    /**
     * Returns the adapter itself, so the callback can be set in one chained expression right after
     * construction.
     */
    fun onDelete(function: (String) -> Unit): RequirementListAdapter {
        onClick = function
        return this
    }
}
