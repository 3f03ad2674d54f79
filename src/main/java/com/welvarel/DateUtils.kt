package com.welvarel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates kept as text in the cloud tables: ISO 8601 in UTC, such as "2020-01-31T13:05:00.000Z".
 */
private fun iso8601Format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

object DateUtils {
    fun format(date: Date): String = iso8601Format().format(date)
}

/**
 * Throws ParseException when the text does not match the pattern. The returned Calendar uses the
 * device's default time zone.
 */
fun String.toCalendar(): Calendar = Calendar.getInstance().apply { time = iso8601Format().parse(this@toCalendar) }
