package com.welvarel.io.cameras;

import com.welvarel.io.managers.CameraServiceApi;

/**
 * Factory for FallbackCameraScriptPlayer; same pattern as CameraControllerFactory, but without the
 * client and connection manager.
 */
public final class CameraScriptControllerFactory implements a.a.d_2 {
    private static final boolean $assertionsOff = true;
    private final javax.a.a_2<CameraServiceApi> managerProvider;
    private final javax.a.a_2<CameraScriptFinder> finderProvider;
    private final javax.a.a_2<CameraScriptPlayer> playerProvider;

    public static a.a.d_2<FallbackCameraScriptPlayer> create(javax.a.a_2<CameraServiceApi> managerProvider, javax.a.a_2<CameraScriptFinder> finderProvider, javax.a.a_2<CameraScriptPlayer> playerProvider) {
        return new CameraScriptControllerFactory(managerProvider, finderProvider, playerProvider);
    }

    public CameraScriptControllerFactory(javax.a.a_2<CameraServiceApi> managerProvider, javax.a.a_2<CameraScriptFinder> finderProvider, javax.a.a_2<CameraScriptPlayer> playerProvider) {
        // Never throws because $assertionsOff is always true; null providers are accepted here and
        // fail only in create().
        if (!($assertionsOff || managerProvider != null)) {
            throw new AssertionError();
        } else {
            this.managerProvider = managerProvider;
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

    /**
     * Each call asks all three providers for a value and returns a new player.
     */
    public FallbackCameraScriptPlayer create() {
        return new FallbackCameraScriptPlayer(this.managerProvider.b(), this.finderProvider.b(), this.playerProvider.b());
    }

    // Provider entry point; delegates to create()
    @Override
    public Object b() {
        return create();
    }
}
