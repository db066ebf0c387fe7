/*
 * Checks the text of EditText fields; each method returns true when the input passes and false
 * otherwise. On failure, every method except the dialog branch of validateEmpty reports through
 * showError, which focuses the field, sets its inline error and vibrates when a context exists.
 */
package com.garnerio.utilitybox.validation

import android.content.Context
import android.widget.EditText
import com.garnerio.utilitybox.utility.UiHelper

class Validation(val context: Context?) {

    fun validateEmpty(isdialog: Boolean, editText: EditText, errorMessage: String): Boolean {

        val textCS = editText.text.toString()
        // Trimming every character up to a space means input of only spaces or control characters
        // counts as empty.
        if (textCS.trim { it <= ' ' }.isEmpty()) {

            if (isdialog) {
                editText.requestFocus()
                UiHelper.hideSoftKeyboard(context!!)
                context?.let { UiHelper.vibrateApplication(it) }
                UiHelper.showdialog(context!!, "Error", errorMessage)

            } else {
                showError(editText, errorMessage)
            }
            return false
        }
        return true
    }

    fun validateEmail(editText: EditText, errorMessage: String): Boolean {
        // Empty input fails here without reaching the pattern check.
        if (editText.text.toString().isNotEmpty()) {
            val emailText = editText.text.toString()
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                showError(editText, errorMessage)
                return false
            }
        } else {
            showError(editText, errorMessage)
            return false
        }
        return true
    }

    fun validatePassword(editText: EditText, errorMessage: String): Boolean {
        // Requires at least six characters: "abcde" (5) fails, "abcdef" (6) passes.
        return if (editText.text.toString().length > 5) {
            true
        } else {
            showError(editText, errorMessage)
            false
        }
    }

    fun validateConfPassword(editText: EditText, editText2: EditText, errorMessage: String): Boolean {
        // The comparison is exact and case-sensitive, and the error goes on the first field only.
        return if (editText.text.toString() != editText2.text.toString()) {
            showError(editText, errorMessage)
            false
        } else {
            true
        }
    }

    fun validateMobile(editText: EditText, errorMessage: String): Boolean {
        if (!android.util.Patterns.PHONE.matcher(editText.text.toString()).matches()) {
            showError(editText, errorMessage)
            return false
        }
        return true
    }

    /**
     * Vibration is skipped when context is null, while focus and error text are still set.
     */
    private fun showError(editText: EditText, errorMessage: String) {
        editText.requestFocus()
        editText.error = errorMessage
        context?.let { UiHelper.vibrateApplication(it) }
    }
}
