/*
 * Dagger factory that turns the Firebase camera repository from its provider into a
 * CameraConfigLoader via FirebaseModule.provideDataManager. The loader it returns is a
 * FirebaseCameraConfigRepository wrapping that repository, created anew on each get.
 */
package com.welvarel.io;

import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.CameraConfigLoader;

public final class DataManagerFactory implements dagger.internal.Factory<CameraConfigLoader> {
  private final FirebaseModule module;
  private final javax.inject.Provider<FirebaseCameraRepository> firebaseProvider;

  public DataManagerFactory(
      FirebaseModule module, javax.inject.Provider<FirebaseCameraRepository> firebaseProvider) {
    assert module != null;
    this.module = module;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public CameraConfigLoader get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDataManager(firebaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CameraConfigLoader> create(
      FirebaseModule module, javax.inject.Provider<FirebaseCameraRepository> firebaseProvider) {
    return new DataManagerFactory(module, firebaseProvider);
  }
}
