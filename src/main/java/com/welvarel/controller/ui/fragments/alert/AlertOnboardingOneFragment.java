/*
 * Supplies the first alert onboarding screen by giving the shared base class a fixed layout
 * resource id.
 */
package com.welvarel.controller.ui.fragments.alert;

import com.welvarel.controller.amcrest.R;

public final class AlertOnboardingOneFragment extends AlertOnboardingFragment {

    private final int layoutId = R.layout.alert_onboarding_one;

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }
}
