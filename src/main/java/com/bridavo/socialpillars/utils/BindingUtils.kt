/*
 * Holds view helpers: a data-binding adapter that loads image URLs with Glide, a combiner for two
 * LiveData sources, and a View extension that hides the soft keyboard.
 */
package com.bridavo.socialpillars.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bumptech.glide.Glide
import com.bridavo.socialpillars.R

@BindingAdapter("downloadImage")
fun downloadImage(imageView: ImageView, url: String?) {
    // A null or blank URL is skipped, so the view keeps whatever image it already shows.
    if(!url.isNullOrBlank()){
        Glide.with(imageView.context).load(url).placeholder(R.drawable.ic_placeholder).into(imageView)
    }
}

/**
 * Emits only after both sources have delivered a non-null value; then each change on either side
 * re-runs combine with the latest pair, e.g. a=1 then b=2 gives combine(1,2), and a later a=3
 * gives combine(3,2).
 */
fun <A, B, T> zipLiveData(a: LiveData<A>, b: LiveData<B>, combine: (A, B) -> T): LiveData<T> {
    return MediatorLiveData<T>().apply {
        var lastA: A? = null
        var lastB: B? = null

        fun update() {
            val localLastA = lastA
            val localLastB = lastB
            if (localLastA != null && localLastB != null)
                value = combine(localLastA, localLastB)
        }

        addSource(a) {
            lastA = it
            update()
        }
        addSource(b) {
            lastB = it
            update()
        }
    }
}

fun View.hideKeyword() {
    try {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    } catch (e: RuntimeException) {
    }
}
