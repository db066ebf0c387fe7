/*
 * Static UI helpers for the keyboard, a short vibration and three alert dialogs. All three dialogs
 * inflate alert_dialog_layout into a borderless, centred window. The single-button and two-button
 * variants report clicks through the listener interfaces below and then dismiss themselves.
 */
package com.garnerio.utilitybox.utility

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bridavo.utilitybox.R

/**
 * Covers the deprecated toggleSoftInput and vibrate(long) calls below.
 */
@Suppress("DEPRECATION")
class UiHelper {
    companion object {
        fun showSoftKeyBoard(context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // This toggles rather than shows, so if the keyboard is already visible the call can
            // hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        fun hideSoftKeyboard(context: Context) {
            try {
                val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // This needs an Activity with a focused view; otherwise the cast or the !! throws,
                // the catch swallows it, and nothing happens.
                inputMethodManager.hideSoftInputFromWindow((context as Activity).currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
            }
        }

        fun vibrateApplication(context: Context) {
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // API 26 and up take a VibrationEffect, while older versions take the plain duration;
            // both paths vibrate for 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(500)
            }
        }

        /**
         * The context must be an Activity because of the cast below. The dialog is returned even
         * when it was never shown, so the caller can still dismiss it.
         */
        fun showdialog(context: Context, title: String?, message: String?): Dialog {
            val dialog = Dialog(context)
            // requestFeature must run before setContentView, or the window throws.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.alert_dialog_layout)
            // Clears the default window background so only the layout's own views are drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val window = dialog.window!!
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            val alrtTitle = dialog.findViewById<TextView>(R.id.alert_title)
            val alrtMessage = dialog.findViewById<TextView>(R.id.alert_message)
            val alrtButton = dialog.findViewById<Button>(R.id.alert_button)
            alrtTitle.text = title
            alrtMessage.text = message
            // This button only closes the dialog; nothing is reported back to the caller.
            alrtButton.setOnClickListener { dialog.dismiss() }
            // Skips showing while the activity is finishing, which avoids attaching a window to an
            // activity that is going away.
            if (!(context as Activity).isFinishing) {
                dialog.show()
            }
            return dialog
        }
        /**
         * If building or showing the dialog throws, the catch returns a new empty Dialog that was
         * never shown. A null ctx fails the !! again inside the catch, so a NullPointerException
         * escapes to the caller.
         */
        fun showSingleButtonDialogWithCallback(ctx: Context?, title: String?, messag: String?, positiveBtn: String?, isCancelable: Boolean, listener: OnSingleButtonDialogClickListener): Dialog {
            var dialog: Dialog
            try {
                dialog = Dialog(ctx!!)
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.alert_dialog_layout)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val window = dialog.window!!
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
                val alrtTitle = dialog.findViewById<TextView>(R.id.alert_title)
                val alrtMessage = dialog.findViewById<TextView>(R.id.alert_message)
                val alrtButton = dialog.findViewById<Button>(R.id.alert_button)
                alrtTitle.text = title
                alrtMessage.text = messag
                alrtButton.text = positiveBtn
                alrtButton.setOnClickListener {
                    // The listener runs before dismiss, so it still receives a showing dialog.
                    listener.onDialogPositiveButtonClick(dialog)
                    dialog.dismiss()
                }
                // With false, neither the back button nor a touch outside the window closes the
                // dialog, so the button is the only way out.
                dialog.setCancelable(isCancelable)
                // There is no isFinishing check here; if show throws, the catch returns the blank
                // dialog.
                dialog.show()
            } catch (ex: Exception) {
                dialog = Dialog(ctx!!)
            }
            return dialog
        }

        /**
         * Reuses the same layout as the single-button dialog, hiding its one button and revealing
         * the two-button row. Failures are handled exactly as in
         * showSingleButtonDialogWithCallback.
         */
        fun showTwoButtonDialogWithCallBack(ctx: Context?, title: String?, message: String?, negativeBtn: String?, positiveBtn: String?, isCancelable: Boolean, listener: OnTwoButtonDialogClickListener): Dialog {
            var dialog: Dialog
            try {
                dialog = Dialog(ctx!!)
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.alert_dialog_layout)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setGravity(Gravity.CENTER)
                val alrtTitle = dialog.findViewById<TextView>(R.id.alert_title)
                val alrtMessage = dialog.findViewById<TextView>(R.id.alert_message)
                val alrtButton = dialog.findViewById<Button>(R.id.alert_button)
                // The single button must be hidden, or it would show next to the two-button row.
                alrtButton.visibility = View.GONE
                val layTwoBut = dialog.findViewById<LinearLayout>(R.id.layout_two_but)
                layTwoBut.visibility = View.VISIBLE
                val noBtn = dialog.findViewById<Button>(R.id.alert_cancel)
                val yesBtn = dialog.findViewById<Button>(R.id.alert_continue)
                alrtTitle.text = title
                alrtMessage.text = message
                noBtn.text = negativeBtn
                noBtn.setOnClickListener {
                    // Each button calls its own listener method first and then dismisses the
                    // dialog.
                    listener.onDialogNegativeButtonClick(dialog)
                    dialog.dismiss()
                }
                yesBtn.text = positiveBtn
                yesBtn.setOnClickListener {
                    listener.onDialogPositiveButtonClick(dialog)
                    dialog.dismiss()
                }
                dialog.setCancelable(isCancelable)
                dialog.show()
            } catch (ex: Exception) {
                dialog = Dialog(ctx!!)
            }
            return dialog
        }
    }

    /**
     * Callback for showTwoButtonDialogWithCallBack. Each method gets the dialog, which is
     * dismissed right after the method returns.
     */
    interface OnTwoButtonDialogClickListener {
        fun onDialogNegativeButtonClick(dialog: Dialog)
        fun onDialogPositiveButtonClick(dialog: Dialog)
    }

    /**
     * Callback for showSingleButtonDialogWithCallback, called once for each click on its only
     * button.
     */
    interface OnSingleButtonDialogClickListener {
        fun onDialogPositiveButtonClick(dialog: Dialog)
    }


}
