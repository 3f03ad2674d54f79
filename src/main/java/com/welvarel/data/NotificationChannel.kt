/*
 * Maps one camera's notification channel to and from database column values. The contentValues
 * method writes each property under a column name, and the Cursor constructor reads the same
 * column names back, so a row written by one can be rebuilt by the other.
 */
package com.welvarel.data

import android.content.ContentValues
import android.database.Cursor

data class NotificationChannel(
        val id: Long,
        val owlrCameraId: Long,
        val enabled: Boolean = false,
        val recipient: String?,
        val muteUntilUTC: Long?,
        val muteFromUTC: Long?,
        val type: String
) : ToContentValue {

    override fun contentValues(): ContentValues {
        return ContentValues(6).apply {
            put("_id", id)
            put("owlr_camera_id", owlrCameraId)
            put("enabled", enabled)
            put("recipient", recipient)
            put("mute_until", muteUntilUTC)
            put("mute_from", muteFromUTC)
            put("type", type)
        }
    }

    /**
     * The elvis fallbacks turn a null id or camera id into 0, a null enabled into false and a null
     * type into an empty string, while recipient and both mute times may stay null.
     */
    constructor(cursor: Cursor): this(
            cursor.getLong("_id", 0L)?:0L,
            cursor.getLong("owlr_camera_id", 0L)?:0L,
            cursor.getBoolean("enabled")?:false,
            cursor.getString("recipient"),
            cursor.getLong("mute_until", null),
            cursor.getLong("mute_from", null),
            cursor.getString("type") ?: ""
    )

    companion object {
        const val EMAIL = "email"
        const val PUSH = "push"
    }
}
