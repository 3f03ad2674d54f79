/*
 * Component type that SetupCameraLocationFragment builds so that its CameraLocationFragment
 * presenter can be injected.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface SetupCameraLocationComponent extends ComponentMarker, FragmentInjector<SetupCameraLocationFragment> {}
