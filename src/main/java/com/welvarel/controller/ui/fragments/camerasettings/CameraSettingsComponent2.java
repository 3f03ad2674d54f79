/*
 * Joins the marker and fragment-injector contracts into the component type that
 * CameraSettingsFragment2 builds for itself.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.di.ComponentMarker;
import com.welvarel.di.FragmentInjector;

public interface CameraSettingsComponent2 extends ComponentMarker, FragmentInjector<CameraSettingsFragment2> {}
