package com.welvarel.io;

import android.database.sqlite.SQLiteOpenHelper;

import com.welvarel.io.db.DatabaseHelper;

/**
 * Exposes DatabaseHelper under the SQLiteOpenHelper type without creating anything new.
 */
public final class SqliteOpenHelperFactory implements a.a.d_2<SQLiteOpenHelper> {
  private final javax.a.a_2<DatabaseHelper> helperProvider;

  public SqliteOpenHelperFactory(javax.a.a_2<DatabaseHelper> helperProvider) {
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public SQLiteOpenHelper b() {
    // Returns the helper the provider gives, so its scoping decides sharing.
    return a.a.g.a(
        AppModule.provideSqliteOpenHelper(helperProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<SQLiteOpenHelper> create(
      javax.a.a_2<DatabaseHelper> helperProvider) {
    return new SqliteOpenHelperFactory(helperProvider);
  }
}
