/*
 * Stateless Dagger factory shared as one instance; each get builds a fresh Moshi with no custom
 * adapters via AppModule.
 */
package com.welvarel.io;

public final class MoshiFactory implements dagger.internal.Factory<com.squareup.moshi.Moshi> {
  private static final MoshiFactory INSTANCE = new MoshiFactory();

  @Override
  public com.squareup.moshi.Moshi get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideMoshi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.squareup.moshi.Moshi> create() {
    return INSTANCE;
  }
}
