/*
 * Factory for the camera-config stream. get() draws a CameraServiceApi and a CameraConfigLoader
 * from its providers and passes them to PlayerModule.getCameraConfig. Each get() calls the module
 * again and so builds a new shared pipeline, because the factory caches nothing. A null result
 * from the module becomes a NullPointerException carrying the non-@Nullable message.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.data.CameraConfig;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Observable;

public final class PlayerModule_ProvideCameraConfigFactory implements Factory {
    private static final boolean $assertionsOff;
    private final PlayerModule module;
    private final Provider<CameraServiceApi> dataManagerProvider;
    private final Provider<CameraConfigLoader> cameraFinderManagerProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return provideCameraConfig();
    }

    /**
     * Stores the module first, then the two providers. With $assertionsOff true, none of the null
     * checks throw.
     */
    public PlayerModule_ProvideCameraConfigFactory(PlayerModule module, Provider<CameraServiceApi> dataManagerProvider, Provider<CameraConfigLoader> cameraFinderManagerProvider) {
        if(!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if(!$assertionsOff && dataManagerProvider == null) {
                throw new AssertionError();
            } else {
                this.dataManagerProvider = dataManagerProvider;
                if(!$assertionsOff && cameraFinderManagerProvider == null) {
                    throw new AssertionError();
                } else {
                    this.cameraFinderManagerProvider = cameraFinderManagerProvider;
                }
            }
        }
    }

    public Observable<CameraConfig> provideCameraConfig() {
        // Both providers are queried on each call, before the module runs. An
        // IllegalStateException for missing ids comes from getCameraConfig itself and escapes
        // get().
        return Preconditions.checkNotNull(this.module.getCameraConfig(this.dataManagerProvider.get(), this.cameraFinderManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Observable<CameraConfig>> create(PlayerModule module, Provider<CameraServiceApi> dataManagerProvider, Provider<CameraConfigLoader> cameraFinderManagerProvider) {
        return new PlayerModule_ProvideCameraConfigFactory(module, dataManagerProvider, cameraFinderManagerProvider);
    }
}
