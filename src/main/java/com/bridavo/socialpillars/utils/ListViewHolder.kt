package com.bridavo.socialpillars.utils

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder for any data-binding row; adapters cast binding to their own binding class.
 */
class ListViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
