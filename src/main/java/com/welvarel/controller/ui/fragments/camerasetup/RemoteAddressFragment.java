/*
 * Fragment for the remote address layout that builds its component through
 * PairingFragmentComponent from the setup component and binds the injected ExternalAddressFragment
 * presenter to the lifetime of its view.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.os.Bundle;
import android.view.View;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.ui.base.ComponentFragment;

public class RemoteAddressFragment extends ComponentFragment<RemoteAddressView, CameraSetupComponent> {

    /**
     * Package-private so RemoteAddressFragment_MembersInjector can set it; it must be non-null by
     * the time onViewCreated runs.
     */
    ExternalAddressFragment presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.setup_camera_remote_address_fragment;
    }

    @Override
    protected RemoteAddressView createComponent(CameraSetupComponent parentComponent) {
        return PairingFragmentComponent.builder()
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
        // Detached before the base class destroys the view, the reverse of attaching only after
        // the view exists.
        presenter.detachView();

        super.onDestroyView();
    }
}
