/*
 * Turns the current row of a cursor into a DiscoveredCamera through
 * DiscoveredCamera.Companion.cursor. The result is a shared one-argument function, created once
 * when the class loads and returned by CursorMappers.
 */
package com.welvarel.io.db;

import android.database.Cursor;

import com.welvarel.data.DiscoveredCamera;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DiscoveredCameraMapper extends Lambda<DiscoveredCamera> implements Function1<Cursor, DiscoveredCamera> {
    public static final DiscoveredCameraMapper INSTANCE;

    @Override
    public final DiscoveredCamera invoke(Cursor cursor) {
        return DiscoveredCamera.Companion.cursor(cursor);
    }

    DiscoveredCameraMapper() {
        // Reports arity 1 to the Lambda base, which matches Function1's single parameter.
        super(1);
    }

    static {
        DiscoveredCameraMapper mapper = new DiscoveredCameraMapper();
        INSTANCE = mapper;
    }
}
