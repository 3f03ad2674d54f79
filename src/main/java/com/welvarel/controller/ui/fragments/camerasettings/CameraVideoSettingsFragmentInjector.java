/*
 * Injects a CameraVideoSettingsFragment2 by assigning its public controller field from the
 * provider given to create or the constructor.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraVideoSettingsFragmentInjector implements MembersInjector<CameraVideoSettingsFragment2> {
  private static final boolean assertionsOff;

  private final Provider<CameraVideoSettingsFragment> controllerProvider;

  static {
    assertionsOff = true;
  }

  public CameraVideoSettingsFragmentInjector(Provider<CameraVideoSettingsFragment> controllerProvider) {
    if (!assertionsOff && controllerProvider == null) {
      throw new AssertionError();
    }
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<CameraVideoSettingsFragment2> create(Provider<CameraVideoSettingsFragment> controllerProvider) {
    return new CameraVideoSettingsFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(CameraVideoSettingsFragment2 instance) {
    // A null fragment fails with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether fragments share one controller depends on the
    // provider that was supplied.
    instance.controller = controllerProvider.get();
  }
}
