/*
 * Fills the four injectable fields of an AddCameraActivity from Dagger providers. create and the
 * constructor only store the providers. Each injectMembers call asks every provider for a value,
 * so whether the activity gets a shared or a fresh instance depends on how each provider is
 * scoped.
 */
package com.welvarel.ui.activities.addcamera;

import dagger.MembersInjector;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import javax.inject.Provider;

public final class AddCameraActivity_MembersInjector
    implements MembersInjector<AddCameraActivity> {

  private final Provider<ActivityExtras> baseActivityProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<AddCameraController> controllerProvider;

  private final Provider<ActivityNavigator> navigationControllerProvider;

  public AddCameraActivity_MembersInjector(Provider<ActivityExtras> baseActivityProvider,
                                           Provider<ToolbarController> toolbarControllerProvider,
                                           Provider<AddCameraController> controllerProvider,
                                           Provider<ActivityNavigator> navigationControllerProvider) {
    // These are Java assertions and run only when assertions are enabled, so otherwise a null
    // provider fails only when injectMembers calls get on it.
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<AddCameraActivity> create(
      Provider<ActivityExtras> baseActivityProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<AddCameraController> controllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider) {
    return new AddCameraActivity_MembersInjector(
        baseActivityProvider, toolbarControllerProvider, controllerProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(AddCameraActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bundleController = baseActivityProvider.get();
    instance.toolbarController = toolbarControllerProvider.get();
    // Assigning the controller does not touch views, because it is bound to the content view
    // later, in onCreate.
    instance.controller = controllerProvider.get();
    instance.navigationController = navigationControllerProvider.get();
  }
}
