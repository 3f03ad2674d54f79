/*
 * Turns the current row of a cursor into a CameraFeature by handing it to
 * CameraFeature.Companion.cursor. The mapper is a one-argument function, so code expecting a
 * Function1 can use it. One instance is built when the class loads and is then reused.
 */
package com.welvarel.io.db;

import android.database.Cursor;

import com.welvarel.data.CameraFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CameraFeatureMapper extends Lambda<CameraFeature> implements Function1<Cursor, CameraFeature> {
    public static final CameraFeatureMapper INSTANCE;

    @Override
    public final CameraFeature invoke(Cursor cursor) {
        return CameraFeature.Companion.cursor(cursor);
    }

    CameraFeatureMapper() {
        // Reports arity 1 to the Lambda base, which matches Function1's single parameter.
        super(1);
    }

    static {
        CameraFeatureMapper mapper = new CameraFeatureMapper();
        INSTANCE = mapper;
    }
}
