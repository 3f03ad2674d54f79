/*
 * Fills the controller and discoveryController fields of CamerasFragment from their providers;
 * CamerasFragment reads both in onViewCreated and onDestroyView and throws if either is still
 * unset.
 */
package com.welvarel.controller.ui.fragments.cameras;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CamerasFragmentMembersInjector implements MembersInjector<CamerasFragment> {
  private static final boolean $assertionsOff = true;

  private final Provider<CameraListFragment> controllerProvider;

  private final Provider<MyCamerasDiscoveryController> discoveryControllerProvider;

  public CamerasFragmentMembersInjector(
      Provider<CameraListFragment> controllerProvider,
      Provider<MyCamerasDiscoveryController> discoveryControllerProvider) {
    if (!$assertionsOff && controllerProvider == null) {
      throw new AssertionError();
    }
    this.controllerProvider = controllerProvider;
    if (!$assertionsOff && discoveryControllerProvider == null) {
      throw new AssertionError();
    }
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  @Override
  public void injectMembers(CamerasFragment instance) {
    // This null check always runs, unlike the constructor guards, which never fire because
    // $assertionsOff is true.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from both providers, controller first, and overwrites whatever
    // the fields held before.
    instance.controller = controllerProvider.get();
    instance.discoveryController = discoveryControllerProvider.get();
  }

  public static MembersInjector<CamerasFragment> create(
      Provider<CameraListFragment> controllerProvider,
      Provider<MyCamerasDiscoveryController> discoveryControllerProvider) {
    return new CamerasFragmentMembersInjector(controllerProvider, discoveryControllerProvider);
  }
}
