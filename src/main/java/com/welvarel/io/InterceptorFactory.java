package com.welvarel.io;

import com.welvarel.io.auth.RequestAuthenticator;

import java.util.Map;

/**
 * Builds the cached auth interceptor over the provided connections map.
 */
public final class InterceptorFactory implements a.a.d_2<okhttp3.w> {
  private final NetworkModule module;
  private final javax.a.a_2<Map<String, RequestAuthenticator>> connectionsProvider;

  public InterceptorFactory(
      NetworkModule module,
      javax.a.a_2<Map<String, RequestAuthenticator>> connectionsProvider) {
    assert module != null;
    this.module = module;
    assert connectionsProvider != null;
    this.connectionsProvider = connectionsProvider;
  }

  @Override
  public okhttp3.w b() {
    // Shares the map with the authenticator only if the provider returns the same instance.
    return a.a.g.a(
        module.provideAuthInterceptor(connectionsProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<okhttp3.w> create(
      NetworkModule module,
      javax.a.a_2<Map<String, RequestAuthenticator>> connectionsProvider) {
    return new InterceptorFactory(module, connectionsProvider);
  }
}
