package com.welvarel.provider;

import android.content.SharedPreferences;

/**
 * Implemented by the application: hands out the app's own preferences file.
 */
public interface ComponentProvider {
    /**
     * The same file in which SharedPreferencesCredentialsProvider stores the user name.
     */
    SharedPreferences getPreferences();
}
