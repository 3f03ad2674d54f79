package com.welvarel.controller.ui.activities.camerasettings;

import android.support.v4.app.Fragment;

/**
 * Opens a settings page (CameraSettingsActivity shows it in place of the current one).
 */
public interface FragmentNavigator {
    /**
     * Pages are named by class, so a caller holds no page instance.
     */
    void showFragment(Class<? extends Fragment> fragmentClazz);
}
