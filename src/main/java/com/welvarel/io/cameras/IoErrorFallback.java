package com.welvarel.io.cameras;

import java.io.IOException;

import rx.g_2;

// Network errors end the search, any other error just skips this camera type.
final class IoErrorFallback<T, R> implements rx.b.g<Throwable, g_2<? extends CameraFacade.FindCameraResult>> {
    /**
     * Holds no state, so one instance serves every camera type check.
     */
    public static final IoErrorFallback instance = new IoErrorFallback<>();

    @Override
    public final g_2<? extends CameraFacade.FindCameraResult> a(Throwable error) {
        return error instanceof IOException ? g_2.b(error) : g_2.e();
    }

    IoErrorFallback() {
    }
}
