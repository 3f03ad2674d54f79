/*
 * Builds an AddCameraController for Dagger. Each get call fetches the activity, navigator and
 * clipboard manager from their providers, constructs a controller with them, and then runs the
 * members injector on it before returning it. Constructor arguments are fixed at construction, and
 * field injection comes afterwards.
 */
package com.welvarel.ui.activities.addcamera;

import android.app.Activity;
import android.content.ClipboardManager;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.welvarel.ui.activities.ActivityNavigator;

import javax.inject.Provider;

public final class AddCameraController_Factory implements Factory<AddCameraController> {
  private final MembersInjector<AddCameraController> controllerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityNavigator> navigationControllerProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  public AddCameraController_Factory(MembersInjector<AddCameraController> controllerProvider,
                                     Provider<Activity> activityProvider,
                                     Provider<ActivityNavigator> navigationControllerProvider,
                                     Provider<ClipboardManager> clipboardManagerProvider) {
    // These are Java assertions, so they check only when assertions are enabled.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
    assert clipboardManagerProvider != null;
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public AddCameraController get() {
    // Each get makes a new controller; whether one instance is shared depends on how the component
    // scopes this factory.
    return MembersInjectors.injectMembers(
        controllerProvider,
        new AddCameraController(
            activityProvider.get(),
            navigationControllerProvider.get(),
            clipboardManagerProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<AddCameraController> create(
      MembersInjector<AddCameraController> controllerProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<ClipboardManager> clipboardManagerProvider) {
    return new AddCameraController_Factory(
        controllerProvider, activityProvider, navigationControllerProvider, clipboardManagerProvider);
  }
}
