/*
 * Fragment for the camera location setup step. It builds a SetupCameraLocationComponent from the
 * parent CameraSettingsComponent and receives a CameraLocationFragment as its presenter. It ties
 * that presenter to the view between onViewCreated and onDestroyView.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.ui.base.ComponentFragment;

public class SetupCameraLocationFragment extends ComponentFragment<SetupCameraLocationComponent, CameraSettingsComponent> {
  /**
   * Set by SetupCameraLocationFragment_MembersInjector; it must be non-null before onViewCreated.
   */
  CameraLocationFragment presenter;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getView() already returns the root view created by onCreateView at this point, which is the
    // same view passed in here.
    presenter.attachView(getView());
  }

  @Override
  public void onDestroyView() {
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  protected SetupCameraLocationComponent createComponent(CameraSettingsComponent component) {
    // The returned component is what injects this fragment's presenter.
    return CameraSettingsServiceComponentImpl.builder().setComponent(component).build();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.setup_camera_location_fragment;
  }
}
