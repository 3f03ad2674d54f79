package com.welvarel.io;

import android.database.DatabaseErrorHandler;

/**
 * Stateless, so one shared instance serves every request.
 */
public final class DatabaseErrorHandlerFactory implements a.a.d_2<DatabaseErrorHandler> {
  private static final DatabaseErrorHandlerFactory INSTANCE = new DatabaseErrorHandlerFactory();

  @Override
  public DatabaseErrorHandler b() {
    // Fails with this message if the module method returns null.
    return a.a.g.a(
        AppModule.provideDatabaseErrorHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<DatabaseErrorHandler> create() {
    return INSTANCE;
  }
}
