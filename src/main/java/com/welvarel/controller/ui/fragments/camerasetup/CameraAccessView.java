package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

/**
 * Component that injects {@link CameraAccessFragment2}.
 */
public interface CameraAccessView extends ComponentMarker, FragmentInjector<CameraAccessFragment2> {
}
