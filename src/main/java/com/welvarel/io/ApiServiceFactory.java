/*
 * Dagger factory that produces the OwlrApi service by asking its provider for a Retrofit instance
 * and passing it to AppModule.provideApiService.
 */
package com.welvarel.io;

import com.welvarel.io.api.OwlrApi;

public final class ApiServiceFactory implements dagger.internal.Factory<OwlrApi> {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public ApiServiceFactory(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OwlrApi get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OwlrApi> create(
      javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }
}
