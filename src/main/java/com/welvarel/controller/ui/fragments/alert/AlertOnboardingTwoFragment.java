/*
 * Supplies the second alert onboarding screen by giving the shared base class a fixed layout
 * resource id.
 */
package com.welvarel.controller.ui.fragments.alert;

import com.welvarel.controller.amcrest.R;

public final class AlertOnboardingTwoFragment extends AlertOnboardingFragment {

    private final int layoutId = R.layout.alert_onboarding_two;

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }
}
