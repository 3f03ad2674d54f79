/*
 * Dagger factory that wraps the application in a ProviderClient through
 * PreferencesModule.createProvider.
 */
package com.welvarel.di;

import android.app.Application;

import com.welvarel.provider.ProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<ProviderClient> {
  private final Provider<Application> applicationProvider;

  public ProviderFactory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * There is no caching: every get call resolves the application and builds a new ProviderClient,
   * and a null result would throw NullPointerException.
   */
  @Override public ProviderClient get() {
    return Preconditions.checkNotNull(PreferencesModule.createProvider(applicationProvider.get()), "Cannot "
        + "return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProviderClient> create(Provider<Application> applicationProvider) {
    return new ProviderFactory(applicationProvider);
  }
}
