package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

/**
 * Component contract for the remote address screen, able to inject a RemoteAddressFragment.
 */
public interface RemoteAddressView extends ComponentMarker, FragmentInjector<RemoteAddressFragment> {
}
