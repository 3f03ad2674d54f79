/*
 * Null-tolerant helpers that attach a TextInputErrorWatcher to an EditText or to an
 * AutoCompleteTextView, and do nothing when the view passed in is null.
 */
package com.welvarel.ui.views;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public final class EditTextExtensions {
    public static final <T extends EditText> void setupEditText(T text) {
        if (text != null) {
            TextInputErrorWatcher.Companion.attachTo(text);
        }
    }

    public static final <T extends AutoCompleteTextView> void setupEditText(T view) {
        if (view != null) {
            TextInputErrorWatcher.Companion.attachTo((EditText) view);
        }
    }
}
