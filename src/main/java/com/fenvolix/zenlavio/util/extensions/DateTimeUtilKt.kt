/*
 * Converts between date strings, Calendar values and epoch milliseconds with SimpleDateFormat,
 * building a new formatter per call in the default locale, except the ISO form, which uses the US
 * locale and UTC. Failures become false, null or the raw number instead of exceptions.
 */
@file:JvmName("DateTimeUtilKt")

package com.fenvolix.zenlavio.util.extensions

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.isValidDate(format: String): Boolean {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    // Strict parsing rejects out-of-range fields, so day 30 of a 28-day month fails instead of
    // rolling into the next month.
    sdf.isLenient = false
    return try {
        sdf.parse(this)
        // parse reads a leading date only; the whole text must be that date.
        ParsePosition(0).also { sdf.parse(this, it) }.index == length
    } catch (e: ParseException) {
        false
    }
}

fun String.toCalendar(format: String): Calendar? {
    // The formatter stays lenient here, so out-of-range fields roll over instead of returning
    // null.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return try {
        sdf.parse(this)?.let {
            Calendar.getInstance()
                .apply {
                    timeInMillis = it.time
                }
        }
    } catch (error: ParseException) {
        error.localizedMessage
        null
    } catch (e: Exception) {
        e.localizedMessage
        null
    }
}

fun Long.toDateDisplayString(
    format: String = "HH:mm:ss",
    timeZone: TimeZone = TimeZone.getDefault()
): String =
    try {
        val formatter = SimpleDateFormat(format, Locale.getDefault()).apply {
            this.timeZone = timeZone
        }
        formatter.format(Date(this))
    } catch (e: IllegalArgumentException) {
        // An invalid pattern makes the constructor throw, so the raw milliseconds are returned as
        // text.
        this.toString()
    } catch (e: Throwable) {
        e.localizedMessage
        this.toString()
    }

fun Calendar?.toDateTimeString(format: String): String? {
    // A null receiver yields null before any formatting.
    this ?: return null
    return try {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.format(this.time)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: Throwable) {
        e.localizedMessage
        null
    }
}

fun Calendar.toIsoDateString(): String {
    // A fixed locale keeps ASCII digits in the ISO 8601 output
    val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return iso8601Format.format(this.time)
}
