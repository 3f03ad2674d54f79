/*
 * Fragment shell for the camera name step that inflates a fixed layout and builds its Dagger
 * component from the parent camera setup component. The injected controller is attached to the
 * view when the view is created and detached before the view is destroyed.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.os.Bundle;
import android.view.View;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.ui.base.ComponentFragment;

/**
 * Hosts CameraNameFragment. The controller is bound to the view after view creation and released
 * in onDestroyView().
 */
public class CameraNameSetupFragment extends ComponentFragment<CameraNameComponent, CameraSetupComponent> {
    /**
     * Package-private so that CameraNameFragmentMembersInjector, in the same package, can assign
     * it; it must be set before onViewCreated.
     */
    CameraNameFragment controller;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller.attachView(getView());
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView lets the controller drop the view while the
        // fragment still holds it.
        controller.detachView();
        super.onDestroyView();
    }

    @Override
    protected CameraNameComponent createComponent(CameraSetupComponent component) {
        // Builds the child component with the parent setup component as its dependency.
        return
                CameraAccessComponent.builder()
                        .setComponent(component)
                        .build();
    }

    @Override protected int getLayoutResId() {
        return (R.layout.setup_camera_name_fragment);
    }
}
