/*
 * Builds a new FallbackCameraScriptPlayer from a service API, a script finder and a script player
 * whenever create() or get() is called, taking each from its own provider; the static create()
 * only wraps the three providers in a factory.
 */
package com.welvarel.io.cameras;

import com.welvarel.io.managers.CameraServiceApi;

public final class CameraScriptControllerFactory implements dagger.internal.Factory {
    private static final boolean $assertionsOff = true;
    private final javax.inject.Provider<CameraServiceApi> managerProvider;
    private final javax.inject.Provider<CameraScriptFinder> finderProvider;
    private final javax.inject.Provider<CameraScriptPlayer> playerProvider;

    public static dagger.internal.Factory<FallbackCameraScriptPlayer> create(javax.inject.Provider<CameraServiceApi> managerProvider, javax.inject.Provider<CameraScriptFinder> finderProvider, javax.inject.Provider<CameraScriptPlayer> playerProvider) {
        return new CameraScriptControllerFactory(managerProvider, finderProvider, playerProvider);
    }

    public CameraScriptControllerFactory(javax.inject.Provider<CameraServiceApi> managerProvider, javax.inject.Provider<CameraScriptFinder> finderProvider, javax.inject.Provider<CameraScriptPlayer> playerProvider) {
        // Because $assertionsOff is fixed at true, each condition is false, so no AssertionError
        // is thrown here and a null provider is accepted, failing only when create() calls get()
        // on it.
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
     * Takes one value from each provider per call, in constructor-argument order; whether the
     * three objects are new or shared is up to the providers.
     */
    public FallbackCameraScriptPlayer create() {
        return new FallbackCameraScriptPlayer(this.managerProvider.get(), this.finderProvider.get(), this.playerProvider.get());
    }

    // Provider entry point; delegates to create()
    @Override
    public Object get() {
        return create();
    }
}
