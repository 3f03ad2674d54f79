/*
 * Dagger factory for the network interceptor that applies cached credentials, built by
 * NetworkModule.provideAuthInterceptor from the connections map its provider returns. It reads the
 * same kind of map as AuthenticatorFactory, so the two share cached entries only if the provider
 * supplies one instance.
 */
package com.welvarel.io;

import com.welvarel.io.auth.RequestAuthenticator;

import java.util.Map;

public final class InterceptorFactory implements dagger.internal.Factory<okhttp3.Interceptor> {
  private final NetworkModule module;
  private final javax.inject.Provider<Map<String, RequestAuthenticator>> connectionsProvider;

  public InterceptorFactory(
      NetworkModule module,
      javax.inject.Provider<Map<String, RequestAuthenticator>> connectionsProvider) {
    assert module != null;
    this.module = module;
    assert connectionsProvider != null;
    this.connectionsProvider = connectionsProvider;
  }

  @Override
  public okhttp3.Interceptor get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAuthInterceptor(connectionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<okhttp3.Interceptor> create(
      NetworkModule module,
      javax.inject.Provider<Map<String, RequestAuthenticator>> connectionsProvider) {
    return new InterceptorFactory(module, connectionsProvider);
  }
}
