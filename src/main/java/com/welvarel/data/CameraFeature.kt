/*
 * Maps one camera feature record to and from a database row. contentValues packs the seven fields
 * under their column names for a write, and cursor builds an instance from the cursor's current
 * row. Both sides use the same column names, so renaming a column on one side means renaming it on
 * the other.
 */
package com.welvarel.data

import android.content.ContentValues
import android.database.Cursor

data class CameraFeature(
        val id: Long?,
        val key: String,
        val value: String,
        val version: String,
        val manufacturer: String,
        val model: String,
        val scriptVersion: Int?
) : ToContentValue {

    override fun contentValues(): ContentValues {
        // The capacity of 7 matches the seven fields put below.
        val values = ContentValues(7)

        values.put("", id)
        values.put("key", key)
        values.put("value", value)
        values.put("version", version)
        values.put("manufacturer", manufacturer)
        values.put("model", model)
        values.put("script_version", scriptVersion)

        return values
    }

    companion object {

        fun cursor(c: Cursor): CameraFeature {

            val id = c.getLong("", null)
            // Null text columns fall back to empty strings, which keeps these constructor
            // parameters non-null.
            val key = c.getNullableString("key") ?: ""
            val value = c.getNullableString("value") ?: ""
            val version = c.getNullableString("version") ?: ""
            val manufacturer = c.getNullableString("manufacturer") ?: ""
            val model = c.getNullableString("model") ?: ""
            val scriptVersion = c.getInteger("script_version", 1)

            return CameraFeature(
                    id,
                    key,
                    value,
                    version,
                    manufacturer,
                    model,
                    scriptVersion
            )
        }
    }
}
