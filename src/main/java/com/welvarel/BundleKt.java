/*
 * Stores a value of any type in a Bundle by dispatching on its runtime class to the matching typed
 * put method.
 */
package com.welvarel;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BundleKt {
    
    /**
     * Checks run in order, String first and Parcelable last, and a value matching none of them,
     * including null, is not stored, so a Long, Short or String array leaves the Bundle unchanged.
     * Boxed Integer, Byte, Float and Double are unboxed through Number.
     */
    public static final <V>void putAny(Bundle $receiver, String key, V value) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(key, "key");
        if (value instanceof String) {
            $receiver.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            $receiver.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            $receiver.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Byte) {
            $receiver.putByte(key, ((Number) value).byteValue());
        } else if (value instanceof Character) {
            $receiver.putChar(key, (Character) value);
        } else if (value instanceof Float) {
            $receiver.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Double) {
            $receiver.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            $receiver.putByteArray(key, (byte[]) value);
        } else if (value instanceof char[]) {
            $receiver.putCharArray(key, (char[]) value);
        } else if (value instanceof int[]) {
            $receiver.putIntArray(key, (int[]) value);
        } else if (value instanceof double[]) {
            $receiver.putDoubleArray(key, (double[]) value);
        } else if (value instanceof float[]) {
            $receiver.putFloatArray(key, (float[]) value);
        } else if (value instanceof Parcelable) {
            $receiver.putParcelable(key, (Parcelable) value);
        }
    }
    
}
