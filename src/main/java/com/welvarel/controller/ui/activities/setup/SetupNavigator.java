/*
 * Callbacks to read the current fragment class, show a fragment, and finish setup.
 */
package com.welvarel.controller.ui.activities.setup;

import android.support.v4.app.Fragment;

public interface SetupNavigator {
    Class<? extends Fragment> getFragmentClass();

    void showFragment(Fragment fragment);

    void finishSetup();
}
