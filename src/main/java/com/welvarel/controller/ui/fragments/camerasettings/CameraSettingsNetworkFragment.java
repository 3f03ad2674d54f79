/*
 * Fragment that shows the camera network settings layout and hands its view lifecycle to an
 * injected CameraSettingsFragment controller. onViewCreated attaches the new view to the
 * controller, and onDestroyView detaches it. createComponent builds the fragment's
 * MainSettingsComponent from the parent CameraSettingsComponent. The controller field must be set
 * before the view is created, for example by NetworkFragmentMembersInjector, or both lifecycle
 * methods throw.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.ui.base.ComponentFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CameraSettingsNetworkFragment extends ComponentFragment<MainSettingsComponent, CameraSettingsComponent> {
    /**
     * Fixed at construction to the network settings layout and returned by getLayoutResId.
     */
    private final int layoutId;
    public CameraSettingsFragment controller;

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    public CameraSettingsNetworkFragment() {
        super();
        this.layoutId = R.layout.camera_settings_network_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CameraSettingsFragment controller = this.controller;
        if (controller == null) {
            // Throws when injection has not set the controller, so attachView is never reached
            // with a null field.
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        controller.attachView(view);
    }

    @Override
    public void onDestroyView() {
        CameraSettingsFragment controller = this.controller;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        // The controller drops the view before the base class finishes destroying it.
        controller.detachView();
        super.onDestroyView();
    }

    @Override
    protected MainSettingsComponent createComponent(CameraSettingsComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        MainSettingsComponent mainSettingsComponent = CameraSettingsMainComponent.builder().setComponent(component).build();
        Intrinsics.checkExpressionValueIsNotNull(mainSettingsComponent, "DaggerCameraSettingsNetw…ponent(component).build()");
        return mainSettingsComponent;
    }
}
