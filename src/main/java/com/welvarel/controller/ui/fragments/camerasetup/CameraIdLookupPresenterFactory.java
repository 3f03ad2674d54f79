/*
 * Factory that creates a new CameraIdLookupPresenter on each get(), asking all three providers for
 * values at that call. The arguments are passed in the order navigator, settings, service API,
 * which matches the presenter constructor.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.managers.CameraServiceApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraIdLookupPresenterFactory
    implements Factory<CameraIdLookupPresenter> {
  private final Provider<ScreenNavigator> callbackProvider;

  private final Provider<SetupSettings> cameraIdCallbacksProvider;

  private final Provider<CameraServiceApi> cameraDataManagerProvider;

  public CameraIdLookupPresenterFactory(
      Provider<ScreenNavigator> callbackProvider,
      Provider<SetupSettings> cameraIdCallbacksProvider,
      Provider<CameraServiceApi> cameraDataManagerProvider) {
    // These asserts only check when JVM assertions are enabled; otherwise a null provider fails
    // later, with a NullPointerException, inside get().
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
    assert cameraIdCallbacksProvider != null;
    this.cameraIdCallbacksProvider = cameraIdCallbacksProvider;
    assert cameraDataManagerProvider != null;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
  }

  /**
   * Nothing is cached, so two calls give two presenters with separate subscriptions, and one
   * cannot cancel the other's lookup.
   */
  @Override
  public CameraIdLookupPresenter get() {
    return new CameraIdLookupPresenter(
        callbackProvider.get(),
        cameraIdCallbacksProvider.get(),
        cameraDataManagerProvider.get());
  }

  /**
   * Same as the constructor, but exposed through the Factory interface.
   */
  public static Factory<CameraIdLookupPresenter> create(
      Provider<ScreenNavigator> callbackProvider,
      Provider<SetupSettings> cameraIdCallbacksProvider,
      Provider<CameraServiceApi> cameraDataManagerProvider) {
    return new CameraIdLookupPresenterFactory(
        callbackProvider, cameraIdCallbacksProvider, cameraDataManagerProvider);
  }
}
