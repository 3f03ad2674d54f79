package com.welvarel.io.cameras;

import rx.g_2;

final class IdentityMapper<T, R> implements rx.b.g {
    @Override
    public Object a(Object o) {
        return passThrough((g_2) o);
    }

    /**
     * Each per-type check from FallbackScriptPlayer is used exactly as it was built.
     */
    public final g_2<CameraFacade.FindCameraResult> passThrough(g_2<CameraFacade.FindCameraResult> result) {
        return result;
    }

    IdentityMapper() {
    }

    public static final IdentityMapper instance = new IdentityMapper<>();
}
