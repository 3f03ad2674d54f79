/*
 * Supplies the Observable of the stored camera for the password-change screen: each get() pulls a
 * CameraServiceApi from its provider and asks the CameraPasswordChangeModule to build the camera
 * lookup with it.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

/**
 * Provides the stored camera whose password is changed.
 */
public final class CameraObservableProvider implements Factory<Observable<DiscoveredCamera>> {
  private final CameraPasswordChangeModule module;
  private final Provider<CameraServiceApi> cameraDataManagerProvider;

  public CameraObservableProvider(CameraPasswordChangeModule module, Provider<CameraServiceApi> cameraDataManagerProvider) {
    this.module = module;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
  }

  @Override
  public Observable<DiscoveredCamera> get() {
    // The service is fetched here at get() time, not in the constructor, so the provider's own
    // scoping decides whether each call sees the same instance; a null Observable from the module
    // throws instead of being passed on.
    return Preconditions.checkNotNull(
        module.getCameraObservable(cameraDataManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<DiscoveredCamera>> create(CameraPasswordChangeModule module, Provider<CameraServiceApi> cameraDataManagerProvider) {
    return new CameraObservableProvider(module, cameraDataManagerProvider);
  }
}
