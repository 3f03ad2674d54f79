/*
 * Zero-argument function that returns the object captured at construction; UserPreferencesImpl
 * creates one holding Boolean false as the pushTokenSent default value.
 */
package com.welvarel.app.preferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPushTokenSentValue extends Lambda<Object> implements Function0<Object> {
    final Object $defaultValue;

    public final Object invoke() {
        Object object = this.$defaultValue;
        return object;
    }

    public DefaultPushTokenSentValue(Object defaultValue) {
        super(0);
        this.$defaultValue = defaultValue;
    }
}
