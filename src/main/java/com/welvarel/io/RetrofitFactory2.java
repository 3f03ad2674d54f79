package com.welvarel.io;

import com.welvarel.io.auth.SecureConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.w;
import okhttp3.z;

/**
 * Builds the client from five providers; each provider is resolved afresh on every get, so scoping
 * is decided by the providers passed in.
 */
public final class RetrofitFactory2 implements Factory<z> {
  private final NetworkModule module;
  private final Provider<okhttp3.b_2> loggingInterceptorProvider;
  private final Provider<w> cacheProvider;
  private final Provider<w> clientProvider;
  private final Provider<SecureConnectionManager> repositoryProvider;
  private final Provider<NetworkModule.BuilderProvider> settingsProvider;

  public RetrofitFactory2(NetworkModule module, 
      Provider<okhttp3.b_2> loggingInterceptorProvider, 
      Provider<w> cacheProvider, 
      Provider<w> clientProvider, 
      Provider<SecureConnectionManager> repositoryProvider, 
      Provider<NetworkModule.BuilderProvider> settingsProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public z get() {  
    // Argument order must match buildClient's parameters; cacheProvider and clientProvider share
    // type w, so swapping them still compiles.
    return Preconditions.checkNotNull(
        module.buildClient(
            loggingInterceptorProvider.get(), 
            cacheProvider.get(), 
            clientProvider.get(), 
            repositoryProvider.get(), 
            settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<z> create(
      NetworkModule module, 
      Provider<okhttp3.b_2> loggingInterceptorProvider, 
      Provider<w> cacheProvider, 
      Provider<w> clientProvider, 
      Provider<SecureConnectionManager> repositoryProvider, 
      Provider<NetworkModule.BuilderProvider> settingsProvider) {  
    return new RetrofitFactory2(module, loggingInterceptorProvider, cacheProvider, clientProvider, repositoryProvider, settingsProvider);
  }
}
