/*
 * Dagger members injector that sets the presenter field of a SetupCameraNameFragment from a
 * provider of CameraNameFragment. create builds it from the provider. injectMembers asks the
 * provider for a value on every call, so whether fragments share one instance depends on the
 * provider. A null fragment fails with NullPointerException before the provider is touched.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSettingsPresenter_MembersInjector implements MembersInjector<SetupCameraNameFragment> {
    private static final boolean $assertionsDisabled;
    private final Provider<CameraNameFragment> presenterProvider;

    static {
        $assertionsDisabled = true;
    }

    public CameraSettingsPresenter_MembersInjector(Provider<CameraNameFragment> presenterProvider) {
        if (!$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetupCameraNameFragment> create(Provider<CameraNameFragment> presenterProvider) {
        return new CameraSettingsPresenter_MembersInjector(presenterProvider);
    }

    @Override
	public void injectMembers(SetupCameraNameFragment setupCameraNameFragment) {
        if (setupCameraNameFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        setupCameraNameFragment.presenter = this.presenterProvider.get();
    }
}
