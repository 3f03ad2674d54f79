/*
 * Dagger factory that exposes NetworkModule.provideInterceptor as an okhttp3 Interceptor. It has
 * no dependencies, and each get calls the module anew, so the module decides whether the same
 * instance comes back.
 */
package com.welvarel.io;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class OkHttpClientModule implements Factory<Interceptor> {
  private final NetworkModule module;

  public OkHttpClientModule(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {  
    return Preconditions.checkNotNull(
        module.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetworkModule module) {
    return new OkHttpClientModule(module);
  }
}
