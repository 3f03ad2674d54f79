/*
 * Fills the four injected fields of a CameraPasswordChangeActivity from providers given at
 * construction; each injectMembers call asks every provider afresh, so whether instances are
 * shared is decided by the providers, not here.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityExtras;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the password-change screen's injected fields.
 */
public final class CameraPasswordChangeActivity_MembersInjector implements MembersInjector<CameraPasswordChangeActivity> {
  /**
   * One provider per injected field, named after the activity field it fills.
   */
  private final Provider<ActivityExtras> bundleControllerProvider;
  private final Provider<ChangePasswordController> controllerProvider;
  private final Provider<CameraServiceApi> cameraDataManagerProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  public CameraPasswordChangeActivity_MembersInjector(Provider<ActivityExtras> bundleControllerProvider, Provider<ChangePasswordController> controllerProvider, Provider<CameraServiceApi> cameraDataManagerProvider, Provider<AnalyticsTracker> analyticsManagerProvider) {
    this.bundleControllerProvider = bundleControllerProvider;
    this.controllerProvider = controllerProvider;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<CameraPasswordChangeActivity> create(Provider<ActivityExtras> bundleControllerProvider, Provider<ChangePasswordController> controllerProvider, Provider<CameraServiceApi> cameraDataManagerProvider, Provider<AnalyticsTracker> analyticsManagerProvider) {
    return new CameraPasswordChangeActivity_MembersInjector(bundleControllerProvider, controllerProvider, cameraDataManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CameraPasswordChangeActivity instance) {
    // A null target fails at once with a NullPointerException rather than on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; a provider that throws stops injection and leaves the later
    // fields unset.
    instance.bundleController = bundleControllerProvider.get();
    instance.controller = controllerProvider.get();
    instance.cameraDataManager = cameraDataManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
