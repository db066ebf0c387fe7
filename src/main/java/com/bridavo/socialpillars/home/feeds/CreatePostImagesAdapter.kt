/*
 * Shows a mutable list of image URL strings in a RecyclerView, with one ItemPostImageBinding row
 * per URL. Tapping a row opens ImageGallery with the whole list and the tapped index. The row's
 * close button removes that entry and notifies only that removal. addItems appends URLs and
 * refreshes everything. imageList is a public var, so other code that edits it has to notify the
 * adapter itself.
 */
package com.bridavo.socialpillars.home.feeds

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bridavo.socialpillars.databinding.ItemPostImageBinding
import com.bridavo.socialpillars.utils.ImageGallery
import com.bridavo.socialpillars.utils.ListViewHolder

class CreatePostImagesAdapter(
    var imageList: ArrayList<String> = ArrayList(),
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ListViewHolder(
            ItemPostImageBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold because onCreateViewHolder always builds a ListViewHolder around an
        // ItemPostImageBinding.
        val binding = (holder as ListViewHolder).binding as ItemPostImageBinding
        binding.url = imageList[position]
        binding.root.setOnClickListener {
            // The gallery gets the whole current list and opens at the tapped image's current index.
            ContextCompat.startActivity(
                binding.root.context,
                Intent(binding.root.context, ImageGallery::class.java)
                    .putStringArrayListExtra(
                        "imageUrl",
                        imageList
                    )
                    .putExtra("startPosition", holder.adapterPosition),
                null
            )
        }
        binding.itemPostImageClose.setOnClickListener {
            // The bound position goes stale once earlier items are removed
            val currentPosition = holder.adapterPosition
            // NO_POSITION comes back while the holder is being removed or the data is being
            // refreshed, and the tap is then ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                imageList.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
            }
        }
    }

    fun addItems(additionalImage: List<String>) {
        imageList.addAll(additionalImage)
        // This rebinds every row rather than only the inserted range, so adding 2 URLs to 3
        // rebinds all 5.
        notifyDataSetChanged()
    }
}
