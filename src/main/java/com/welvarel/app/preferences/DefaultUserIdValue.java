/*
 * Zero-argument function that returns the object captured at construction, with super(0) giving
 * arity zero; UserPreferencesImpl creates one holding Long 0 for userId.
 */
package com.welvarel.app.preferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultUserIdValue extends Lambda<Object> implements Function0<Object> {
    final Object $defaultValue;

    public final Object invoke() {
        Object object = this.$defaultValue;
        return object;
    }

    public DefaultUserIdValue(Object defaultValue) {
        super(0);
        this.$defaultValue = defaultValue;
    }
}
