/*
 * Builds a PlayerToolbarController on each get(). It pulls one value from each of three providers
 * and passes them to the constructor in this order: ActivityNavigator, the camera-and-features
 * observable, then ToolbarController. It then runs the members injector on the new object before
 * returning it. The static create method takes the four dependencies and wires them into a new
 * factory.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class PlayerPresenterFactory implements Factory<PlayerToolbarController> {
  /**
   * This flag is fixed to true in the static block, so every `!$assertionsDisabled && ...` guard
   * in the constructor is false and a null argument is stored without an AssertionError.
   */
  private static final boolean $assertionsDisabled;
  private final MembersInjector<PlayerToolbarController> injector;
  private final Provider<ActivityNavigator> controllerProvider;
  private final Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraDataProvider;
  private final Provider<ToolbarController> navigatorProvider;

  static {
    $assertionsDisabled = true;
  }

  public PlayerPresenterFactory(
      MembersInjector<PlayerToolbarController> injector,
      Provider<ActivityNavigator> controllerProvider,
      Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraDataProvider,
      Provider<ToolbarController> navigatorProvider) {
    if (!$assertionsDisabled && injector == null) {
      throw new AssertionError();
    }
    this.injector = injector;
    if (!$assertionsDisabled && controllerProvider == null) {
      throw new AssertionError();
    }
    this.controllerProvider = controllerProvider;
    if (!$assertionsDisabled && cameraDataProvider == null) {
      throw new AssertionError();
    }
    this.cameraDataProvider = cameraDataProvider;
    if (!$assertionsDisabled && navigatorProvider == null) {
      throw new AssertionError();
    }
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PlayerToolbarController get() {
    // A new controller is made on every call, with no caching. The providers are read in argument
    // order, and field injection runs after construction, so injected members are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        injector,
        new PlayerToolbarController(
            controllerProvider.get(),
            cameraDataProvider.get(),
            navigatorProvider.get()));
  }

  public static Factory<PlayerToolbarController> create(
      MembersInjector<PlayerToolbarController> injector,
      Provider<ActivityNavigator> controllerProvider,
      Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraDataProvider,
      Provider<ToolbarController> navigatorProvider) {
    return new PlayerPresenterFactory(injector, controllerProvider, cameraDataProvider, navigatorProvider);
  }
}
