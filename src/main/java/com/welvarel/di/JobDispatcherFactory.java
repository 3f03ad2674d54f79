/*
 * Dagger factory for FirebaseJobDispatcher. Each get() reads the Application from its provider and
 * passes it to AppModule3.provideJobDispatcher, which wraps a new GooglePlayDriver. It throws if
 * the result is null.
 */
package com.welvarel.di;

import android.app.Application;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobDispatcherFactory implements Factory<FirebaseJobDispatcher> {
  private final AppModule3 module;

  private final Provider<Application> applicationProvider;

  public JobDispatcherFactory(AppModule3 module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseJobDispatcher get() {
    // A new dispatcher is made on every call; nothing in this factory caches it.
    return Preconditions.checkNotNull(
        module.provideJobDispatcher(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseJobDispatcher> create(AppModule3 module,
      Provider<Application> applicationProvider) {
    return new JobDispatcherFactory(module, applicationProvider);
  }
}
