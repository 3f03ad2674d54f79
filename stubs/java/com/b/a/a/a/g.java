// Stand-in for the unidentified SharedPreferences property-delegate library (package
// com.b.a.a.a): a nullable property stored in the preferences under the given key, or under the
// property's name when the key is null; null while nothing is stored, and storing null removes it.
package com.b.a.a.a;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public class g<T> implements ReadWriteProperty<Object, T> {
    private final a_2<T, Object> converter;
    private final SharedPreferences prefs;
    private final String key;

    public g(a_2<T, ?> converter, SharedPreferences prefs, String key) {
        this.converter = (a_2<T, Object>) converter;
        this.prefs = prefs;
        this.key = key;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Object stored = prefs.getAll().get(key != null ? key : property.getName());
        return stored != null ? converter.a(stored) : null;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        String name = key != null ? key : property.getName();
        Object stored = value != null ? converter.b(value) : null;
        Class<?> type = converter.a();
        SharedPreferences.Editor editor = prefs.edit();
        if (stored == null) {
            editor.remove(name);
        } else if (type == Integer.class) {
            editor.putInt(name, (Integer) stored);
        } else if (type == Long.class) {
            editor.putLong(name, (Long) stored);
        } else if (type == Float.class) {
            editor.putFloat(name, (Float) stored);
        } else if (type == Boolean.class) {
            editor.putBoolean(name, (Boolean) stored);
        } else {
            editor.putString(name, (String) stored);
        }
        editor.apply();
    }
}
