/*
 * Shows the camera_settings_video_fragment layout and builds its own component from the parent
 * CameraSettingsComponent. It also ties an injected controller to the view's lifetime, calling
 * attachView after the view is created and detachView before it is destroyed.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.ui.base.ComponentFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CameraVideoSettingsFragment2 extends ComponentFragment<CameraSettingsNetworkComponent, CameraSettingsComponent> {

    /**
     * Filled by injection. If it is still null, both lifecycle methods throw an
     * uninitialized-property exception naming "controller".
     */
    public CameraVideoSettingsFragment controller;

    private final int layoutResId3;

    @Override
    protected int getLayoutResId() {
        return layoutResId3;
    }

    @Override
    protected CameraSettingsNetworkComponent createComponent(CameraSettingsComponent component) {
        // Throws at once if the parent component is null.
        Intrinsics.checkParameterIsNotNull(component, "component");
        final CameraSettingsNetworkComponent build = CameraSettingsPlayerComponent.builder().setComponent(component).build();
        // Throws if build returned null, so a null component is never returned.
        Intrinsics.checkExpressionValueIsNotNull(build, "DaggerCameraSettingsVide…ponent(component).build()");
        return build;
    }

    public CameraVideoSettingsFragment2() {
        this.layoutResId3 = R.layout.camera_settings_video_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CameraVideoSettingsFragment controller = this.controller;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        // Attaches only after super.onViewCreated has finished.
        controller.attachView(view);
    }

    @Override
    public void onDestroyView() {
        CameraVideoSettingsFragment controller = this.controller;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        // Detaches before super.onDestroyView, the reverse of the order used in onViewCreated.
        controller.detachView();
        super.onDestroyView();
    }
}
