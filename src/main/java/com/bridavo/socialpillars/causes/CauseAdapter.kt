package com.bridavo.socialpillars.causes

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.models.Causes
import com.google.android.material.chip.Chip

/**
 * Shows causes as checkable chips; tapping a chip toggles its cause's checked state in values.
 * canClip keeps each title on one clipped line; showCheckMark marks checked chips with a tick.
 */
class CauseAdapter(private val canClip: Boolean, private val showCheckMark: Boolean = false) :
    RecyclerView.Adapter<CauseAdapter.ViewHolder>() {

    var values: List<Causes> = listOf()
        private set

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    fun setData(causes: List<Causes>) {
        values = causes
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val chip = Chip(parent.context).apply {
            isCheckable = true
            isCheckedIconVisible = showCheckMark
            if (canClip) {
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        return ViewHolder(chip)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cause = values[position]
        holder.chip.setOnCheckedChangeListener(null)
        holder.chip.text = cause.title
        holder.chip.isChecked = cause.checked
        holder.chip.setOnCheckedChangeListener { _, isChecked -> cause.checked = isChecked }
    }

    override fun getItemCount(): Int = values.size
}
