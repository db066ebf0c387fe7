/*
 * Formats dates and times for event screens: timestamps in one fixed pattern become display
 * strings, and numeric date parts are zero-padded to two digits.
 */
package com.bridavo.socialpillars.utils

import java.text.SimpleDateFormat
import java.util.Locale

class CommontMethods {
    fun eventsDateFormatter(dateString: String): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val dayFormatter = SimpleDateFormat("dd", Locale.ENGLISH)
        val monthFormatter = SimpleDateFormat("MMM", Locale.ENGLISH)
        // The input must start with the parser's pattern, which has no zone or fraction; otherwise
        // parse throws ParseException.
        val parsed = parser.parse(dateString)!!
        return dayFormatter.format(parsed) + "\n" + monthFormatter.format(parsed)
    }

    fun eventsDetailsFormatter(dateString: String): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val formatter = SimpleDateFormat("hh:mm a, MMM dd yyyy", Locale.ENGLISH)
        val parsed = parser.parse(dateString)!!
        return formatter.format(parsed)
    }

    /**
     * Pads single digits only: 7 gives 07, 12 stays 12, and a four-digit year passes through
     * unchanged.
     */
    fun checkDateTime(value: Int): String {
        return if (value < 10)
            "0$value"
        else
            value.toString()
    }

    fun formettedDate(date: Int, month: String, year: Int): String {
       return checkDateTime(date) + "-" + month + "-" + checkDateTime(year)
    }

    fun formettedTime(hours: Int, minute: Int): String {
        return checkDateTime(hours) + ":" + checkDateTime(minute)
    }
}
