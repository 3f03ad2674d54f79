/*
 * Maps every tick of the probe schedule to the same send observable, whatever the tick's value, so
 * that in sendBroadcast each tick subscribes to it once and sends one probe.
 */
package com.welvarel.discovery2;

import kotlin.Unit;
import rx.Observable;
import rx.functions.Func1;

final class ConstantMapper implements Func1<Long, Observable<Unit>> {
    final Observable<Unit> observable;

    @Override
    public Observable<Unit> call(Long l) {
        return mapToSource(l);
    }

    public final Observable<Unit> mapToSource(Long l) {
        return this.observable;
    }

    ConstantMapper(Observable<Unit> observable) {
        this.observable = observable;
    }
}
