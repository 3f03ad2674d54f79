/*
 * Dagger factory that returns the NetworkMonitor stored in the DiscoveryModule, rejecting null
 * with a NullPointerException.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.NetworkMonitor;

public final class NetworkMonitorFactory implements dagger.internal.Factory {
    /**
     * Constant true, so the constructor's null assertion never throws.
     */
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;

    @Override
    public Object get() {
        return provide();
    }

    public NetworkMonitor provide() {
        // The component does not memoize this, so it runs on each get and returns the same stored
        // monitor.
        return (NetworkMonitor) dagger.internal.Preconditions.checkNotNull(this.module.provideNetworkMonitor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public NetworkMonitorFactory(DiscoveryModule discoveryModule) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
    }

    public static dagger.internal.Factory<NetworkMonitor> create(DiscoveryModule discoveryModule) {
        return new NetworkMonitorFactory(discoveryModule);
    }
}
