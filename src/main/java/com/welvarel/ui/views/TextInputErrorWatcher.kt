/*
 * Clears the error on the enclosing TextInputLayout as soon as the EditText holds any text.
 * attachTo registers the watcher and turns on error display for that layout.
 */
package com.welvarel.ui.views

import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextInputErrorWatcher(private val et: EditText): TextWatcher {
  override fun afterTextChanged(text: Editable) {
    // Clearing the field does not restore or change the error.
    if (text.length > 0) {
      et.parentTextInputLayout?.error = null
    }
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
  }

  companion object {
    fun attachTo(et: EditText) {
      et.addTextChangedListener(TextInputErrorWatcher(et))
      // If no TextInputLayout is found, the watcher is still added but has nothing to clear.
      et.parentTextInputLayout?.isErrorEnabled = true
    }

    // The layout may wrap the EditText directly or through one intermediate container
    private val EditText.parentTextInputLayout: TextInputLayout?
      get() = parent.let {
        if (it is TextInputLayout) it
        else if (it.parent is TextInputLayout) it.parent as TextInputLayout
        else null
      }
  }
}
