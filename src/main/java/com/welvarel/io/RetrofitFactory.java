package com.welvarel.io;

import com.welvarel.app.EnvironmentProvider;

import okhttp3.z;

/**
 * Pulls Moshi, the HTTP client and the environment on every call, so the base URL follows the
 * environment at that time.
 */
public final class RetrofitFactory implements a.a.d_2<retrofit2.m> {
  private final javax.a.a_2<com.squareup.moshi.o> moshiProvider;
  private final javax.a.a_2<z> clientProvider;
  private final javax.a.a_2<EnvironmentProvider> appConfigProvider;

  public RetrofitFactory(
      javax.a.a_2<com.squareup.moshi.o> moshiProvider,
      javax.a.a_2<z> clientProvider,
      javax.a.a_2<EnvironmentProvider> appConfigProvider) {
    // These null checks only run with assertions enabled.
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public retrofit2.m b() {
    return a.a.g.a(
        AppModule.provideRetrofit(moshiProvider.b(), clientProvider.b(), appConfigProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<retrofit2.m> create(
      javax.a.a_2<com.squareup.moshi.o> moshiProvider,
      javax.a.a_2<z> clientProvider,
      javax.a.a_2<EnvironmentProvider> appConfigProvider) {
    return new RetrofitFactory(moshiProvider, clientProvider, appConfigProvider);
  }
}
