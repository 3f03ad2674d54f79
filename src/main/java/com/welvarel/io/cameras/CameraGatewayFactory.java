/*
 * Builds FallbackCameraScriptPlayer2 instances for Dagger from five providers. The constructor
 * stores each provider, and every get call goes through createGateway. That method pulls one value
 * from each provider and passes them positionally to a new player, so no instance is cached here.
 * The static block fixes assertionsOff to true, which turns every null check in the constructor
 * into a no-op.
 */
package com.welvarel.io.cameras;

import com.welvarel.io.auth.SecureConnectionManager;
import com.welvarel.io.managers.CameraServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CameraGatewayFactory implements Factory<FallbackCameraScriptPlayer2> {
    /**
     * Always true after class initialisation, so each guard of the form !assertionsOff && x ==
     * null evaluates to false and never throws; a null provider is stored and fails with a
     * NullPointerException only when createGateway calls get on it.
     */
    private static final boolean assertionsOff;
    private final Provider<CameraServiceApi> cameraRepositoryProvider;
    private final Provider<CameraScriptFinder> cameraScriptFinderProvider;
    private final Provider<OkHttpClient> okHttpProvider;
    private final Provider<SecureConnectionManager> settingsStoreProvider;
    private final Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

    public CameraGatewayFactory(Provider<CameraServiceApi> cameraRepositoryProvider, Provider<CameraScriptFinder> cameraScriptFinderProvider, Provider<OkHttpClient> okHttpProvider, Provider<SecureConnectionManager> settingsStoreProvider, Provider<CameraScriptPlayer> cameraScriptPlayerProvider) {
        if(!assertionsOff && cameraRepositoryProvider == null) {
            throw new AssertionError();
        } else {
            this.cameraRepositoryProvider = cameraRepositoryProvider;
            if(!assertionsOff && cameraScriptFinderProvider == null) {
                throw new AssertionError();
            } else {
                this.cameraScriptFinderProvider = cameraScriptFinderProvider;
                if(!assertionsOff && okHttpProvider == null) {
                    throw new AssertionError();
                } else {
                    this.okHttpProvider = okHttpProvider;
                    if(!assertionsOff && settingsStoreProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.settingsStoreProvider = settingsStoreProvider;
                        if(!assertionsOff && cameraScriptPlayerProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;
                        }
                    }
                }
            }
        }
    }

    /**
     * Providers are read left to right in argument order: repository, script finder, HTTP client,
     * secure connection manager, script player; this order has to line up with the
     * FallbackCameraScriptPlayer2 constructor parameters because they are passed positionally.
     */
    public FallbackCameraScriptPlayer2 createGateway() {
        FallbackCameraScriptPlayer2 result = new FallbackCameraScriptPlayer2(this.cameraRepositoryProvider.get(), this.cameraScriptFinderProvider.get(), this.okHttpProvider.get(), this.settingsStoreProvider.get(), this.cameraScriptPlayerProvider.get());
        return result;
    }

    /**
     * Static shortcut equal to calling the constructor, typed as the Factory interface.
     */
    public static Factory<FallbackCameraScriptPlayer2> create(Provider<CameraServiceApi> cameraRepositoryProvider, Provider<CameraScriptFinder> cameraScriptFinderProvider, Provider<OkHttpClient> okHttpProvider, Provider<SecureConnectionManager> settingsStoreProvider, Provider<CameraScriptPlayer> cameraScriptPlayerProvider) {
        return new CameraGatewayFactory(cameraRepositoryProvider, cameraScriptFinderProvider, okHttpProvider, settingsStoreProvider, cameraScriptPlayerProvider);
    }

    @Override
    public FallbackCameraScriptPlayer2 get() {
        return createGateway();
    }

    static {
        assertionsOff = true;
    }
}
