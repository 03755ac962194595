/*
 * Holds a delivery-time reply that Gson fills from the JSON keys named in the annotations. The
 * from and to fields are "hour:minute" strings. getHour and getMinutes split them, and the
 * calendar helpers place them on the current day. minDate returns the later of today at the from
 * time and the parsed min_time.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ru.brisarex.date
import ru.brisarex.parseDate
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@Suppress("unused")
class TimeResponse() : ResultResponse() {

    @SerializedName("min_time")
    @Expose
    var minTime: String? = null

    @SerializedName("from")
    @Expose
    var from: String? = null

    @SerializedName("to")
    @Expose
    var to: String? = null

    @SerializedName("disallow_dates")
    @Expose
    var disallowDates: List<String>? = null

    @SerializedName("warning_text")
    @Expose
    var warningText: String? = null

    var delivery_additional_cost: Double = 0.0

    /**
     * Parses each entry as yyyy-MM-dd and compares the two sides after date() is applied to each.
     * An entry that fails to parse gives null and never matches, and a null list gives false.
     */
    fun isDisallowDate(date: Date): Boolean {
        disallowDates?.find {
            parseDate(it, "yyyy-MM-dd")?.date() == date.date()
        }?.let {
            return true
        }
        return false
    }

    val minDate: Date get() {
        val calendar = GregorianCalendar.getInstance()
        // Hour and minute default to 0 when "from" is missing or not numeric; seconds are cleared,
        // so a time picked at the "from" minute is not earlier than this.
        calendar.set(GregorianCalendar.HOUR_OF_DAY, getHour(from) ?: 0)
        calendar.set(GregorianCalendar.MINUTE, getMinutes(from) ?: 0)
        calendar.set(GregorianCalendar.SECOND, 0)
        calendar.set(GregorianCalendar.MILLISECOND, 0)
        var dateFrom = calendar.time
        // When min_time is missing or fails to parse, dateFrom is compared with itself and
        // returned.
        val minDate = minTime?.let { parseDate(it, "yyyy-MM-dd HH:mm:ss") } ?: dateFrom
        return if (dateFrom < minDate) minDate else dateFrom
    }

    /**
     * For "09:30" this gives 9 and getMinutes gives 30; a part that is not a number gives null.
     */
    fun getHour(from: String?): Int? = from?.split(":")?.get(0)?.toIntOrNull()

    fun getMinutes(from: String?): Int? = from?.split(":")?.get(1)?.toIntOrNull()

    /**
     * Seconds and milliseconds keep the current clock values here, unlike in minDate.
     */
    fun fromTime(): Calendar {
        val calendar = GregorianCalendar.getInstance()
        calendar.set(GregorianCalendar.HOUR_OF_DAY, getHour(from) ?: 0)
        calendar.set(GregorianCalendar.MINUTE, getMinutes(from) ?: 0)
        return calendar
    }

    fun toTime(): Calendar {
        val calendar = GregorianCalendar.getInstance()
        calendar.set(GregorianCalendar.HOUR_OF_DAY, getHour(to) ?: 0)
        calendar.set(GregorianCalendar.MINUTE, getMinutes(to) ?: 0)
        return calendar
    }

}
