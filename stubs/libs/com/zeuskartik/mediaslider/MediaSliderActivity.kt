// Stand-in for the media-slider library (not served by any registry reachable here): an activity
// that shows the given image URLs one at a time in a pager, starting at the given position, with an
// optional title bar and an "n / count" counter.
package com.zeuskartik.mediaslider

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

open class MediaSliderActivity : AppCompatActivity() {

    lateinit var pager: ViewPager
    lateinit var counter: TextView

    fun loadMediaSliderView(
        mediaUrlList: ArrayList<String>?,
        mediaType: String,
        isTitleVisible: Boolean,
        isMediaCountVisible: Boolean,
        isNavigationVisible: Boolean,
        title: String,
        titleBackgroundColor: String,
        titleTextColor: String,
        startPosition: Int
    ) {
        val urls = mediaUrlList ?: arrayListOf()
        val titleView = TextView(this).apply {
            text = title
            setBackgroundColor(Color.parseColor(titleBackgroundColor))
            setTextColor(Color.parseColor(titleTextColor))
            visibility = if (isTitleVisible) View.VISIBLE else View.GONE
        }
        counter = TextView(this).apply {
            setBackgroundColor(Color.BLACK)
            setTextColor(Color.WHITE)
            visibility = if (isMediaCountVisible) View.VISIBLE else View.GONE
        }
        pager = ViewPager(this).apply {
            setBackgroundColor(Color.BLACK)
            adapter = object : PagerAdapter() {
                override fun getCount() = urls.size
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val image = ImageView(container.context)
                    if (mediaType == "image") Glide.with(image).load(urls[position]).into(image)
                    container.addView(image)
                    return image
                }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    container.removeView(obj as View)
                }
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    counter.text = "${position + 1} / ${urls.size}"
                }
            })
            currentItem = startPosition
        }
        counter.text = "${pager.currentItem + 1} / ${urls.size}"
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(counter)
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
