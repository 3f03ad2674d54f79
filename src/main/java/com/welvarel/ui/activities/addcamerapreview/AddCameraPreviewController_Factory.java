/*
 * Builds an AddCameraPreviewController for Dagger. get reads one value from each of the three
 * providers and passes them to the controller's constructor in the order URL, navigator, camera
 * manager. It then runs the members injector on the new instance before returning it, so every
 * call to get constructs a new controller.
 */
package com.welvarel.ui.activities.addcamerapreview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AddCameraPreviewController}.
 */
@SuppressWarnings("unused")
public final class AddCameraPreviewController_Factory implements Factory<AddCameraPreviewController> {
  /**
   * With this flag true, the !assertionsDisabled guards in the constructor never throw, and null
   * arguments are stored as given.
   */
  private static final boolean assertionsDisabled = true;
  private final MembersInjector<AddCameraPreviewController> membersInjector;
  private final Provider<String> cameraUrlProvider;
  private final Provider<ActivityNavigator> navigationControllerProvider;
  private final Provider<WorldCameraManager> cameraDataManagerProvider;

  /**
   * Creates a new {@link AddCameraPreviewController_Factory}.
   */
  public AddCameraPreviewController_Factory(
      MembersInjector<AddCameraPreviewController> membersInjector,
      Provider<String> cameraUrlProvider,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<WorldCameraManager> cameraDataManagerProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && cameraUrlProvider == null) {
      throw new AssertionError();
    }
    this.cameraUrlProvider = cameraUrlProvider;
    if (!assertionsDisabled && navigationControllerProvider == null) {
      throw new AssertionError();
    }
    this.navigationControllerProvider = navigationControllerProvider;
    if (!assertionsDisabled && cameraDataManagerProvider == null) {
      throw new AssertionError();
    }
    this.cameraDataManagerProvider = cameraDataManagerProvider;
  }

  @Override
  public AddCameraPreviewController get() {
    // Constructor injection happens first, and then MembersInjectors.injectMembers applies the
    // members injector and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddCameraPreviewController(
            cameraUrlProvider.get(),
            navigationControllerProvider.get(),
            cameraDataManagerProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<AddCameraPreviewController> newInstance(
      MembersInjector<AddCameraPreviewController> membersInjector,
      Provider<String> cameraUrlProvider,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<WorldCameraManager> cameraDataManagerProvider) {
    return new AddCameraPreviewController_Factory(
        membersInjector,
        cameraUrlProvider,
        navigationControllerProvider,
        cameraDataManagerProvider);
  }
}
