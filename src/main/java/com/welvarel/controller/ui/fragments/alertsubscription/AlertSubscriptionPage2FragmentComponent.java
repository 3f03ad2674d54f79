/*
 * Fragment component type for the second page, able to inject AlertSubscriptionPage2Fragment and
 * marked with ComponentMarker.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface AlertSubscriptionPage2FragmentComponent extends ComponentMarker,
    FragmentInjector<AlertSubscriptionPage2Fragment> {

}
