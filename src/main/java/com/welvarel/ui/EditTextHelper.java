package com.welvarel.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers for the text fields of the setup and settings pages.
 */
public final class EditTextHelper {
    private EditTextHelper() {
    }

    /**
     * Hides the soft keyboard of the window the field is in.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
