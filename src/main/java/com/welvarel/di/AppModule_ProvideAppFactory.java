/*
 * Wraps AppModule2 as a Dagger factory that asks the module for an HTTP client configurer on each
 * get() and rejects a null result.
 */
package com.welvarel.di;

import com.welvarel.app.HttpClientConfigurer;

/**
 * Calls the module on every get() call and does not cache the result.
 */
public final class AppModule_ProvideAppFactory implements dagger.internal.Factory<HttpClientConfigurer> {
  /**
   * Set to true in the static block, so the constructor's null check is skipped and a null module
   * fails only at the first get().
   */
  private static final boolean assertionsOff;

  private final AppModule2 module;

  static {
    assertionsOff = true;
  }

  public AppModule_ProvideAppFactory(AppModule2 module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public HttpClientConfigurer get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<HttpClientConfigurer> create(AppModule2 module) {  
    return new AppModule_ProvideAppFactory(module);
  }
}
