/*
 * Hosts the external-host settings screen. It builds its injector component from the parent
 * CameraSettingsComponent, uses this screen's layout, and hands the created view to an injected
 * ExternalHostController until the view is destroyed. If controller was never filled, both
 * lifecycle methods throw UninitializedPropertyAccessException.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.ui.base.ComponentFragment;

public final class ExternalHostFragment extends
    ComponentFragment<CameraSettingsFragmentComponent, CameraSettingsComponent> {

  @Override protected int getLayoutResId() {
    return layoutId;
  }

  @Override protected CameraSettingsFragmentComponent createComponent(
      CameraSettingsComponent component) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(component, "component");
    CameraSettingsFragmentComponent fragmentComponent = CameraVideoSettingsComponentImpl.builder()
        .setComponent(component)
        .build();
    // Throws if build() returned null, before the component reaches the base class.
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentComponent, "DaggerCameraSettingsExte"
        + "\u2026                 .build()");
    return fragmentComponent;
  }

  /**
   * Initialized when the fragment is constructed, so getLayoutResId returns this layout whenever
   * it is called.
   */
  private final int layoutId = R.layout.camera_settings_external_host_fragment;

  public ExternalHostController controller;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ExternalHostController controller = this.controller;
    if (controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
    }
    controller.attachView(view);
  }

  @Override public void onDestroyView() {
    ExternalHostController controller = this.controller;
    if (controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
    }
    // The controller releases the view before the superclass runs its own teardown.
    controller.detachView();
    super.onDestroyView();
  }
}
