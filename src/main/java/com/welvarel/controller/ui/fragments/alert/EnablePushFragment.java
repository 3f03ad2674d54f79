/*
 * Last setup page, showing the success layout; its optional next button only reports setup
 * finished and writes nothing to the AlertSetupBuilder.
 */
package com.welvarel.controller.ui.fragments.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welvarel.controller.amcrest.R;

public final class EnablePushFragment extends AlertSetupFragment {

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the layout has no next button; the page then has no way to finish from here.
        Button nextButton = this.getNextButton();
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    getNavigationCallbacks().onSetupFinished();
                }
            });
        }

    }

    private final int layoutId = R.layout.alert_setup_success;
}
