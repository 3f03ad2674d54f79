/*
 * Read-only Kotlin property delegate that reads a boolean from a Properties object, keyed by the
 * given key or, when that key is null, by the delegated property's name.
 */
package com.welvarel;

import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyDelegate implements kotlin.properties.ReadOnlyProperty {
    private final boolean defaultValue;
    private final String key;
    private final Properties properties;
    
    public PropertyDelegate(Properties properties, String key, boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        this.properties = properties;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        return readBoolean(thisRef, property);
    }
    
    /**
     * A present value is true only for true in any letter case; a missing one gives defaultValue.
     * With key null and a property named debug, the entry debug=TRUE yields true.
     */
    public Boolean readBoolean(Object obj, kotlin.reflect.KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        Properties properties = this.properties;
        String str = this.key;
        if (str == null) {
            str = property.getName();
        }
        str = properties.getProperty(str);
        return str != null ? Boolean.valueOf(Boolean.parseBoolean(str)) : Boolean.valueOf(this.defaultValue);
    }
}
