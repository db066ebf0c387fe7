// Stand-in for the Gligar image picker library (not served by any registry reachable here).
// show() starts GligarPickerActivity for the fragment with the request code; the activity lists the
// image files of the device's pictures folder, lets the user check up to `limit` of them, and
// returns their paths as the string array extra "images".
package com.opensooq.supernova.gligar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import java.io.File

class GligarPicker {
    private var requestCode = 0
    private var limit = 1
    private var fragment: Fragment? = null

    fun requestCode(requestCode: Int): GligarPicker = apply { this.requestCode = requestCode }

    fun withFragment(fragment: Fragment): GligarPicker = apply { this.fragment = fragment }

    fun limit(limit: Int): GligarPicker = apply { this.limit = limit }

    fun show() {
        val fragment = fragment!!
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), GligarPickerActivity::class.java).putExtra(EXTRA_LIMIT, limit),
            requestCode
        )
    }

    companion object {
        const val EXTRA_LIMIT = "limit"
        const val IMAGES_RESULT = "images"
    }
}

class GligarPickerActivity : Activity() {

    lateinit var list: ListView
    lateinit var done: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val limit = intent.getIntExtra(GligarPicker.EXTRA_LIMIT, 1)
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val images = (folder.listFiles() ?: arrayOf<File>())
            .filter { it.isFile && it.extension.lowercase() in listOf("jpg", "jpeg", "png", "gif", "webp") }
            .sortedBy { it.name }
            .map { it.absolutePath }

        list = ListView(this).apply {
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(this@GligarPickerActivity, android.R.layout.simple_list_item_multiple_choice, images)
            setOnItemClickListener { _, _, position, _ ->
                // Keeps at most `limit` images checked.
                if (checkedItemCount > limit) setItemChecked(position, false)
            }
        }
        done = Button(this).apply {
            text = "Done"
            setOnClickListener {
                val checked = list.checkedItemPositions
                val picked = images.filterIndexed { index, _ -> checked.get(index) }
                // Nothing picked answers as cancelled.
                if (picked.isNotEmpty()) setResult(RESULT_OK, Intent().putExtra(GligarPicker.IMAGES_RESULT, picked.toTypedArray()))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(done)
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
