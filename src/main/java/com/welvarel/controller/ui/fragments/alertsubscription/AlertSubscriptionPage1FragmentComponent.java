/*
 * Fragment component type for the first page, able to inject AlertSubscriptionPage1Fragment and
 * marked with ComponentMarker.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface AlertSubscriptionPage1FragmentComponent extends ComponentMarker,
    FragmentInjector<AlertSubscriptionPage1Fragment> {

}
