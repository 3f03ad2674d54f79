package com.welvarel.io;

/**
 * Always yields the fixed database name.
 */
public final class DatabaseNameFactory implements a.a.d_2<String> {
  private static final DatabaseNameFactory INSTANCE = new DatabaseNameFactory();

  @Override
  public String b() {
    return a.a.g.a(
        AppModule.provideDatabaseName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<String> create() {
    return INSTANCE;
  }
}
