/*
 * Fills the three injected fields of a FindCamerasActivity from providers handed in at
 * construction, which DaggerFindCamerasComponent supplies as its scoped instances. Each
 * injectMembers call overwrites the fields, so injecting twice replaces the earlier values.
 */
package com.welvarel.controller.ui.activities.find;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindCamerasActivityMembersInjector
    implements MembersInjector<FindCamerasActivity> {
  private final Provider<ActivityExtras> activityExtrasProvider;

  private final Provider<FindCameraController> findCameraControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  public FindCamerasActivityMembersInjector(
      Provider<ActivityExtras> activityExtrasProvider,
      Provider<FindCameraController> findCameraControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    assert activityExtrasProvider != null;
    this.activityExtrasProvider = activityExtrasProvider;
    assert findCameraControllerProvider != null;
    this.findCameraControllerProvider = findCameraControllerProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  public static MembersInjector<FindCamerasActivity> create(
      Provider<ActivityExtras> activityExtrasProvider,
      Provider<FindCameraController> findCameraControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new FindCamerasActivityMembersInjector(
        activityExtrasProvider, findCameraControllerProvider, toolbarControllerProvider);
  }

  @Override
  public void injectMembers(FindCamerasActivity instance) {
    // The null check comes before any provider is read, so a null activity never triggers creation
    // of the extras or the controller.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The bundleController field receives the ActivityExtras. The fields are set in the order
    // extras, controller, toolbar controller, so a failure in a later provider leaves the earlier
    // fields already assigned.
    instance.bundleController = activityExtrasProvider.get();
    instance.controller = findCameraControllerProvider.get();
    instance.toolbarController = toolbarControllerProvider.get();
  }
}
