package com.welvarel.io.cameras;

import java.io.IOException;

import rx.Observable;

// Network errors end the search, any other error just skips this camera type.
final class IoErrorFallback<T, R> implements rx.functions.Func1<Throwable, Observable<? extends CameraFacade.FindCameraResult>> {
    /**
     * Holds no state, so one instance serves every camera type check.
     */
    public static final IoErrorFallback instance = new IoErrorFallback<>();

    @Override
    public final Observable<? extends CameraFacade.FindCameraResult> call(Throwable error) {
        return error instanceof IOException ? Observable.error(error) : Observable.empty();
    }

    IoErrorFallback() {
    }
}
