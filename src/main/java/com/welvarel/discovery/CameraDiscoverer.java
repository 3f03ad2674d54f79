/*
 * Declares the one call that yields discovered cameras as an Rx stream.
 */
package com.welvarel.discovery;

import com.welvarel.data.DiscoveredCamera;

import rx.Observable;

public interface CameraDiscoverer {
    Observable<DiscoveredCamera> discover();
}
