package com.welvarel.controller.ui.fragments.alert;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

/**
 * Injection component for setup fragments, adding nothing to the two contracts.
 */
public interface AlertSetupFragmentComponent extends ComponentMarker, FragmentInjector<AlertSetupFragment> {

}
