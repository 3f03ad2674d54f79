/*
 * Fragment for the internal host settings screen. It builds its component from the parent
 * CameraSettingsComponent and receives a CameraSettingsInternalHostController as its presenter.
 * The presenter is attached to the view in onViewCreated and released in onDestroyView.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.ui.base.ComponentFragment;

public class CameraSettingsInternalHostFragment extends ComponentFragment<CameraSettingsInternalHostComponent, CameraSettingsComponent> {
  /**
   * Set by CameraSettingsInternalHostFragment_MembersInjector; it must be non-null by
   * onViewCreated.
   */
  CameraSettingsInternalHostController presenter;

  @Override
  protected CameraSettingsInternalHostComponent createComponent(CameraSettingsComponent component) {
    return CameraSettingsPlayerComponentImpl.builder()
      .setComponent(component)
      .build();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.attachView(view);
  }

  @Override
  public void onDestroyView() {
    // Detaches before super, the reverse of the attach order in onViewCreated.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.camera_settings_internal_host_fragment;
  }
}
