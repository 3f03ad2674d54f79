/*
 * Component type that CameraSettingsInternalHostFragment builds for itself in order to have its
 * presenter field injected.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CameraSettingsInternalHostComponent extends ComponentMarker, FragmentInjector<CameraSettingsInternalHostFragment> {}
