/*
 * Dagger factory that supplies an OkHttpClient by passing the BuilderProvider from
 * settingsProvider to NetworkModule.buildBaseClient. Nothing is cached here, so each get asks the
 * provider and the module again.
 */
package com.welvarel.io;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<NetworkModule.BuilderProvider> settingsProvider;

  public ApiFactory(NetworkModule module, Provider<NetworkModule.BuilderProvider> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null from buildBaseClient makes checkNotNull throw NullPointerException with this message
    // instead of handing null to the graph.
    return Preconditions.checkNotNull(
        module.buildBaseClient(settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<NetworkModule.BuilderProvider> settingsProvider) {
    return new ApiFactory(module, settingsProvider);
  }
}
