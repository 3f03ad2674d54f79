/*
 * Starts the camera finder service when the device is on Wi-Fi. The service class is looked up by
 * name once and cached; if it cannot be loaded, intent creation yields null and starting does
 * nothing. startCameraFinderIfWifi filters by network state, startCameraFinder$default fills in
 * the cached class, and startCameraFinder builds the intent and starts the service.
 */
package com.welvarel.controller.app.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.welvarel.data.NetworkState;
import com.welvarel.discovery.NetworkMonitor;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class CameraFinderLauncher {
    static final KProperty[] cameraFinderServiceClassDelegates = new KProperty[]{(KProperty)Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(CameraFinderLauncher.class, "common_release"), "cameraFinderServiceClass", "getCameraFinderServiceClass()Ljava/lang/Class;"))};
    private static final Lazy cameraFinderServiceClassProvider;

    /**
     * Start camera finder if the network is Wifi.
     *
     * @param action      Start the camera finder with the provided [action] (optional)
     * @param networkState current [NetworkState]
     */
    public static final void startCameraFinderIfWifi(NetworkMonitor networkMonitor, String action, NetworkState networkState) {
        // The network monitor acts as the extension receiver, and its application context is what
        // starts the service.
        Intrinsics.checkParameterIsNotNull(networkMonitor, "$receiver");
        Intrinsics.checkParameterIsNotNull(networkState, "networkState");
        // Only the Wi-Fi subtype of a connected state starts the finder; any other state,
        // including other connected kinds, returns without effect.
        if(networkState instanceof NetworkState.Connected.Wifi) {
            startCameraFinder$default(networkMonitor.getApplication(), action, networkState, (Class)null, 8, (Object)null);
        }

    }

    public static void startCameraFinder$default(Application application, String action, NetworkState networkState, Class serviceClass, int mask, Object marker) {
        // Bit 8 of the mask marks the service class as not supplied. For example, the Wi-Fi path
        // passes null with mask 8, so the lazily loaded class replaces it here. A mask without
        // that bit keeps the caller's class, even if it is null.
        if((mask & 8) != 0) {
            serviceClass = getCameraFinderServiceClass();
        }

        startCameraFinder(application, action, networkState, serviceClass);
    }

    /**
     * Start camera finder service.
     *
     * @param action       Start the camera finder with the provided [action] (optional)
     * @param wifiState    Set initial state of the network [NetworkState]
     * @param serviceClass Normally leave this as default. An override for the service class.
     */
    public static final void startCameraFinder(Application application, String action, NetworkState wifiState, Class<?> serviceClass) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(wifiState, "wifiState");
        Intent cameraFinderIntent = createCameraFinderIntent(application, action, wifiState, serviceClass);
        // A null intent means no service class was available, so the start is skipped.
        if(cameraFinderIntent != null) {
            application.startService(cameraFinderIntent);
        }

    }

    public static final Intent createCameraFinderIntent(Application application, String action, NetworkState wifiState, Class<?> serviceClass) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intent serviceIntent = null;
        // Without a service class no intent is built and null is returned; a null action or
        // network state just leaves that part of the intent unset.
        if(serviceClass != null) {
            Intent intent = new Intent((Context)application, serviceClass);
            if(action != null) {
                intent.setAction(action);
            }

            if(wifiState != null) {
                intent.putExtra("com.welvarel.controller.NETWORK_STATE", (Serializable)wifiState);
            }

            serviceIntent = intent;
        }

        return serviceIntent;
    }

    public static final Class<?> getCameraFinderServiceClass() {
        Lazy provider = cameraFinderServiceClassProvider;
        KProperty property = cameraFinderServiceClassDelegates[0];
        return (Class)provider.getValue();
    }

    static {
        Lazy classLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) CameraFinderServiceClassLoader.INSTANCE);
        cameraFinderServiceClassProvider = classLazy;
    }
}
