package com.welvarel.io;

import com.welvarel.io.api.OwlrApi;

/**
 * Each call asks the provider for Retrofit and creates the API service from it.
 */
public final class ApiServiceFactory implements a.a.d_2<OwlrApi> {
  private final javax.a.a_2<retrofit2.m> retrofitProvider;

  public ApiServiceFactory(javax.a.a_2<retrofit2.m> retrofitProvider) {
    // Checked only when assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OwlrApi b() {
    return a.a.g.a(
        AppModule.provideApiService(retrofitProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<OwlrApi> create(
      javax.a.a_2<retrofit2.m> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }
}
