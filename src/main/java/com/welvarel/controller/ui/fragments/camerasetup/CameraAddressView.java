/*
 * Component type for CameraAddressFragment, able to inject into that fragment.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CameraAddressView extends ComponentMarker, FragmentInjector<CameraAddressFragment> {
}
