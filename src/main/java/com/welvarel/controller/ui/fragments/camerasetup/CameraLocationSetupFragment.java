/*
 * Fragment shell for the camera location step that inflates a fixed layout and builds its Dagger
 * component from the parent camera setup component. The controller field has to be filled by
 * injection before onViewCreated runs. If it is not, the attachView call there fails with a
 * NullPointerException.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.os.Bundle;
import android.view.View;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.ui.base.ComponentFragment;

/**
 * Hosts CameraLocationFragment. The controller is injected before the view exists and is bound to
 * the view between view creation and onDestroyView().
 */
public final class CameraLocationSetupFragment extends ComponentFragment<CameraLocationComponent, CameraSetupComponent> {

    private final int layoutId = R.layout.setup_camera_location_fragment;

    public CameraLocationFragment controller;

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // getView() here is the same view passed in as the argument, since the view is already set
        // when onViewCreated runs.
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
    protected CameraLocationComponent createComponent(CameraSetupComponent component) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(component, "component");
        // The builder receives the parent setup component as its dependency, and the following
        // non-null check fails fast if build() returns null.
        CameraLocationComponent cameraSetupLocationComponent = ScanFragmentComponent.builder().setupComponent(component).build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cameraSetupLocationComponent, "DaggerCameraSetupLocatio\u2026\n                .build()");
        return cameraSetupLocationComponent;
    }
}
