package com.welvarel.io.cameras;

import com.welvarel.io.auth.SecureConnectionManager;
import com.welvarel.io.managers.CameraServiceApi;
import okhttp3.OkHttpClient;

/**
 * Factory that builds a new ScriptedCameraPlayer each time create() or get() is called, pulling one
 * value from each of its five providers.
 */
public final class CameraControllerFactory implements dagger.internal.Factory {
    private static final boolean $assertionsOff = true;
    private final javax.inject.Provider<CameraServiceApi> managerProvider;
    private final javax.inject.Provider<OkHttpClient> clientProvider;
    private final javax.inject.Provider<SecureConnectionManager> repositoryProvider;
    private final javax.inject.Provider<CameraScriptFinder> finderProvider;
    private final javax.inject.Provider<CameraScriptPlayer> playerProvider;

    public static dagger.internal.Factory<ScriptedCameraPlayer> create(javax.inject.Provider<CameraServiceApi> managerProvider, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<SecureConnectionManager> repositoryProvider, javax.inject.Provider<CameraScriptFinder> finderProvider, javax.inject.Provider<CameraScriptPlayer> playerProvider) {
        return new CameraControllerFactory(managerProvider, clientProvider, repositoryProvider, finderProvider, playerProvider);
    }

    public CameraControllerFactory(javax.inject.Provider<CameraServiceApi> managerProvider, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<SecureConnectionManager> repositoryProvider, javax.inject.Provider<CameraScriptFinder> finderProvider, javax.inject.Provider<CameraScriptPlayer> playerProvider) {
        // $assertionsOff is always true, so none of these null checks ever throws; a null provider
        // is stored and only fails later, when create() calls get() on it.
        if (!($assertionsOff || managerProvider != null)) {
            throw new AssertionError();
        } else {
            this.managerProvider = managerProvider;
            if (!($assertionsOff || clientProvider != null)) {
                throw new AssertionError();
            } else {
                this.clientProvider = clientProvider;
                if (!($assertionsOff || repositoryProvider != null)) {
                    throw new AssertionError();
                } else {
                    this.repositoryProvider = repositoryProvider;
                    if (!($assertionsOff || finderProvider != null)) {
                        throw new AssertionError();
                    } else {
                        this.finderProvider = finderProvider;
                        if (!($assertionsOff || playerProvider != null)) {
                            throw new AssertionError();
                        } else {
                            this.playerProvider = playerProvider;
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls get() on every provider each time, so whether dependencies are shared or fresh depends
     * on each provider, not on this factory.
     */
    public ScriptedCameraPlayer create() {
        // Argument order must match the ScriptedCameraPlayer constructor: service api, client,
        // connection manager, finder, player.
        return new ScriptedCameraPlayer(this.managerProvider.get(), this.clientProvider.get(), this.repositoryProvider.get(), this.finderProvider.get(), this.playerProvider.get());
    }

    // Provider entry point; delegates to create()
    @Override
    public Object get() {
        return create();
    }
}
