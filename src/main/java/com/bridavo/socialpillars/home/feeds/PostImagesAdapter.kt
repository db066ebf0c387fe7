/*
 * Shows image URLs in a RecyclerView, one bound row per entry of imageList. Tapping a row opens
 * ImageGallery with the whole list and the tapped position. addItems appends to that same list and
 * redraws.
 */
package com.bridavo.socialpillars.home.feeds

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.socialpillars.databinding.ItemPostImageBinding
import com.bridavo.socialpillars.utils.ImageGallery
import com.bridavo.socialpillars.utils.ListViewHolder

class PostImagesAdapter(var imageList: ArrayList<String> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPostImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as ListViewHolder).binding as ItemPostImageBinding).run {
            // Every row hides its close control, so this adapter offers no way to remove an image.
            itemPostImageClose.visibility = View.GONE
            url = imageList[position]
            root.setOnClickListener {
                root.context.run {
                    val homeIntent = Intent(this, ImageGallery::class.java)
                    // The extra takes the list as it stands at tap time, including URLs appended
                    // by addItems.
                    homeIntent.putStringArrayListExtra("imageUrl", imageList)
                    homeIntent.putExtra("startPosition", position)
                    ContextCompat.startActivity(root.context, homeIntent, null)
                }
            }
        }
    }

    /**
     * Existing URLs are kept, and notifyDataSetChanged rebinds every row, not just the new ones.
     */
    fun addItems(additionalImage: List<String>) {
        imageList.addAll(additionalImage)
        notifyDataSetChanged()
    }
}
