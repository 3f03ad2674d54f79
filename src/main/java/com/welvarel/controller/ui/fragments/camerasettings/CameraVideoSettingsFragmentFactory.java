/*
 * Builds CameraVideoSettingsFragment instances for Dagger: each call pulls one value from each of
 * six providers, passes them to the fragment's constructor, then runs the members injector on the
 * new fragment before returning it. The injector and providers are fixed at construction, through
 * the constructor or the static create method, and every call makes a new fragment.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CameraVideoSettingsFragmentFactory implements Factory<CameraVideoSettingsFragment> {

  /**
   * Set to true in the static block, so none of the constructor's null checks ever throw and null
   * arguments are stored as given.
   */
  private static final boolean $assertionsOff;
  /**
   * Runs field and method injection on each fragment after it is constructed.
   */
  private final MembersInjector<CameraVideoSettingsFragment> fragmentMembersInjector;
  /**
   * Queried once per fragment, so each fragment gets whatever id the provider returns at that
   * moment.
   */
  private final Provider<String> cameraIdProvider;
  private final Provider<CameraServiceApi> dataManagerProvider;
  private final Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
  private final Provider<NetworkMonitor> networkStateManagerProvider;
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<ActivityNavigator> navigationControllerProvider;

  @Override
  public CameraVideoSettingsFragment get() {
    return this.createFragment();
  }

  /**
   * Stores the injector and the six providers; the assertion checks between assignments are inert
   * because $assertionsOff is true.
   */
  public CameraVideoSettingsFragmentFactory(MembersInjector<CameraVideoSettingsFragment> fragmentMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<CameraServiceApi> dataManagerProvider,
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<NetworkMonitor> networkStateManagerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider) {
    if (!$assertionsOff && fragmentMembersInjector == null) {
      throw new AssertionError();
    }

    this.fragmentMembersInjector = fragmentMembersInjector;
    if (!$assertionsOff && cameraIdProvider == null) {
      throw new AssertionError();
    }

    this.cameraIdProvider = cameraIdProvider;
    if (!$assertionsOff && dataManagerProvider == null) {
      throw new AssertionError();
    }

    this.dataManagerProvider = dataManagerProvider;
    if (!$assertionsOff && cameraScriptPlayerProvider == null) {
      throw new AssertionError();
    }

    this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;
    if (!$assertionsOff && networkStateManagerProvider == null) {
      throw new AssertionError();
    }

    this.networkStateManagerProvider = networkStateManagerProvider;
    if (!$assertionsOff && toolbarControllerProvider == null) {
      throw new AssertionError();
    }

    this.toolbarControllerProvider = toolbarControllerProvider;
    if (!$assertionsOff && navigationControllerProvider == null) {
      throw new AssertionError();
    }

    this.navigationControllerProvider = navigationControllerProvider;
  }

  public CameraVideoSettingsFragment createFragment() {
    // Provider order matches the fragment constructor: camera id, data manager, script player,
    // network monitor, toolbar, navigator; injectMembers hands back the same fragment after
    // injecting it.
    return (CameraVideoSettingsFragment) MembersInjectors.injectMembers(this.fragmentMembersInjector,
                                                    new CameraVideoSettingsFragment((String) this.cameraIdProvider
                                                                                    .get(),
                                                                                    (CameraServiceApi) this.dataManagerProvider
                                                                                    .get(), (CameraScriptPlayer) this
                                                                                    .cameraScriptPlayerProvider.get(),
                                                                                    (NetworkMonitor) this.networkStateManagerProvider
                                                                                    .get(), (ToolbarController) this
                                                                                    .toolbarControllerProvider.get(),
                                                                                    (ActivityNavigator) this
                                                                                    .navigationControllerProvider
                                                                                    .get()));
  }

  /**
   * Static shortcut equal to calling the constructor with the same arguments.
   */
  public static Factory<CameraVideoSettingsFragment> create(MembersInjector<CameraVideoSettingsFragment> fragmentMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<CameraServiceApi> dataManagerProvider,
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<NetworkMonitor> networkStateManagerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider) {

    return new CameraVideoSettingsFragmentFactory(fragmentMembersInjector, cameraIdProvider, dataManagerProvider,
        cameraScriptPlayerProvider, networkStateManagerProvider, toolbarControllerProvider, navigationControllerProvider);
  }

  static {
    // Fixes the flag when the class loads, before any instance exists.
    $assertionsOff = true;
  }
}
