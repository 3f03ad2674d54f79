/*
 * A zero-argument function object that builds a Moshi adapter for List<CameraCommand> each time it
 * is invoked. JsonCameraScriptKt wraps the shared INSTANCE in a Kotlin lazy, so the build runs
 * once.
 */
package com.welvarel.io.models;

import com.welvarel.AppHelpersKt;
import com.welvarel.data.CameraCommand;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class JsonCameraScriptKt$commandsAdapter$2 extends Lambda<JsonAdapter<List<CameraCommand>>> implements Function0<JsonAdapter<List<CameraCommand>>> {
    public static final JsonCameraScriptKt$commandsAdapter$2 INSTANCE = new JsonCameraScriptKt$commandsAdapter$2();

    @Override
    public final JsonAdapter<List<CameraCommand>> invoke() {
        // The element type is passed explicitly because List's generic argument is erased at
        // runtime.
        ParameterizedType type = Types.newParameterizedType(List.class, CameraCommand.class);
        return AppHelpersKt.getViewUtils().getMoshi().adapter(type);
    }

    JsonCameraScriptKt$commandsAdapter$2() {
        super(0);
    }
}
