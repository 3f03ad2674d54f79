/*
 * Dagger factory that builds a BriteDatabase from three providers: the SqlBrite instance, the
 * SQLite open helper and the scheduler. Each get resolves all three in that order and hands them
 * to AppModule.provideBriteDatabase, throwing if it returns null.
 */
package com.welvarel.io;

import android.database.sqlite.SQLiteOpenHelper;

public final class BriteDatabaseFactory implements dagger.internal.Factory<com.squareup.sqlbrite.BriteDatabase> {
  private final javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider;
  private final javax.inject.Provider<SQLiteOpenHelper> helperProvider;
  private final javax.inject.Provider<rx.Scheduler> schedulerProvider;

  public BriteDatabaseFactory(
      javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider,
      javax.inject.Provider<SQLiteOpenHelper> helperProvider,
      javax.inject.Provider<rx.Scheduler> schedulerProvider) {
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideBriteDatabase(sqlBriteProvider.get(), helperProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the three providers and
   * resolves nothing yet.
   */
  public static dagger.internal.Factory<com.squareup.sqlbrite.BriteDatabase> create(
      javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider,
      javax.inject.Provider<SQLiteOpenHelper> helperProvider,
      javax.inject.Provider<rx.Scheduler> schedulerProvider) {
    return new BriteDatabaseFactory(sqlBriteProvider, helperProvider, schedulerProvider);
  }
}
