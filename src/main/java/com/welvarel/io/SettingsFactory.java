/*
 * Dagger factory that turns an HttpClientConfigurer into the NetworkModule.BuilderProvider type
 * that ApiFactory, ApiServiceFactory2 and RetrofitFactory2 each take as a Provider. Each get
 * obtains a configurer and calls provideClientBuilder with it; a null result throws
 * NullPointerException.
 */
package com.welvarel.io;

import com.welvarel.app.HttpClientConfigurer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<NetworkModule.BuilderProvider> {
  private final NetworkModule module;
  private final Provider<HttpClientConfigurer> contextProvider;

  public SettingsFactory(
      NetworkModule module, Provider<HttpClientConfigurer> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkModule.BuilderProvider get() {
    return Preconditions.checkNotNull(
        module.provideClientBuilder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkModule.BuilderProvider> create(
      NetworkModule module, Provider<HttpClientConfigurer> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }
}
