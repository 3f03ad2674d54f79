/*
 * Base for settings screens that edit one text field: subclasses bind an EditText and a save
 * button to views, and a save click or a matching keyboard action calls their onSubmit().
 * Subclasses read the field with getText() and push results through notifyListener to the
 * CameraSettingsController set with setListener, which does nothing while no listener is set. The
 * bind methods look widgets up by id in the given view, so they belong after the view exists.
 */
package com.welvarel.ui.activities.camerasettings;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.views.EditTextExtensions;

public abstract class CameraSettingsTextActivity extends ViewPresenter implements TextView.OnEditorActionListener, View.OnClickListener {
    private android.widget.EditText locationField;
    private View saveButton;
    private CameraSettingsController location;


    public abstract void onSubmit();

    public final void setListener(final CameraSettingsController listener) {
        location = listener;
    }

    public final EditText getLocationField() {
        return locationField;
    }

    /**
     * Converts the field's text to a String with String.valueOf.
     */
    public String getText() {
        return String.valueOf(locationField != null ? locationField.getText() : null);
    }

    public final void setText(final String text) {
        if (locationField != null) {
            locationField.setText(text);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Calls onSubmit for IME_ACTION_DONE or action id 233; returning false leaves the event
        // unconsumed, so the widget's default editor-action handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == 233) {
            onSubmit();
        }

        return false;
    }

    public final void bindEditText(View view, int editText) {
        // A null view or a missing id leaves locationField null, and then no editor listener is
        // attached.
        locationField = view != null ? (EditText) view.findViewById(editText) : null;

        if (locationField != null) {
            locationField.setOnEditorActionListener(this);
        }

        EditTextExtensions.setupEditText(locationField);
    }

    public final void bindSaveButton(View view, int buttonResId) {
        saveButton = view != null ? view.findViewById(buttonResId) : null;

        if (saveButton != null) {
            saveButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) { onSubmit(); }
    }

    public final void notifyListener(final String name, final String videoUrl, final String location) {
        if (this.location != null) {
            this.location.updateCamera(name, videoUrl, location);
        }
    }
}
