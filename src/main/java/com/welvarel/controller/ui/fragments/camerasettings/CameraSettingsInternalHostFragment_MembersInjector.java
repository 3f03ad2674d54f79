/*
 * Fills in CameraSettingsInternalHostFragment's presenter field. The provider is stored once. Each
 * injectMembers call rejects a null fragment and then assigns what the provider returns.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraSettingsInternalHostFragment_MembersInjector implements MembersInjector<CameraSettingsInternalHostFragment> {
  private static final boolean assertionsOff;
  private final Provider<CameraSettingsInternalHostController> presenterProvider;

  static {
    assertionsOff = true;
  }

  public CameraSettingsInternalHostFragment_MembersInjector(Provider<CameraSettingsInternalHostController> presenterProvider) {
    // Never throws, because assertionsOff is always true; a null provider only fails inside
    // injectMembers.
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraSettingsInternalHostFragment> create(
      Provider<CameraSettingsInternalHostController> presenterProvider) {
    return new CameraSettingsInternalHostFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraSettingsInternalHostFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same fragment twice replaces the earlier presenter with a new get() result.
    instance.presenter = presenterProvider.get();
  }
}
