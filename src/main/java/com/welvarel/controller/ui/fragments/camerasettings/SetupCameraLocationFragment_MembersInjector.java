/*
 * Fills in SetupCameraLocationFragment's presenter field. The constructor and create store the
 * provider. Each injectMembers call checks the fragment for null and then assigns the provider's
 * result.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SetupCameraLocationFragment_MembersInjector implements MembersInjector<SetupCameraLocationFragment> {
  private static final boolean assertionsOff;
  private final Provider<CameraLocationFragment> presenterProvider;

  static {
    assertionsOff = true;
  }

  public SetupCameraLocationFragment_MembersInjector(Provider<CameraLocationFragment> presenterProvider) {
    // assertionsOff is always true, so a null provider passes here and fails only in
    // injectMembers.
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupCameraLocationFragment> create(
      Provider<CameraLocationFragment> presenterProvider) {
    return new SetupCameraLocationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupCameraLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A repeat injection replaces the current presenter with a new get() result.
    instance.presenter = presenterProvider.get();
  }
}
