package com.welvarel.ui

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Field helpers of the setup screens. Resetting a field clears the error its TextInputLayout
 * shows; the text stays, since the callers read it right after.
 */
object EditTextHelper {

    /**
     * A null field is ignored. Flag 0 hides the keyboard however it was shown.
     */
    @JvmStatic
    fun hideKeyboard(editText: EditText?) {
        if (editText == null) return
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * A null field is left as it is, and so is one with no TextInputLayout within two parent
     * levels.
     */
    @JvmStatic
    fun resetEditText(editText: EditText?) {
        // The layout wraps the EditText directly or through an inner FrameLayout
        val layout = editText?.parent as? TextInputLayout ?: editText?.parent?.parent as? TextInputLayout
        layout?.error = null
    }
}

/**
 * Both extensions only reset the error, as resetEditText does, and keep the text.
 */
fun EditText.clearText() = EditTextHelper.resetEditText(this)

fun EditText.clear() = EditTextHelper.resetEditText(this)
