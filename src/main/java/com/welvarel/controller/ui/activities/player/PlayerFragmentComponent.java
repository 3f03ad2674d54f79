package com.welvarel.controller.ui.activities.player;

import com.welvarel.di.FragmentComponent;
import com.welvarel.di.FragmentInjector;

/**
 * Injects PlayerControllerFragment and carries the fragment-level bindings.
 */
public interface PlayerFragmentComponent extends FragmentComponent, FragmentInjector<PlayerControllerFragment> {

}
