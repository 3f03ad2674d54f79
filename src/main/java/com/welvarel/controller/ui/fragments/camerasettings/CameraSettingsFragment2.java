/*
 * Shows the camera settings layout and hands its view to a CameraSettingsPresenter. The fragment
 * builds its own CameraSettingsComponent2 from the parent CameraSettingsComponent. The presenter
 * is attached right after the base class has created the view and detached before the base class
 * destroys it.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.ui.base.ComponentFragment;

public class CameraSettingsFragment2 extends ComponentFragment<CameraSettingsComponent2, CameraSettingsComponent> {

  /**
   * Assigned by CameraSettingsFragment_MembersInjector, and it must be non-null by the time
   * onViewCreated runs, or attachView throws a NullPointerException.
   */
  CameraSettingsPresenter presenter;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.attachView(view);
  }

  @Override
  public void onDestroyView() {
    // Detaches before calling super, the mirror image of onViewCreated, where the attach comes
    // after super.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  protected CameraSettingsComponent2 createComponent(CameraSettingsComponent component) {
    // The parent component is the only input, so the presenter's dependencies come from it or from
    // the implementation built here.
    return CameraSettingsPresenterComponentImpl.builder().setComponent(component).build();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.camera_settings_fragment;
  }
}
