/*
 * Wraps a full-screen, transparent, non-cancelable dialog that shows a tinted spinner and optional
 * text over an Activity. The dialog and its views are built once in init. The show methods then
 * display it only while the Activity is not finishing, the text can be changed whether or not it
 * shows, and dismiss hides it.
 */
package com.garnerio.utilitybox.custom_ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import com.bridavo.utilitybox.R

/**
 * Customised progress bar
 */

class CustomProgressBar(val context: Context) {

    private val dialog: Dialog
    private var textview: TextView? = null

    init {
        // The content layout must hold views with the ids text and progressBar2, or the casts
        // below throw.
        dialog = Dialog(context, R.style.loader_screen_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_progress_dialog)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither a touch outside nor the back key closes the dialog, so it stays up until dismiss
        // is called.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        textview = dialog.findViewById<View>(R.id.text) as TextView
        val progressBar = dialog.findViewById<View>(R.id.progressBar2) as ProgressBar
        progressBar.indeterminateDrawable.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP)
    }

    fun showDialogwithText(text: String?) {
        // The context is cast to Activity here, so an instance built with any other context throws
        // ClassCastException when shown; a finishing Activity skips the show.
        if (!(context as Activity).isFinishing) {
            textview!!.text = text
            dialog.show()
        }
    }

    fun updateDialogText(text: String?) {
        textview!!.text = text
    }

    fun showDialog() {
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }

    }

    /**
     * Dismisses only while the dialog is showing.
     */
    fun dismiss() {
        try {
            if (dialog.isShowing)
                dialog.dismiss()
        } catch (e: Exception) {
            dialog.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }
}
