/*
 * Dagger factory that builds the FirebaseCameraRepository from the Application and a
 * CredentialsProvider. Each get resolves both providers and passes them to
 * FirebaseModule.provideFirebaseClient, which creates a new repository every time. A null result
 * would throw.
 */
package com.welvarel.io;

import android.app.Application;

import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.CredentialsProvider;

public final class FirebaseClientFactory implements dagger.internal.Factory<FirebaseCameraRepository> {
  private final FirebaseModule module;
  private final javax.inject.Provider<Application> applicationProvider;
  /**
   * Supplies the CredentialsProvider that the module receives as its userDataManager argument.
   */
  private final javax.inject.Provider<CredentialsProvider> userDataManagerProvider;

  public FirebaseClientFactory(
      FirebaseModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CredentialsProvider> userDataManagerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userDataManagerProvider != null;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public FirebaseCameraRepository get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideFirebaseClient(applicationProvider.get(), userDataManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FirebaseCameraRepository> create(
      FirebaseModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CredentialsProvider> userDataManagerProvider) {
    return new FirebaseClientFactory(
        module, applicationProvider, userDataManagerProvider);
  }
}
