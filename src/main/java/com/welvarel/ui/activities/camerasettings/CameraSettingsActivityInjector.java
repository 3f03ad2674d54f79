/*
 * Fills the three injected fields of PublicCameraSettingsActivity from providers given at
 * construction. The component passes its DoubleCheck-cached providers, so repeated injections from
 * one component reuse the same extras, toolbar and controller instances.
 */
package com.welvarel.ui.activities.camerasettings;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraSettingsActivityInjector
    implements MembersInjector<PublicCameraSettingsActivity> {
  private final Provider<ActivityExtras> extrasProvider;

  private final Provider<ToolbarController> toolbarProvider;

  private final Provider<CameraSettingsController> controllerProvider;

  public CameraSettingsActivityInjector(
      Provider<ActivityExtras> extrasProvider,
      Provider<ToolbarController> toolbarProvider,
      Provider<CameraSettingsController> controllerProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // later, inside injectMembers.
    assert extrasProvider != null;
    this.extrasProvider = extrasProvider;
    assert toolbarProvider != null;
    this.toolbarProvider = toolbarProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PublicCameraSettingsActivity> create(
      Provider<ActivityExtras> extrasProvider,
      Provider<ToolbarController> toolbarProvider,
      Provider<CameraSettingsController> controllerProvider) {
    return new CameraSettingsActivityInjector(extrasProvider, toolbarProvider, controllerProvider);
  }

  @Override
  public void injectMembers(PublicCameraSettingsActivity instance) {
    // A null target is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens here, at injection time, so the fields stay unset until injectMembers is
    // called.
    instance.bundleController = extrasProvider.get();
    instance.toolbarController = toolbarProvider.get();
    instance.controller = controllerProvider.get();
  }
}
