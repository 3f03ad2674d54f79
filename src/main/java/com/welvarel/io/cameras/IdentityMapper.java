/*
 * Returns each probe observable unchanged, so findCamera's concatMap subscribes to the probes one
 * after another and flattens their results in order.
 */
package com.welvarel.io.cameras;

import rx.Observable;

final class IdentityMapper<T, R> implements rx.functions.Func1 {
    @Override
    public Object call(Object o) {
        return passThrough((Observable) o);
    }

    public final Observable<CameraFacade.FindCameraResult> passThrough(Observable<CameraFacade.FindCameraResult> result) {
        return result;
    }

    IdentityMapper() {
    }

    public static final IdentityMapper instance = new IdentityMapper<>();
}
