/*
 * A filter predicate that passes only non-null cameras, dropping the null that fetchDeviceDetails
 * yields when a probe has no finder.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;

import rx.functions.Func1;

final class WsPresentFilter implements Func1<DiscoveredCamera, Boolean> {
    public static final WsPresentFilter INSTANCE = new WsPresentFilter();

    @Override
    public Boolean call(DiscoveredCamera it) {
        return it != null;
    }

}
