/*
 * Builds the camera script player for Dagger from a camera service, an OkHttp client, a secure
 * connection manager, a script finder and a second player. create() only forwards to the
 * constructor. Every get() asks all five providers for values and builds a new player with no
 * caching, so any sharing of dependencies depends on how the providers themselves are scoped.
 */
package com.welvarel.io.cameras;

import com.welvarel.io.auth.SecureConnectionManager;
import com.welvarel.io.managers.CameraServiceApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class CameraServiceFactory implements Factory<FoscamCameraScriptPlayer> {
  private static final boolean assertionsDisabled = true;
  private final Provider<CameraServiceApi> managerProvider;
  private final Provider<OkHttpClient> okHttpProvider;
  private final Provider<SecureConnectionManager> dataProvider;
  private final Provider<CameraScriptFinder> finderProvider;
  private final Provider<CameraScriptPlayer> playerProvider;

  public CameraServiceFactory(Provider<CameraServiceApi> managerProvider, Provider<OkHttpClient> okHttpProvider, Provider<SecureConnectionManager> dataProvider, Provider<CameraScriptFinder> finderProvider, Provider<CameraScriptPlayer> playerProvider) {
    // The flag is always true, so none of these nested null checks can throw; a null provider is
    // kept and fails only when get() calls it.
    if(!assertionsDisabled && managerProvider == null) {
      throw new AssertionError();
    } else {
      this.managerProvider = managerProvider;
      if(!assertionsDisabled && okHttpProvider == null) {
        throw new AssertionError();
      } else {
        this.okHttpProvider = okHttpProvider;
        if(!assertionsDisabled && dataProvider == null) {
          throw new AssertionError();
        } else {
          this.dataProvider = dataProvider;
          if(!assertionsDisabled && finderProvider == null) {
            throw new AssertionError();
          } else {
            this.finderProvider = finderProvider;
            if(!assertionsDisabled && playerProvider == null) {
              throw new AssertionError();
            } else {
              this.playerProvider = playerProvider;
            }
          }
        }
      }
    }
  }

  @Override
  public FoscamCameraScriptPlayer get() {
    // The providers are read in constructor-argument order on each call, so a provider that
    // creates new instances gives every player its own dependency.
    return new FoscamCameraScriptPlayer(this.managerProvider.get(),
            this.okHttpProvider.get(),
            this.dataProvider.get(),
            this.finderProvider.get(),
            this.playerProvider.get());
  }

  public static Factory<FoscamCameraScriptPlayer> create(Provider<CameraServiceApi> managerProvider, Provider<OkHttpClient> okHttpProvider, Provider<SecureConnectionManager> dataProvider, Provider<CameraScriptFinder> finderProvider, Provider<CameraScriptPlayer> playerProvider) {
    return new CameraServiceFactory(managerProvider, okHttpProvider, dataProvider, finderProvider, playerProvider);
  }

}
