/*
 * Dagger factory that builds a new AppPreferences on each get() call, around whatever
 * SharedPreferences the provider returns at that moment.
 */
package com.welvarel.app.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final Provider<SharedPreferences> provider;

  @Override
  public AppPreferences get() {
    return createPreferences();
  }

  public AppPreferencesFactory(Provider<SharedPreferences> provider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider shows up as an
    // exception on the first get().
    assert provider != null;
    this.provider = provider;
  }

  public AppPreferences createPreferences() {
    return new AppPreferences(provider.get());
  }

  public static Factory<AppPreferences> create(Provider<SharedPreferences> provider) {    return new AppPreferencesFactory(provider);
  }
}
