/*
 * Component type that injects PlayerControllerFragment instances; it declares no members of its
 * own.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface PlayerFragmentComponent extends ComponentMarker, FragmentInjector<PlayerControllerFragment> {

}
