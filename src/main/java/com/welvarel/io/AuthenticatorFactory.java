package com.welvarel.io;

import com.welvarel.io.auth.RequestAuthenticator;

import java.util.Map;

/**
 * Builds the authenticator around the connections map from the provider.
 */
public final class AuthenticatorFactory implements a.a.d_2<okhttp3.b_2> {
  private final NetworkModule module;
  private final javax.a.a_2<Map<String, RequestAuthenticator>> connectionsProvider;

  public AuthenticatorFactory(
      NetworkModule module,
      javax.a.a_2<Map<String, RequestAuthenticator>> connectionsProvider) {
    assert module != null;
    this.module = module;
    assert connectionsProvider != null;
    this.connectionsProvider = connectionsProvider;
  }

  @Override
  public okhttp3.b_2 b() {
    // The map must be the one the interceptor gets, or cached credentials are not reused.
    return a.a.g.a(
        module.provideAuthenticator(connectionsProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<okhttp3.b_2> create(
      NetworkModule module,
      javax.a.a_2<Map<String, RequestAuthenticator>> connectionsProvider) {
    return new AuthenticatorFactory(module, connectionsProvider);
  }
}
