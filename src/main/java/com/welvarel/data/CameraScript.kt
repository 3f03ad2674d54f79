/*
 * Stores a camera command script for one manufacturer, model and version. contentValues writes it
 * under snake_case column names, and cursor reads the same names back, so renaming a column means
 * changing both.
 */
package com.welvarel.data

import android.content.ContentValues
import android.database.Cursor

data class CameraScript(
    val id: Long?,
    val action: String,
    val actionDescription: String?,
    val commands: String,
    val version: String,
    val manufacturer: String,
    val model: String
) : ToContentValue {

    override fun contentValues() = ContentValues(6).apply {
        put("_id", id)
        put("action", action)
        put("action_description", actionDescription)
        put("commands", commands)
        put("version", version)
        put("manufacturer", manufacturer)
        put("model", model)
    }

    companion object {
        /**
         * Builds a script from the cursor's current row. Kotlin picks the getLong overload without
         * a default here, so a missing or null _id fails a check rather than giving null.
         */
        fun cursor(c: Cursor) = CameraScript(
            id = c.getLong("_id"),
            action = c.getString("action"),
            actionDescription = c.getNullableString("action_description"),
            commands = c.getString("commands"),
            version = c.getString("version"),
            manufacturer = c.getString("manufacturer"),
            model = c.getString("model")
        )
    }
}
