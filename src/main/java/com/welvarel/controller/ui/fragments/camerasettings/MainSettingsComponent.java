/*
 * Component interface whose only role is injecting CameraSettingsNetworkFragment through
 * FragmentInjector.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface MainSettingsComponent extends ComponentMarker, FragmentInjector<CameraSettingsNetworkFragment> {}
