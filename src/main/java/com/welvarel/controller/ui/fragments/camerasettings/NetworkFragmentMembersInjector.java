/*
 * Sets the controller field of a CameraSettingsNetworkFragment from a provider of
 * CameraSettingsFragment. The fragment's onViewCreated and onDestroyView need this field, so
 * injection must happen before its view is created.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkFragmentMembersInjector implements MembersInjector<CameraSettingsNetworkFragment> {
    private static final boolean $assertionsOff;
    private final Provider<CameraSettingsFragment> controllerProvider;

    static {
        $assertionsOff = true;
    }

    public NetworkFragmentMembersInjector(Provider<CameraSettingsFragment> controllerProvider) {
        if (!$assertionsOff && controllerProvider == null) {
            throw new AssertionError();
        } else {
            this.controllerProvider = controllerProvider;
        }
    }

    public static MembersInjector<CameraSettingsNetworkFragment> create(Provider<CameraSettingsFragment> controllerProvider) {
        return new NetworkFragmentMembersInjector(controllerProvider);
    }

    @Override
    public void injectMembers(CameraSettingsNetworkFragment instance) {
        // Unlike the constructor's check, this null check always runs, whatever the assertion flag
        // holds.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Reads the provider once for each injected fragment.
            instance.controller = this.controllerProvider.get();
        }
    }
}
