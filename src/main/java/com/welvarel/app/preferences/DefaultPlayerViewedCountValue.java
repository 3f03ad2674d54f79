/*
 * Zero-argument function that returns the object captured at construction; UserPreferencesImpl
 * creates one holding Integer 0 as the userMotionDetectionPlayerViewedCount default.
 */
package com.welvarel.app.preferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPlayerViewedCountValue extends Lambda<Object> implements Function0<Object> {
    final Object $defaultValue;

    public final Object invoke() {
        Object object = this.$defaultValue;
        return object;
    }

    public DefaultPlayerViewedCountValue(Object defaultValue) {
        super(0);
        this.$defaultValue = defaultValue;
    }
}
