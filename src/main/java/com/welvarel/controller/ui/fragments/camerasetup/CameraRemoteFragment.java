/*
 * Shows the camera remote setup screen from the setup_camera_remote_fragment layout and lends its
 * view to a RemoteAccessFragment presenter while the view exists. The presenter is attached only
 * after the base onViewCreated has finished and detached before the base tears the view down, so
 * it never holds a view that is gone.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.ui.base.ComponentFragment;

public class CameraRemoteFragment extends ComponentFragment<CameraRemoteComponent, CameraSetupComponent> {

    /**
     * Package-private so CameraRemoteFragmentMembersInjector can assign it; if it is still unset
     * when onViewCreated runs, the attach call throws NullPointerException.
     */
    RemoteAccessFragment presenter;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(getView());
    }

    @Override public void onDestroyView() {
        // Detaches before super.onDestroyView, while the view is still whole.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override protected int getLayoutResId() {
        return R.layout.setup_camera_remote_fragment;
    }

    @Override protected CameraRemoteComponent createComponent(CameraSetupComponent component) {
        return ScriptCameraAccessComponent.builder()
            .setComponent(component)
            .build();
    }
}
