package com.welvarel.io;

/**
 * Stateless; the single instance builds a fresh Moshi on each call.
 */
public final class MoshiFactory implements a.a.d_2<com.squareup.moshi.o> {
  private static final MoshiFactory INSTANCE = new MoshiFactory();

  @Override
  public com.squareup.moshi.o b() {
    return a.a.g.a(
        AppModule.provideMoshi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<com.squareup.moshi.o> create() {
    return INSTANCE;
  }
}
