/*
 * Component type able to inject SetupCameraConnectedFragment, marked with ComponentMarker.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface SetupCameraConnectedView extends
    ComponentMarker,
    FragmentInjector<SetupCameraConnectedFragment> {

}
