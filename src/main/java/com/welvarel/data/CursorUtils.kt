/*
 * Extension helpers that read a named column from a Cursor's current row. Each looks the name up
 * with getColumnIndex and validates the index with isValidIndex before reading. The defaulted
 * readers return their default for a missing column or a null value, and getDate also does so for
 * unparseable text. The getLong overload without a default, and getString, throw instead.
 */
package com.welvarel.data

import android.database.Cursor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses text shaped as year-month-day hour:minute:second in the default time zone, since no zone
 * is set on the formatter.
 */
private val iso8601Format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

fun Cursor.getLong(columnName: String, default: Long? = null): Long? {
    val index = getColumnIndex(columnName)
    if (!isValidIndex(index)) {
        return default
    }
    // A missing column and a null value both give the default, so callers cannot tell these cases
    // apart.
    return if (!isNull(index)) {
        getLong(index)
    } else {
        default
    }
}

fun Cursor.getLong(columnName: String): Long {
    val index = getColumnIndex(columnName)
    // Fails with IllegalStateException when the column is absent or its value is null.
    check(isValidIndex(index) and !isNull(index)) { "Invalid column name or column was null" }
    return getLong(index)
}

fun Cursor.getDate(columnName: String, default: Date? = null): Date? {
    val index = getColumnIndex(columnName)
    if (isValidIndex(index).not()) {
        return default
    }
    if (isNull(index)) {
        return default
    }
    return try {
        // A null column value is treated as absent and yields the default.
        iso8601Format.parse(getString(index))
    } catch (pe: ParseException) {
        // Unparseable text also yields the default, so a malformed stored date reads the same as a
        // missing one.
        default
    }
}

fun Cursor.getInteger(columnName: String, default: Int? = null): Int? {
    val index = getColumnIndex(columnName)
    if (isValidIndex(index).not()) {
        return default
    }
    if (!isNull(index)) {
        return getInt(index)
    }
    return default
}

fun Cursor.getDouble(columnName: String, default: Double? = null): Double? {
    val index = getColumnIndex(columnName)
    if (isValidIndex(index).not()) {
        return default
    }
    if (!isNull(index)) {
        return getDouble(index)
    }
    return default
}

fun Cursor.getBoolean(columnName: String, default: Boolean? = null): Boolean? {
    val index = getColumnIndex(columnName)
    if (isValidIndex(index).not()) {
        return default
    }
    if (!isNull(index)) {
        // SQLite has no boolean type; true is stored as the integer 1.
        return getInt(index) == 1
    }
    return default
}

/**
 * Unlike getString below, a missing column gives null here instead of throwing.
 */
inline fun Cursor.getNullableString(columnName: String): String? {
    val index = getColumnIndex(columnName)
    if (!isValidIndex(index)) {
        return null
    }
    return getString(index)
}

inline fun Cursor.getString(columnName: String): String {
    val index = getColumnIndex(columnName)
    // Throws IllegalArgumentException only for a missing column; a null value is not checked.
    require(isValidIndex(index)) { "Could not find column in Cursor" }
    return getString(index)
}

/**
 * getColumnIndex returns -1 for an unknown name, which this range rejects. For example, with 7
 * columns only indexes 0 to 6 pass.
 */
inline fun Cursor.isValidIndex(index: Int) = index in 0 until columnCount
