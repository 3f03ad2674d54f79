/*
 * Provides one shared Moshi adapter for lists of CameraCommand, built on the first
 * getCommandsAdapter call and reused after that.
 */
package com.welvarel.io.models;

import com.welvarel.data.CameraCommand;
import com.squareup.moshi.JsonAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class JsonCameraScriptKt {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(JsonCameraScriptKt.class, "core_release"), "commandsAdapter", "getCommandsAdapter()Lcom/squareup/moshi/JsonAdapter;"))};
    /**
     * LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still build
     * the adapter only once.
     */
    private static final Lazy commandsAdapterLazy = LazyKt.lazy(JsonCameraScriptKt$commandsAdapter$2.INSTANCE);

    static final JsonAdapter<List<CameraCommand>> getCommandsAdapter() {
        Lazy lazy = commandsAdapterLazy;
        KProperty property = $$delegatedProperties[0];
        return (JsonAdapter) lazy.getValue();
    }
}
