/*
 * Declares a component type that is both a ComponentMarker and a FragmentInjector for
 * CameraVideoSettingsFragment2, adding no members.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CameraSettingsNetworkComponent extends ComponentMarker, FragmentInjector<CameraVideoSettingsFragment2> {
}
