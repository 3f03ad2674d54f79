/*
 * Fills the three injected fields of a CameraSettingsActivity, the extras holder, toolbar
 * controller and billing, from providers given at construction, calling each provider once per
 * injectMembers call.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the settings screen's injected fields.
 */
public final class CameraSettingsActivityMembersInjector implements MembersInjector<CameraSettingsActivity> {
  private final Provider<ActivityExtras> bundleControllerProvider;
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<SubscriptionBilling> billingControllerProvider;

  public CameraSettingsActivityMembersInjector(Provider<ActivityExtras> bundleControllerProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<SubscriptionBilling> billingControllerProvider) {
    this.bundleControllerProvider = bundleControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.billingControllerProvider = billingControllerProvider;
  }

  /**
   * Static factory; same arguments and order as the constructor.
   */
  public static MembersInjector<CameraSettingsActivity> create(Provider<ActivityExtras> bundleControllerProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<SubscriptionBilling> billingControllerProvider) {
    return new CameraSettingsActivityMembersInjector(bundleControllerProvider, toolbarControllerProvider, billingControllerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsActivity instance) {
    // A null activity throws immediately instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows this order; a failing provider stops injection and leaves the later
    // fields as they were.
    instance.bundleController = bundleControllerProvider.get();
    instance.toolbarController = toolbarControllerProvider.get();
    instance.billingController = billingControllerProvider.get();
  }
}
