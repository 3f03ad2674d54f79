package com.welvarel.io;

import android.app.Application;

import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.CredentialsProvider;

/**
 * Builds the camera repository from the application and credentials provider pulled on each call.
 */
public final class FirebaseClientFactory implements a.a.d_2<FirebaseCameraRepository> {
  private final FirebaseModule module;
  private final javax.a.a_2<Application> applicationProvider;
  private final javax.a.a_2<CredentialsProvider> userDataManagerProvider;

  public FirebaseClientFactory(
      FirebaseModule module,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<CredentialsProvider> userDataManagerProvider) {
    // Null checks apply only with assertions enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userDataManagerProvider != null;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public FirebaseCameraRepository b() {
    return a.a.g.a(
        module.provideFirebaseClient(applicationProvider.b(), userDataManagerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<FirebaseCameraRepository> create(
      FirebaseModule module,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<CredentialsProvider> userDataManagerProvider) {
    return new FirebaseClientFactory(
        module, applicationProvider, userDataManagerProvider);
  }
}
