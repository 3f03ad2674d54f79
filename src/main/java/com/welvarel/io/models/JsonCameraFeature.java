/*
 * Holds one camera feature record and turns it into Android ContentValues for storage.
 * contentValues() copies each getter's result under a snake-case column name.
 */
package com.welvarel.io.models;

import android.content.ContentValues;

import com.welvarel.data.OwlrContract;
import com.welvarel.data.ToContentValue;

/**
 * Represents a camera feature.
 * Camera features are represented by key-value pairs with a {@link #version}.
 * Features are categorized by {@link #manufacturer} and {@link #model}.
 */
public final class JsonCameraFeature implements OwlrContract.CameraFeature, ToContentValue {

    private String key;
    private String value;
    private String version;
    private String manufacturer;
    private String model;
    /**
     * Starts at 1, and getScriptVersion also maps null to 1, so the reported version is 1 whenever
     * this field is null.
     */
    private Integer scriptVersion = 1;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public Integer getScriptVersion() {
        return scriptVersion == null ? 1 : scriptVersion;
    }

    @Override
    public ContentValues contentValues() {
        // Capacity 6 matches the six puts below. "script_version" goes through getScriptVersion,
        // so that column is never null.
        final ContentValues cv = new ContentValues(6);
        cv.put("key", getKey());
        cv.put("value", getValue());
        cv.put("version", getVersion());
        cv.put("manufacturer", getManufacturer());
        cv.put("model", getModel());
        cv.put("script_version", getScriptVersion());
        return cv;
    }
}
