/*
 * Dagger members injector that fills the controller field of CameraNameSetupFragment from a
 * provider of CameraNameFragment. A null fragment is rejected with a NullPointerException.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

public final class CameraNameFragmentMembersInjector implements dagger.MembersInjector<CameraNameSetupFragment> {
    public CameraNameFragmentMembersInjector(javax.inject.Provider<CameraNameFragment> controllerProvider) {
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(CameraNameSetupFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on every injection, so the controller a fragment receives depends on how the
        // provider is scoped.
        instance.controller = controllerProvider.get();
    }

    private final javax.inject.Provider<CameraNameFragment> controllerProvider;

    public static dagger.MembersInjector<CameraNameSetupFragment> create(javax.inject.Provider<CameraNameFragment> controllerProvider) {
        return new CameraNameFragmentMembersInjector(controllerProvider);
    }
}
