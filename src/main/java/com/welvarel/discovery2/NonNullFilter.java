/*
 * Predicate used by parseResponse to drop replies that parseCamera turned into null; the single
 * shared instance holds no state.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;

import rx.functions.Func1;

final class NonNullFilter implements Func1<DiscoveredCamera, Boolean> {
    public static final NonNullFilter INSTANCE = new NonNullFilter();

    @Override
    public Boolean call(DiscoveredCamera discoveredCamera) {
        return Boolean.valueOf(isPresent(discoveredCamera));
    }

    public final boolean isPresent(DiscoveredCamera discoveredCamera) {
        return discoveredCamera != null;
    }
}
