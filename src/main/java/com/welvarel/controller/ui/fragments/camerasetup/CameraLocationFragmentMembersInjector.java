/*
 * Dagger members injector that fills the controller field of CameraLocationSetupFragment from a
 * provider of CameraLocationFragment. A null fragment is rejected with a NullPointerException.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

public final class CameraLocationFragmentMembersInjector implements dagger.MembersInjector<CameraLocationSetupFragment> {
    public CameraLocationFragmentMembersInjector(javax.inject.Provider<CameraLocationFragment> controllerProvider) {
        // The assert runs only with assertions enabled; otherwise a null provider shows up only
        // when injection calls it.
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(CameraLocationSetupFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on every injection; whether each fragment receives a new controller depends
        // on the provider.
        instance.controller = controllerProvider.get();
    }

    private final javax.inject.Provider<CameraLocationFragment> controllerProvider;

    public static dagger.MembersInjector<CameraLocationSetupFragment> create(javax.inject.Provider<CameraLocationFragment> controllerProvider) {
        return new CameraLocationFragmentMembersInjector(controllerProvider);
    }
}
