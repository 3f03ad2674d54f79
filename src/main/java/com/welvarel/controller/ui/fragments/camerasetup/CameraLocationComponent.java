/*
 * Dagger component that injects CameraLocationSetupFragment and carries the component marker type.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CameraLocationComponent extends ComponentMarker, FragmentInjector<CameraLocationSetupFragment> {
}
