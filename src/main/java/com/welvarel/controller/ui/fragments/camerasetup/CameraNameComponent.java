/*
 * Dagger component that injects CameraNameSetupFragment and carries the component marker type.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CameraNameComponent extends ComponentMarker, FragmentInjector<CameraNameSetupFragment> {
}
