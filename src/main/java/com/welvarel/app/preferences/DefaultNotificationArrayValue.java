/*
 * Zero-argument function that returns the object captured at construction, here one
 * LongSparseArray of capacity 10; every call returns that same instance, not a copy.
 */
package com.welvarel.app.preferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultNotificationArrayValue extends Lambda<Object> implements Function0<Object> {
    final Object $defaultValue;

    public final Object invoke() {
        Object object = this.$defaultValue;
        return object;
    }

    public DefaultNotificationArrayValue(Object defaultValue) {
        super(0);
        this.$defaultValue = defaultValue;
    }
}
