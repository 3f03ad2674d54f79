/*
 * Typed readers over java.util.Properties, each with a $default companion that fills an omitted
 * default from the mask: null for strings, false for booleans and 0 for longs.
 */
package com.welvarel;

import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

public final class PropertiesKt {
    
    
    // Bit 2 of the mask marks an omitted default argument.
    public static String getStringProperty$default(Properties properties, String key, String defaultValue, int mask, Object handler) {
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return getStringProperty(properties, key, defaultValue);
    }
    
    /**
     * getProperty also searches the Properties object's own defaults list before falling back to
     * defaultValue.
     */
    public static final String getStringProperty(Properties $receiver, String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(key, "key");
        return $receiver.getProperty(key, defaultValue);
    }
    
    public static boolean getBooleanProperty$default(Properties properties, String key, boolean defaultValue, int mask, Object handler) {
        if ((mask & 2) != 0) {
            defaultValue = false;
        }
        return getBooleanProperty(properties, key, defaultValue);
    }
    
    /**
     * A present value other than true, in any letter case, reads as false rather than as the
     * default: yes gives false, while a missing key gives defaultValue.
     */
    public static final boolean getBooleanProperty(Properties $receiver, String key, boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(key, "key");
        String property = $receiver.getProperty(key);
        if (property != null) {
            return Boolean.parseBoolean(property);
        }
        return defaultValue;
    }
    
    public static long getLongProperty$default(Properties properties, String key, long defaultValue, int mask, Object handler) {
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }
        return getLongProperty(properties, key, defaultValue);
    }
    
    /**
     * A missing key and a value Long.parseLong rejects, such as 12.5 or one with spaces, both give
     * defaultValue; 42 gives 42.
     */
    public static final long getLongProperty(Properties $receiver, String key, long defaultValue) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Long valueOf = null;
        try {
            String property = $receiver.getProperty(key);
            if (property != null) {
                valueOf = Long.valueOf(Long.parseLong(property));
            }
        } catch (NumberFormatException e) {
        }
        return valueOf != null ? valueOf.longValue() : defaultValue;
    }
}
