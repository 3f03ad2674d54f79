/*
 * Dagger factory for the OkHttpClient produced by NetworkModule.buildClient, which takes five
 * inputs: an okhttp3.Authenticator, two Interceptor instances, a SecureConnectionManager and a
 * BuilderProvider. The last two have the types that RepositoryFactory and SettingsFactory supply.
 * Every get resolves all five providers again and hands them to the module, which decides how they
 * are combined.
 */
package com.welvarel.io;

import com.welvarel.io.auth.SecureConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RetrofitFactory2 implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<okhttp3.Authenticator> loggingInterceptorProvider;
  private final Provider<Interceptor> cacheProvider;
  private final Provider<Interceptor> clientProvider;
  private final Provider<SecureConnectionManager> repositoryProvider;
  private final Provider<NetworkModule.BuilderProvider> settingsProvider;

  public RetrofitFactory2(NetworkModule module, 
      Provider<okhttp3.Authenticator> loggingInterceptorProvider, 
      Provider<Interceptor> cacheProvider, 
      Provider<Interceptor> clientProvider, 
      Provider<SecureConnectionManager> repositoryProvider, 
      Provider<NetworkModule.BuilderProvider> settingsProvider) {
    // Each assert guards one dependency. With assertions disabled, which is the Java default, a
    // null provider is stored anyway and fails only when get calls it.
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
  public OkHttpClient get() {  
    // Argument order must match buildClient's parameters; cacheProvider and clientProvider share
    // type Interceptor, so swapping them still compiles.
    return Preconditions.checkNotNull(
        module.buildClient(
            loggingInterceptorProvider.get(), 
            cacheProvider.get(), 
            clientProvider.get(), 
            repositoryProvider.get(), 
            settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its six arguments to the constructor by position, so the two Interceptor providers
   * keep the order in which they were passed.
   */
  public static Factory<OkHttpClient> create(
      NetworkModule module, 
      Provider<okhttp3.Authenticator> loggingInterceptorProvider, 
      Provider<Interceptor> cacheProvider, 
      Provider<Interceptor> clientProvider, 
      Provider<SecureConnectionManager> repositoryProvider, 
      Provider<NetworkModule.BuilderProvider> settingsProvider) {  
    return new RetrofitFactory2(module, loggingInterceptorProvider, cacheProvider, clientProvider, repositoryProvider, settingsProvider);
  }
}
