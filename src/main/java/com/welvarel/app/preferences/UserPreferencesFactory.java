/*
 * Dagger factory that constructs a new UserPreferencesImpl on each get() call, and with it a new
 * set of delegates, from the provider's SharedPreferences. It is typed to the implementation
 * rather than the interface.
 */
package com.welvarel.app.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesFactory implements Factory<UserPreferences.UserPreferencesImpl> {
  private final Provider<SharedPreferences> provider;

  @Override
  public UserPreferences.UserPreferencesImpl get() {
    return createUserPreferences();
  }

  public UserPreferencesFactory(Provider<SharedPreferences> provider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // get().
    assert provider != null;
    this.provider = provider;
  }

  public UserPreferences.UserPreferencesImpl createUserPreferences() {
    return new UserPreferences.UserPreferencesImpl(provider.get());
  }

  public static Factory<UserPreferences.UserPreferencesImpl> create(
      Provider<SharedPreferences> provider) {    return new UserPreferencesFactory(provider);
  }
}
