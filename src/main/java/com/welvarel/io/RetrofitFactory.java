/*
 * Dagger factory that assembles Retrofit from Moshi, the OkHttp client and the environment
 * provider, passing all three to AppModule.provideRetrofit. Each get resolves the providers again,
 * so the base URL reflects the environment at the moment of that call.
 */
package com.welvarel.io;

import com.welvarel.app.EnvironmentProvider;

import okhttp3.OkHttpClient;

public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider;
  private final javax.inject.Provider<OkHttpClient> clientProvider;
  /**
   * Supplies the EnvironmentProvider whose current environment gives Retrofit its base URL.
   */
  private final javax.inject.Provider<EnvironmentProvider> appConfigProvider;

  public RetrofitFactory(
      javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<EnvironmentProvider> appConfigProvider) {
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideRetrofit(moshiProvider.get(), clientProvider.get(), appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<retrofit2.Retrofit> create(
      javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<EnvironmentProvider> appConfigProvider) {
    return new RetrofitFactory(moshiProvider, clientProvider, appConfigProvider);
  }
}
