package com.welvarel.di;

import com.welvarel.app.HttpClientConfigurer;

/**
 * Calls the module on every b() call and does not cache the result.
 */
public final class AppModule_ProvideAppFactory implements a.a.d_2 {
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
  public Object b() {
    return get();
  }

  public HttpClientConfigurer get() {  
    // A null from provideApp throws here with this message, instead of passing null further down.
    return a.a.g.a(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<HttpClientConfigurer> create(AppModule2 module) {  
    return new AppModule_ProvideAppFactory(module);
  }
}
