package com.welvarel.controller.ui.fragments.alert;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

/**
 * Injection component for onboarding fragments; it adds nothing beyond the two inherited
 * contracts.
 */
public interface AlertOnboardingFragmentComponent extends ComponentMarker, FragmentInjector<AlertOnboardingFragment> {

}
