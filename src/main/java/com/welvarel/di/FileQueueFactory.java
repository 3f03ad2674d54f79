/*
 * Dagger factory that builds the camera configuration task queue from the application and a Moshi
 * instance through AppModule.createCameraQueue.
 */
package com.welvarel.di;

import android.app.Application;

import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileQueueFactory implements Factory<ConfigureCameraQueue> {
  private final Provider<Application> applicationProvider;
  private final Provider<Moshi> moshiProvider;

  public FileQueueFactory(Provider<Application> applicationProvider,
      Provider<Moshi> moshiProvider) {
    // These asserts are checked only with assertions enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Both providers are resolved and a new ConfigureCameraQueue is built on every call; if the
   * queue file cannot be opened, createCameraQueue throws RuntimeException.
   */
  @Override public ConfigureCameraQueue get() {
    return Preconditions.checkNotNull(AppModule.createCameraQueue(applicationProvider.get(),
        moshiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigureCameraQueue> create(Provider<Application> applicationProvider,
      Provider<Moshi> moshiProvider) {
    return new FileQueueFactory(applicationProvider, moshiProvider);
  }
}
