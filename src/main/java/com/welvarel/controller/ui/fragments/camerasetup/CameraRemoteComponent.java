/*
 * Ties a CameraRemoteFragment injector contract to the component marker type, declaring no members
 * of its own.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CameraRemoteComponent extends ComponentMarker,
    FragmentInjector<CameraRemoteFragment> {
}
