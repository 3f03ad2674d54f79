/*
 * Stateless Dagger factory shared as one instance; each get builds a new SqlBrite that logs
 * through Timber.
 */
package com.welvarel.io;

public final class SqlBriteFactory implements dagger.internal.Factory<com.squareup.sqlbrite.SqlBrite> {
  private static final SqlBriteFactory INSTANCE = new SqlBriteFactory();

  @Override
  public com.squareup.sqlbrite.SqlBrite get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideSqlBrite(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.squareup.sqlbrite.SqlBrite> create() {
    return INSTANCE;
  }
}
