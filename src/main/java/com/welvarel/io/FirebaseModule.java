/*
 * Instance provider methods for the Firebase side. One creates the camera repository from the
 * application and credentials. The other wraps that repository in a FirebaseCameraConfigRepository
 * and exposes it as a CameraConfigLoader. Null arguments are rejected before anything is built.
 */
package com.welvarel.io;

import android.app.Application;

import com.welvarel.firebase.FirebaseCameraConfigRepository;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CredentialsProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseModule {
  public final FirebaseCameraRepository provideFirebaseClient(Application application, CredentialsProvider userDataManager) {
    Intrinsics.checkParameterIsNotNull(application, "application");
    Intrinsics.checkParameterIsNotNull(userDataManager, "userDataManager");
    return new FirebaseCameraRepository(application, userDataManager);
  }

  public final CameraConfigLoader provideDataManager(FirebaseCameraRepository firebase) {
    Intrinsics.checkParameterIsNotNull(firebase, "firebase");
    FirebaseCameraConfigRepository receiver = new FirebaseCameraConfigRepository(firebase);
    return receiver;
  }
}
