/*
 * Static providers that build objects from the application: SharedPreferences under the
 * AppPreferences name, opened in private mode, and a new ProviderClient on each call.
 */
package com.welvarel.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.provider.ProviderClient;

public abstract class PreferencesModule {

  static SharedPreferences createPreferences(Application application) {
    return application.getSharedPreferences(AppPreferences.Companion.getPreferencesName(),
        Context.MODE_PRIVATE);
  }

  static ProviderClient createProvider(Application application) {
    return new ProviderClient(application);
  }
}
