/*
 * Stateless Dagger factory shared as one instance; each get returns a scheduler backed by a new
 * single-thread executor.
 */
package com.welvarel.io;

public final class SchedulerFactory implements dagger.internal.Factory<rx.Scheduler> {
  private static final SchedulerFactory INSTANCE = new SchedulerFactory();

  @Override
  public rx.Scheduler get() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule.provideScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<rx.Scheduler> create() {
    return INSTANCE;
  }
}
