package com.welvarel.io.cameras;

import com.welvarel.io.auth.SecureConnectionManager;
import com.welvarel.io.managers.CameraServiceApi;
import okhttp3.z;

/**
 * Factory that builds a new ScriptedCameraPlayer each time create() or b() is called, pulling one
 * value from each of its five providers.
 */
public final class CameraControllerFactory implements a.a.d_2 {
    private static final boolean $assertionsOff = true;
    private final javax.a.a_2<CameraServiceApi> managerProvider;
    private final javax.a.a_2<z> clientProvider;
    private final javax.a.a_2<SecureConnectionManager> repositoryProvider;
    private final javax.a.a_2<CameraScriptFinder> finderProvider;
    private final javax.a.a_2<CameraScriptPlayer> playerProvider;

    public static a.a.d_2<ScriptedCameraPlayer> create(javax.a.a_2<CameraServiceApi> managerProvider, javax.a.a_2<z> clientProvider, javax.a.a_2<SecureConnectionManager> repositoryProvider, javax.a.a_2<CameraScriptFinder> finderProvider, javax.a.a_2<CameraScriptPlayer> playerProvider) {
        return new CameraControllerFactory(managerProvider, clientProvider, repositoryProvider, finderProvider, playerProvider);
    }

    public CameraControllerFactory(javax.a.a_2<CameraServiceApi> managerProvider, javax.a.a_2<z> clientProvider, javax.a.a_2<SecureConnectionManager> repositoryProvider, javax.a.a_2<CameraScriptFinder> finderProvider, javax.a.a_2<CameraScriptPlayer> playerProvider) {
        // $assertionsOff is always true, so none of these null checks ever throws; a null provider
        // is stored and only fails later, when create() calls b() on it.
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
     * Calls b() on every provider each time, so whether dependencies are shared or fresh depends
     * on each provider, not on this factory.
     */
    public ScriptedCameraPlayer create() {
        // Argument order must match the ScriptedCameraPlayer constructor: service api, client,
        // connection manager, finder, player.
        return new ScriptedCameraPlayer(this.managerProvider.b(), this.clientProvider.b(), this.repositoryProvider.b(), this.finderProvider.b(), this.playerProvider.b());
    }

    // Provider entry point; delegates to create()
    @Override
    public Object b() {
        return create();
    }
}
