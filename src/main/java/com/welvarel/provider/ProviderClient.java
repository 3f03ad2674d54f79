package com.welvarel.provider;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Reads the preferences through the application, which is a ComponentProvider.
 */
public final class ProviderClient implements ComponentProvider {
    private final Application application;

    public ProviderClient(Application application) {
        this.application = application;
    }

    @Override
    public SharedPreferences getPreferences() {
        // The cast throws ClassCastException unless the application implements ComponentProvider.
        return ((ComponentProvider) application).getPreferences();
    }
}
