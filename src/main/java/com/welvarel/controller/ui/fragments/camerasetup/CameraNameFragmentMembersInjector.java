package com.welvarel.controller.ui.fragments.camerasetup;

/**
 * Writes the package-private controller field on CameraNameSetupFragment, taking a new value from
 * the provider each time.
 */
public final class CameraNameFragmentMembersInjector implements a.b_2<CameraNameSetupFragment> {
    public CameraNameFragmentMembersInjector(javax.a.a_2<CameraNameFragment> controllerProvider) {
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void a(CameraNameSetupFragment instance) {
        // A null instance is rejected up front with a descriptive exception.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.controller = controllerProvider.b();
    }

    private final javax.a.a_2<CameraNameFragment> controllerProvider;

    public static a.b_2<CameraNameSetupFragment> create(javax.a.a_2<CameraNameFragment> controllerProvider) {
        return new CameraNameFragmentMembersInjector(controllerProvider);
    }
}
