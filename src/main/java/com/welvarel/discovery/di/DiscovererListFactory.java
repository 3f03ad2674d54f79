/*
 * Supplies the list of camera discoveries by passing five dependencies to
 * DiscoveryModule.provideCameraFinders. On every get(), the two concrete discoveries and the
 * DiscoveryConfig are pulled eagerly from their providers. The two further CameraDiscovery
 * providers are wrapped in DoubleCheck lazies, so whether those are ever built is up to the module
 * method. The factory keeps no state beyond the module and its providers, so each call asks the
 * providers and the module again.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.DiscoveryConfig;
import com.welvarel.discovery2.CameraDiscovery;
import com.welvarel.discovery2.UpnpCameraDiscovery;
import com.welvarel.discovery2.WsCameraDiscovery;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DiscovererListFactory implements Factory<List<? extends CameraDiscovery>> {
  private final DiscoveryModule module;

  private final Provider<UpnpCameraDiscovery> cameraProvider;

  private final Provider<WsCameraDiscovery> lanProvider;

  private final Provider<DiscoveryConfig> stateProvider;

  private final Provider<CameraDiscovery> firstListProvider;

  private final Provider<CameraDiscovery> secondListProvider;

  /**
   * Java asserts run only when assertions are enabled, so with them off a null argument is stored
   * without complaint.
   */
  public DiscovererListFactory(
      DiscoveryModule module,
      Provider<UpnpCameraDiscovery> cameraProvider,
      Provider<WsCameraDiscovery> lanProvider,
      Provider<DiscoveryConfig> stateProvider,
      Provider<CameraDiscovery> firstListProvider,
      Provider<CameraDiscovery> secondListProvider) {
    assert module != null;
    this.module = module;
    assert cameraProvider != null;
    this.cameraProvider = cameraProvider;
    assert lanProvider != null;
    this.lanProvider = lanProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert firstListProvider != null;
    this.firstListProvider = firstListProvider;
    assert secondListProvider != null;
    this.secondListProvider = secondListProvider;
  }

  @Override
  public List<? extends CameraDiscovery> get() {
    return provideDiscoverers();
  }

  /**
   * Fresh DoubleCheck wrappers are made on each call, so any caching they do lasts only for this
   * one module call.
   */
  public List<? extends CameraDiscovery> provideDiscoverers() {
    return Preconditions.checkNotNull(
        module.provideCameraFinders(
            cameraProvider.get(),
            lanProvider.get(),
            stateProvider.get(),
            DoubleCheck.lazy(firstListProvider),
            DoubleCheck.lazy(secondListProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<? extends CameraDiscovery>> create(
      DiscoveryModule module,
      Provider<UpnpCameraDiscovery> cameraProvider,
      Provider<WsCameraDiscovery> lanProvider,
      Provider<DiscoveryConfig> stateProvider,
      Provider<CameraDiscovery> firstListProvider,
      Provider<CameraDiscovery> secondListProvider) {
    return new DiscovererListFactory(
        module, cameraProvider, lanProvider, stateProvider, firstListProvider, secondListProvider);
  }
}
