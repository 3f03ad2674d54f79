/*
 * Dagger factory that hands out the application's AssetManager through AppModule.
 */
package com.welvarel.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  public AssetManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * getAssetManager asks the application for its assets on every call; a null result makes
   * checkNotNull throw NullPointerException.
   */
  @Override public AssetManager get() {
    return Preconditions.checkNotNull(module.getAssetManager(), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }

  public static Factory<AssetManager> create(AppModule module) {
    return new AssetManagerFactory(module);
  }
}
