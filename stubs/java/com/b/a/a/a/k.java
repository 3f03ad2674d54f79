// Stand-in for the unidentified SharedPreferences property-delegate library (package
// com.b.a.a.a): a non-null property stored like g, which reads as the given default while
// nothing is stored.
package com.b.a.a.a;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public class k<T> extends g<T> {
    private final Function0<? extends T> defaultValue;

    public k(a_2<T, ?> converter, SharedPreferences prefs, String key, Function0<? extends T> defaultValue) {
        super(converter, prefs, key);
        this.defaultValue = defaultValue;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        T value = super.getValue(thisRef, property);
        return value != null ? value : defaultValue.invoke();
    }
}
