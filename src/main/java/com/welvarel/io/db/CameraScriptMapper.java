/*
 * Turns the current row of a cursor into a CameraScript through CameraScript.Companion.cursor. It
 * is a one-argument function with one instance, built when the class loads and shared from then
 * on.
 */
package com.welvarel.io.db;

import android.database.Cursor;

import com.welvarel.data.CameraScript;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CameraScriptMapper extends Lambda<CameraScript> implements Function1<Cursor, CameraScript> {
    public static final CameraScriptMapper INSTANCE;

    @Override
    public final CameraScript invoke(Cursor cursor) {
        return CameraScript.Companion.cursor(cursor);
    }

    CameraScriptMapper() {
        super(1);
    }

    static {
        CameraScriptMapper mapper = new CameraScriptMapper();
        INSTANCE = mapper;
    }
}
