/*
 * Dagger factory that exposes the DatabaseHelper from its provider as a SQLiteOpenHelper, the type
 * BriteDatabaseFactory consumes. The helper passes through AppModule unchanged, with a null check
 * on the result.
 */
package com.welvarel.io;

import android.database.sqlite.SQLiteOpenHelper;

import com.welvarel.io.db.DatabaseHelper;

public final class SqliteOpenHelperFactory implements dagger.internal.Factory<SQLiteOpenHelper> {
  private final javax.inject.Provider<DatabaseHelper> helperProvider;

  public SqliteOpenHelperFactory(javax.inject.Provider<DatabaseHelper> helperProvider) {
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideSqliteOpenHelper(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SQLiteOpenHelper> create(
      javax.inject.Provider<DatabaseHelper> helperProvider) {
    return new SqliteOpenHelperFactory(helperProvider);
  }
}
