/*
 * Dagger factory that builds the OkHttp authenticator by passing a connections map from its
 * provider to NetworkModule.provideAuthenticator. The auth interceptor sees this same map only if
 * the provider hands out one shared instance.
 */
package com.welvarel.io;

import com.welvarel.io.auth.RequestAuthenticator;

import java.util.Map;

public final class AuthenticatorFactory implements dagger.internal.Factory<okhttp3.Authenticator> {
  private final NetworkModule module;
  private final javax.inject.Provider<Map<String, RequestAuthenticator>> connectionsProvider;

  public AuthenticatorFactory(
      NetworkModule module,
      javax.inject.Provider<Map<String, RequestAuthenticator>> connectionsProvider) {
    assert module != null;
    this.module = module;
    assert connectionsProvider != null;
    this.connectionsProvider = connectionsProvider;
  }

  @Override
  public okhttp3.Authenticator get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAuthenticator(connectionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<okhttp3.Authenticator> create(
      NetworkModule module,
      javax.inject.Provider<Map<String, RequestAuthenticator>> connectionsProvider) {
    return new AuthenticatorFactory(module, connectionsProvider);
  }
}
