/*
 * Factory for the notification-channel stream. get() asks its providers for a CameraServiceApi and
 * for the camera-and-features Observable, then lets PlayerModule.getNotificationChannels chain
 * them. The channels therefore follow whatever camera stream the second provider hands out.
 * Nothing is cached here, and Preconditions.checkNotNull rejects a null module result.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.data.NotificationChannel;
import com.welvarel.io.managers.CameraServiceApi;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Observable;

public final class PlayerModule_ProvideNotificationChannelsFactory implements Factory {
    private static final boolean $assertionsOff;
    private final PlayerModule module;
    private final Provider<CameraServiceApi> dataManagerProvider;
    /**
     * Whether this yields the same camera stream that the activity receives depends on this
     * provider. If it builds a fresh stream on each call, the channel lookup subscribes to a
     * separate pipeline.
     */
    private final Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservableProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return provideNotificationChannels();
    }

    public PlayerModule_ProvideNotificationChannelsFactory(PlayerModule module, Provider<CameraServiceApi> dataManagerProvider, Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservableProvider) {
        if(!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if(!$assertionsOff && dataManagerProvider == null) {
                throw new AssertionError();
            } else {
                this.dataManagerProvider = dataManagerProvider;
                if(!$assertionsOff && cameraObservableProvider == null) {
                    throw new AssertionError();
                } else {
                    this.cameraObservableProvider = cameraObservableProvider;
                }
            }
        }
    }

    public Observable<List<NotificationChannel>> provideNotificationChannels() {
        // The data manager is fetched before the camera stream, and errors from either provider
        // propagate out of get() unchanged.
        return Preconditions.checkNotNull(this.module.getNotificationChannels(this.dataManagerProvider.get(), this.cameraObservableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Observable<List<NotificationChannel>>> create(PlayerModule module, Provider<CameraServiceApi> dataManagerProvider, Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservableProvider) {
        return new PlayerModule_ProvideNotificationChannelsFactory(module, dataManagerProvider, cameraObservableProvider);
    }
}
