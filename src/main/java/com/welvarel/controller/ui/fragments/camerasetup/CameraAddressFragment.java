/*
 * Fragment that shows the camera address layout, builds its own component from the setup
 * component, and ties the injected AddressSetupPresenter to the lifetime of its view.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.os.Bundle;
import android.view.View;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.ui.base.ComponentFragment;

public class CameraAddressFragment extends ComponentFragment<CameraAddressView, CameraSetupComponent> {

    /**
     * Package-private so CameraAddressFragment_MembersInjector can assign it; it must be set
     * before onViewCreated runs.
     */
    AddressSetupPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.setup_camera_address_fragment;
    }

    @Override
    protected CameraAddressView createComponent(CameraSetupComponent parentComponent) {
        return WizardFragmentComponent.builder()
            .setupComponent(parentComponent)
            .build();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(getView());
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView, so the presenter finishes with the view before the
        // base class tears it down.
        presenter.detachView();

        super.onDestroyView();
    }
}
