package com.welvarel.controller.ui.fragments.camerasetup;

import android.os.Bundle;
import android.view.View;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.ui.base.ComponentFragment;

/**
 * Screen shown once the camera is connected; its presenter is attached to the view after view
 * creation and detached before the base class runs its own teardown in onDestroyView().
 */
public class SetupCameraConnectedFragment
    extends ComponentFragment<SetupCameraConnectedView, CameraSetupComponent> {

  /**
   * Set by SetupCameraConnectedFragment_MembersInjector, so it stays null until injection has run.
   */
  CameraStreamFragment presenter;

  @Override
  protected int getLayoutResId() {
    return R.layout.setup_camera_connected_fragment;
  }

  @Override
  protected SetupCameraConnectedView createComponent(CameraSetupComponent component) {
    return ConfigFragmentComponent.builder()
        .setupComponent(component)
        .build();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter gets the view only after the base class has set it up, so it never sees a
    // half-built view.
    presenter.attachView(view);
  }

  @Override
  public void onDestroyView() {
    // Detach first so the presenter no longer holds the view when the base class continues.
    presenter.detachView();
    super.onDestroyView();
  }
}
