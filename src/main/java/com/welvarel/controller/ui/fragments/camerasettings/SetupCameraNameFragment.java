/*
 * Fragment for the camera naming setup step. It builds its component from the parent
 * CameraSettingsComponent and receives a CameraNameFragment as its presenter. The presenter is
 * attached to the view after the base class creates it and detached before the base class destroys
 * it.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.ui.base.ComponentFragment;

public class SetupCameraNameFragment extends ComponentFragment<SetupCameraNameComponent, CameraSettingsComponent> {
  /**
   * Must be injected before onViewCreated, or attachView throws a NullPointerException.
   */
  CameraNameFragment presenter;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Here getView() is the root view that was just created, the same as the view argument.
    presenter.attachView(getView());
  }

  @Override
  public void onDestroyView() {
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  protected SetupCameraNameComponent createComponent(CameraSettingsComponent component) {
    // CameraSettingsHostComponent's builder yields the SetupCameraNameComponent that this fragment
    // injects itself with.
    return CameraSettingsHostComponent.builder().setComponent(component).build();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.setup_camera_name_fragment;
  }
}
