package com.welvarel.io;

/**
 * Every call creates a new single-thread executor unless the result is scoped.
 */
public final class SchedulerFactory implements a.a.d_2<rx.j> {
  private static final SchedulerFactory INSTANCE = new SchedulerFactory();

  @Override
  public rx.j b() {
    return a.a.g.a(
        AppModule.provideScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<rx.j> create() {
    return INSTANCE;
  }
}
