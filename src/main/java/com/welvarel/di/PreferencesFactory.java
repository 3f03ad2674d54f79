/*
 * Dagger factory that opens the app's private SharedPreferences through PreferencesModule.
 */
package com.welvarel.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public PreferencesFactory(Provider<Application> applicationProvider) {
    // This is checked only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The application provider is queried on each call, and the preferences file name comes from
   * AppPreferences; a null result throws NullPointerException.
   */
  @Override public SharedPreferences get() {
    return Preconditions.checkNotNull(PreferencesModule.createPreferences(applicationProvider.get
        ()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(Provider<Application> applicationProvider) {
    return new PreferencesFactory(applicationProvider);
  }
}
