package com.welvarel.io;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps the open helper so queries run on the supplied scheduler.
 */
public final class BriteDatabaseFactory implements a.a.d_2<com.squareup.a.a_2> {
  private final javax.a.a_2<com.squareup.a.d_2> sqlBriteProvider;
  private final javax.a.a_2<SQLiteOpenHelper> helperProvider;
  private final javax.a.a_2<rx.j> schedulerProvider;

  public BriteDatabaseFactory(
      javax.a.a_2<com.squareup.a.d_2> sqlBriteProvider,
      javax.a.a_2<SQLiteOpenHelper> helperProvider,
      javax.a.a_2<rx.j> schedulerProvider) {
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public com.squareup.a.a_2 b() {
    // Each call builds a new wrapper unless the providers or scope cache it.
    return a.a.g.a(
        AppModule.provideBriteDatabase(sqlBriteProvider.b(), helperProvider.b(), schedulerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<com.squareup.a.a_2> create(
      javax.a.a_2<com.squareup.a.d_2> sqlBriteProvider,
      javax.a.a_2<SQLiteOpenHelper> helperProvider,
      javax.a.a_2<rx.j> schedulerProvider) {
    return new BriteDatabaseFactory(sqlBriteProvider, helperProvider, schedulerProvider);
  }
}
