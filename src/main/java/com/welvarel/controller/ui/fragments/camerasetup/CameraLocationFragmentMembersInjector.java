package com.welvarel.controller.ui.fragments.camerasetup;

/**
 * Sets the controller field on CameraLocationSetupFragment, taking a fresh value from the provider
 * on every injection.
 */
public final class CameraLocationFragmentMembersInjector implements a.b_2<CameraLocationSetupFragment> {
    public CameraLocationFragmentMembersInjector(javax.a.a_2<CameraLocationFragment> controllerProvider) {
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void a(CameraLocationSetupFragment instance) {
        // A null instance fails immediately with a clear message instead of a bare field-write
        // error.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.controller = controllerProvider.b();
    }

    private final javax.a.a_2<CameraLocationFragment> controllerProvider;

    public static a.b_2<CameraLocationSetupFragment> create(javax.a.a_2<CameraLocationFragment> controllerProvider) {
        return new CameraLocationFragmentMembersInjector(controllerProvider);
    }
}
