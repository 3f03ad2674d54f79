package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

/**
 * Component interface that injects SetupCameraNameFragment.
 */
public interface CameraSettingsComponent extends ComponentMarker, FragmentInjector<SetupCameraNameFragment> {}
