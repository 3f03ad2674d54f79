/*
 * Calls refresh on a shared NetworkMonitor whenever the receiver gets a broadcast, without looking
 * at the intent's action or extras. The monitor is not built with the receiver. A Kotlin lazy
 * fetches it from AppHelpersKt.getViewUtils().getNetworkState() the first time getNetworkManager
 * runs, so the first onReceive triggers that lookup. Later broadcasts on the same receiver
 * instance reuse the cached value.
 */
package com.welvarel.app.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvarel.AppHelpersKt;
import com.welvarel.discovery.NetworkMonitor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Refreshes the network state whenever a broadcast is received.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Kotlin's default lazy is synchronized, so the factory runs at most once per receiver
     * instance, even when read from several threads.
     */
    private final Lazy networkManagerLazy = LazyKt.lazy((Function0) NetworkManagerFactory.INSTANCE);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both parameters are checked first, so a null context or intent throws before any refresh
        // happens.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        // Update the state of the network manager
        getNetworkManager().refresh();
    }

    /**
     * Returns the lazily created monitor; the KProperty read from propertyDelegates plays no part
     * in computing the value.
     */
    public final NetworkMonitor getNetworkManager() {
        Lazy lazy = networkManagerLazy;
        KProperty property = propertyDelegates[0];
        return (NetworkMonitor) lazy.getValue();
    }

    static final KProperty[] propertyDelegates = { (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConnectivityReceiver.class), "networkManager", "getNetworkManager()Lcom/welvarel/discovery/NetworkStateManager;")) };

    /**
     * Singleton no-argument function handed to the lazy; each invoke asks the view utilities for
     * their network state object.
     */
    static final class NetworkManagerFactory extends Lambda implements Function0 {
        public static final NetworkManagerFactory INSTANCE = new NetworkManagerFactory();

        @Override
        public final Object invoke() {
            return create();
        }

        public final NetworkMonitor create() {
            return AppHelpersKt.getViewUtils().getNetworkState();
        }

        NetworkManagerFactory() {
            super(0);
        }
    }
}
