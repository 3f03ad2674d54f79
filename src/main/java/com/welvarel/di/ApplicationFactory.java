/*
 * Dagger factory that returns the application held by AppModule and rejects a null result.
 */
package com.welvarel.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call reads the module again; a null value fails with a NullPointerException.
   */
  @Override public Application get() {
    return Preconditions.checkNotNull(module.getApplication(), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
