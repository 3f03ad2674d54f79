/*
 * Factory for the camera-and-features stream. Each get() draws a CameraServiceApi and calls
 * PlayerModule.getCameraObservable, guarding against a null return with
 * Preconditions.checkNotNull. It stores no result, so two get() calls produce two independent
 * replaying pipelines.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.io.managers.CameraServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Observable;

public final class PlayerModule_ProvideCameraObservableFactory implements Factory {
    private static final boolean $assertionsOff;
    private final PlayerModule module;
    private final Provider<CameraServiceApi> dataManagerProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return provideCameraObservable();
    }

    /**
     * The nested else branches assign the fields in parameter order. The checks are inert because
     * $assertionsOff is true.
     */
    public PlayerModule_ProvideCameraObservableFactory(PlayerModule module, Provider<CameraServiceApi> dataManagerProvider) {
        if(!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if(!$assertionsOff && dataManagerProvider == null) {
                throw new AssertionError();
            } else {
                this.dataManagerProvider = dataManagerProvider;
            }
        }
    }

    public Observable<CameraServiceApi.CameraAndFeaturesResult> provideCameraObservable() {
        // If the module has neither id, getCameraObservable throws IllegalStateException here,
        // inside get(), rather than later on subscription.
        return Preconditions.checkNotNull(this.module.getCameraObservable(this.dataManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Observable<CameraServiceApi.CameraAndFeaturesResult>> create(PlayerModule module, Provider<CameraServiceApi> dataManagerProvider) {
        return new PlayerModule_ProvideCameraObservableFactory(module, dataManagerProvider);
    }
}
