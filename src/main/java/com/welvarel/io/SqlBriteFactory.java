package com.welvarel.io;

/**
 * Stateless single instance; each call builds a new SqlBrite.
 */
public final class SqlBriteFactory implements a.a.d_2<com.squareup.a.d_2> {
  private static final SqlBriteFactory INSTANCE = new SqlBriteFactory();

  @Override
  public com.squareup.a.d_2 b() {
    return a.a.g.a(
        AppModule.provideSqlBrite(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<com.squareup.a.d_2> create() {
    return INSTANCE;
  }
}
