/*
 * Each get() takes a ComponentProvider from the injected provider and wraps it in a new
 * SharedPreferencesCredentialsProvider. Nothing is cached here, so any scoping is up to whoever
 * holds this factory.
 */
package com.welvarel.io.managers;

import com.welvarel.provider.ComponentProvider;

/**
 * Builds the credentials provider over the preferences that the component provider hands out.
 */
public final class SharedPreferencesCredentialsProviderFactory implements dagger.internal.Factory<SharedPreferencesCredentialsProvider> {
  private final javax.inject.Provider<? extends ComponentProvider> providerProvider;

  public SharedPreferencesCredentialsProviderFactory(javax.inject.Provider<? extends ComponentProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SharedPreferencesCredentialsProvider get() {
    // The ComponentProvider is fetched on every call, not held by the factory.
    return new SharedPreferencesCredentialsProvider(providerProvider.get());
  }

  public static dagger.internal.Factory<SharedPreferencesCredentialsProvider> newInstance(
      javax.inject.Provider<? extends ComponentProvider> providerProvider) {
    return new SharedPreferencesCredentialsProviderFactory(providerProvider);
  }
}
