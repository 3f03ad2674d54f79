/*
 * Component interface whose only role is injecting SetupCameraNameFragment through
 * FragmentInjector.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface SetupCameraNameComponent extends ComponentMarker, FragmentInjector<SetupCameraNameFragment> {}
