/*
 * Stateless Dagger factory shared as one instance; get always returns the database name
 * "owlr_default".
 */
package com.welvarel.io;

public final class DatabaseNameFactory implements dagger.internal.Factory<String> {
  private static final DatabaseNameFactory INSTANCE = new DatabaseNameFactory();

  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideDatabaseName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create() {
    return INSTANCE;
  }
}
