/*
 * Factory that builds a new ActivityCameraPresenter on each get(), taking the Activity and
 * ScreenNavigator from their providers at that call rather than when the factory is created.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.app.Activity;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityCameraPresenterFactory
    implements Factory<ActivityCameraPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<ScreenNavigator> callbackProvider;

  public ActivityCameraPresenterFactory(
      Provider<Activity> activityProvider, Provider<ScreenNavigator> callbackProvider) {
    // These asserts only run when JVM assertions are enabled; without them, a null provider shows
    // up as a NullPointerException on the first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ActivityCameraPresenter get() {
    return new ActivityCameraPresenter(activityProvider.get(), callbackProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<ActivityCameraPresenter> create(
      Provider<Activity> activityProvider, Provider<ScreenNavigator> callbackProvider) {
    return new ActivityCameraPresenterFactory(activityProvider, callbackProvider);
  }
}
