package ru.brisarex

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.toString(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * The same moment cut to the start of its day, so two dates of one day compare equal.
 */
fun Date.date(): Date = Calendar.getInstance().apply {
    // Uses the default time zone, so the start of day is local midnight.
    time = this@date
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * Null when the value does not match the format.
 */
fun parseDate(value: String, format: String): Date? = try {
    // parse reads from the start and ignores text after a match, so trailing text does not make
    // the result null.
    SimpleDateFormat(format, Locale.getDefault()).parse(value)
} catch (e: ParseException) {
    null
}

fun getDateString(time: Long, format: String): String = Date(time).toString(format)
