/*
 * Fragment using setup_camera_access_fragment that builds its own SetupFragmentComponent from the
 * parent CameraSetupComponent. It attaches the injected presenter to its root view once the view
 * exists.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.ui.base.ComponentFragment;

public class CameraAccessFragment2 extends ComponentFragment<CameraAccessView, CameraSetupComponent> {

    /**
     * Package-private so CameraAccessFragmentMembersInjector can assign it; it must be set before
     * onViewCreated.
     */
    CameraAccessFragment presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(getView());
    }

    @Override
    public void onDestroyView() {
        // Detaches before super.onDestroyView, while the view still exists.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected CameraAccessView createComponent(CameraSetupComponent component) {
        return SetupFragmentComponent.builder()
                .setupComponent(component)
                .build();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.setup_camera_access_fragment;
    }
}
