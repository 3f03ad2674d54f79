/*
 * Dagger factory that builds a new RxDatabase on every get from the Scheduler and BriteDatabase
 * supplied by its two providers. The scheduler becomes the thread on which RxDatabase's writes
 * run, and the database is shared only if its provider returns the same instance each time.
 */
package com.welvarel.io.db;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.squareup.sqlbrite.BriteDatabase;
import rx.Scheduler;

public final class RxDatabaseFactory implements Factory<RxDatabase> {
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public RxDatabaseFactory(
      Provider<Scheduler> schedulerProvider, Provider<BriteDatabase> briteDatabaseProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert briteDatabaseProvider != null;
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public RxDatabase get() {
    return new RxDatabase(schedulerProvider.get(), briteDatabaseProvider.get());
  }

  public static Factory<RxDatabase> create(
      Provider<Scheduler> schedulerProvider, Provider<BriteDatabase> briteDatabaseProvider) {
    return new RxDatabaseFactory(schedulerProvider, briteDatabaseProvider);
  }
}
