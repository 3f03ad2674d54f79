/*
 * Declares the injector component that ExternalHostFragment builds for itself.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CameraSettingsFragmentComponent
    extends ComponentMarker, FragmentInjector<ExternalHostFragment> {
}
