/*
 * Converts between the "yyyy-MM-dd HH:mm:ss" text format and epoch milliseconds, and formats
 * milliseconds for display. All patterns use Locale.CHINA and the default time zone.
 */
package com.velvitor.teacherclient.tools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns 0 for unparseable input or a null parse result, so getMD of bad text formats the epoch
 * instead of failing.
 */
fun String.millisecond(): Long {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    return try {
        val date: Date? = format.parse(this)
        date?.time ?: 0
    } catch (e: Exception) {
        0L
    }
}

fun String.getMD(): String {
    return SimpleDateFormat("MM.dd", Locale.CHINA).format(millisecond())
}

fun buildTime(millisecond: Long): String {
    // Seconds are always written as 00, so a value with nonzero seconds is truncated to its
    // minute.
    return String.format("%s:00", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millisecond)))
}

fun getTodoTime(millisecond: Long): String {
    val year = SimpleDateFormat("yyyy", Locale.CHINA)
    val currentYear = year.format(Date(System.currentTimeMillis()))
    val dateYear = year.format(Date(millisecond))
    val date = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(millisecond))
    // In the current year this gives "MM-dd HH:mm"; in any other year it gives "yyyy-MM-dd HH:mm".
    return if (currentYear == dateYear) date else String.format("%s-%s", dateYear, date)
}
