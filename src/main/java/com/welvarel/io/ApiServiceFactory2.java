/*
 * Dagger factory for an OkHttpClient built by NetworkModule.buildApiClient from an
 * AuthInterceptor, an AppHeadersInterceptor and a BuilderProvider. Each get pulls a value from all
 * three providers and then calls the module. The constructor asserts that every dependency is
 * non-null, but those checks take effect only when Java assertions are enabled; otherwise a null
 * provider fails later, inside get.
 */
package com.welvarel.io;

import com.welvarel.io.api.AppHeadersInterceptor;
import com.welvarel.io.api.AuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiServiceFactory2 implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<AuthInterceptor> firstProvider;
  private final Provider<AppHeadersInterceptor> secondProvider;
  private final Provider<NetworkModule.BuilderProvider> settingsProvider;

  public ApiServiceFactory2(
      NetworkModule module, 
      Provider<AuthInterceptor> firstProvider, 
      Provider<AppHeadersInterceptor> secondProvider, 
      Provider<NetworkModule.BuilderProvider> settingsProvider) {  
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OkHttpClient get() {  
    // The providers are resolved left to right, in buildApiClient's parameter order, before the
    // module runs. A null client makes checkNotNull throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.buildApiClient(firstProvider.get(), secondProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, 
      Provider<AuthInterceptor> firstProvider, 
      Provider<AppHeadersInterceptor> secondProvider, 
      Provider<NetworkModule.BuilderProvider> settingsProvider) {  
    return new ApiServiceFactory2(module, firstProvider, secondProvider, settingsProvider);
  }
}
