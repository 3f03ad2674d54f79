/*
 * Stateless Dagger factory shared as one instance; each get returns a new
 * DefaultDatabaseErrorHandler from AppModule.
 */
package com.welvarel.io;

import android.database.DatabaseErrorHandler;

public final class DatabaseErrorHandlerFactory implements dagger.internal.Factory<DatabaseErrorHandler> {
  private static final DatabaseErrorHandlerFactory INSTANCE = new DatabaseErrorHandlerFactory();

  @Override
  public DatabaseErrorHandler get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideDatabaseErrorHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DatabaseErrorHandler> create() {
    return INSTANCE;
  }
}
