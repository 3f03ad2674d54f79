package com.welvarel.io;

import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.CameraConfigLoader;

/**
 * Delegates to the module, using the repository from its provider.
 */
public final class DataManagerFactory implements a.a.d_2<CameraConfigLoader> {
  private final FirebaseModule module;
  private final javax.a.a_2<FirebaseCameraRepository> firebaseProvider;

  public DataManagerFactory(
      FirebaseModule module, javax.a.a_2<FirebaseCameraRepository> firebaseProvider) {
    // Null checks apply only with assertions enabled.
    assert module != null;
    this.module = module;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public CameraConfigLoader b() {
    return a.a.g.a(
        module.provideDataManager(firebaseProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<CameraConfigLoader> create(
      FirebaseModule module, javax.a.a_2<FirebaseCameraRepository> firebaseProvider) {
    return new DataManagerFactory(module, firebaseProvider);
  }
}
