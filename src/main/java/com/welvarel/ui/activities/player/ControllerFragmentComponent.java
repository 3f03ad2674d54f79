/*
 * Injects ControllerFragment; ControllerFragmentComponentImpl implements inject by setting the
 * fragment's controller.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface ControllerFragmentComponent extends ComponentMarker, FragmentInjector<ControllerFragment> {

}
