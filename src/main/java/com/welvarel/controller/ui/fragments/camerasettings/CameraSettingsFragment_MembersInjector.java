/*
 * Fills in CameraSettingsFragment2's presenter field from a provider. The constructor and create
 * only store that provider. Each injectMembers call rejects a null fragment and then asks the
 * provider for a presenter.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraSettingsFragment_MembersInjector implements MembersInjector<CameraSettingsFragment2> {
  private static final boolean assertionsOff;
  private final Provider<CameraSettingsPresenter> presenterProvider;

  static {
    assertionsOff = true;
  }

  public CameraSettingsFragment_MembersInjector(Provider<CameraSettingsPresenter> presenterProvider) {
    // assertionsOff is always true, so this check never throws; a null provider is stored and only
    // fails when injectMembers calls get().
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraSettingsFragment2> create(
      Provider<CameraSettingsPresenter> presenterProvider) {
    return new CameraSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraSettingsFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection, so whether two fragments share a presenter depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
