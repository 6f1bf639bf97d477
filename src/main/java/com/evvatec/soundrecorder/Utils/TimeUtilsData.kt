/*
 * Formats times, durations and byte sizes as strings using java.time and TimeUnit, as companion
 * functions with no shared state. getCurrentDateTimeInUTC produces UTC time as ISO text, and
 * convertUTCToLocalTime turns such text into a zone's wall-clock wording. fetchFromDatabase,
 * saveToDatabase, main and mains only print such conversions for fixed or current values. Several
 * formatters rely on the device's default zone or locale, so their output changes with device
 * settings.
 */
package com.evvatec.soundrecorder.Utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimeUtilsData {
    companion object {


        /**
         * Parsing into a LocalDateTime drops any offset in the text and treats the clock time as
         * UTC before shifting it to the zone ID; for example, 12:30 UTC shown in a zone at +05:30
         * reads 06:00 PM. Malformed text or an unknown zone ID throws, and the weekday and month
         * names follow the default locale.
         */
        fun convertUTCToLocalTime(utcDateTime: String, timeZone: String): String {
            // Parse the UTC time
            val utcZoned = ZonedDateTime.of(
                LocalDateTime.parse(utcDateTime, DateTimeFormatter.ISO_DATE_TIME),
                ZoneOffset.UTC
            )

            // Convert it to local time in the given timezone
            val userLocalTime = utcZoned.withZoneSameInstant(ZoneId.of(timeZone))

            // Format the time to human-readable format
            return userLocalTime.format(DateTimeFormatter.ofPattern("EEEE 'at' hh:mm a, MMMM dd yyyy"))
        }
        /**
         * Only prints the converted text; nothing is stored or returned.
         */
        fun fetchFromDatabase() {
            // Simulate fetching UTC time from the database
            val utcTimeFromDB = "2024-09-10T12:30:00Z"

            val userTimeZone = "Asia/Kolkata"

            // Convert to local time
            val localTime = convertUTCToLocalTime(utcTimeFromDB, userTimeZone)
            println("Fetched and converted to local time: $localTime")
        }

        fun main() {

            fetchFromDatabase()

        }


        /**
         * Treats the argument as epoch milliseconds, places it in the device's zone and returns
         * the month name and year in the default locale.
         */
        fun getMonthName(localDateTime: Long): String {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(localDateTime), ZoneId.systemDefault()).format(
                DateTimeFormatter.ofPattern("MMMM yyyy",
                    Locale.getDefault())
            )
        }


        /**
         * LocalDateTime carries no offset, so the text has no trailing Z and shows fractional
         * seconds only when they are nonzero; convertUTCToLocalTime still accepts it because
         * ISO_DATE_TIME treats the offset as optional.
         */
        fun getCurrentDateTimeInUTC(): String {
            return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_DATE_TIME)
        }
        fun saveToDatabase() {
            // Get current date and time in UTC
            val utcDateTime = getCurrentDateTimeInUTC()
            println("Saving to DB: $utcDateTime")
        }

        fun mains() {

            saveToDatabase()

        }


        fun getCurrentWeekdayAndTime(): String {
            val localDateTime = LocalDateTime.now()
            return localDateTime.format(DateTimeFormatter.ofPattern("EEEE 'at' hh:mm a",
                Locale.getDefault()))
        }
        fun getCurrentWeekdayAndTimeWithoutSpace(): String {
            val localDateTime = LocalDateTime.now()
            // Puts underscores between the time fields and fixes the locale to US, so the weekday
            // and AM/PM text do not vary with device language.
            return localDateTime.format(DateTimeFormatter.ofPattern("EEEE 'at' hh_mm_ss a", Locale.US))
        }

        fun getDateMonth(localDateTime: String): String {
            // Parses with the default ISO local date-time format, so text carrying an offset such
            // as a trailing Z throws here.
            val dateTime = LocalDateTime.parse(localDateTime)

            return dateTime.format(
                DateTimeFormatter.ofPattern(
                    "dd MMM",
                    Locale.ENGLISH
                )
            )
        }

        /**
         * Hours are not wrapped at 24, minutes and seconds are remainders, and leftover
         * milliseconds are dropped; 3,725,000 ms gives "01:02:05", while 65,000 ms omits hours and
         * gives "01:05".
         */
        fun getDuration(durationMillSecond: Long): String {

            val hours = TimeUnit.MILLISECONDS.toHours(durationMillSecond)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillSecond) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillSecond) % 60

            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }

        /**
         * Hours are unpadded when shown; 3,725,042 ms gives "1:02:05.042" and 65,250 ms gives
         * "01:05.250".
         */
        fun formatDuration(durationMillis: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60
            val milliseconds = durationMillis % 1000

            return if (hours > 0) {
                // If there are hours, display them in the format: H:mm:ss.SSS
                String.format("%d:%02d:%02d.%03d", hours, minutes, seconds, milliseconds)
            } else {
                // If no hours, display in the format: mm:ss.SSS
                String.format("%02d:%02d.%03d", minutes, seconds, milliseconds)
            }
        }

        /**
         * Steps in powers of 1024 and tests the largest unit first; 1,536 gives "1.50 KB" and
         * 1,023 gives "1023 bytes", with zero and negative sizes also taking the bytes branch. The
         * decimal separator follows the default locale.
         */
        fun formatFileSize(sizeInBytes: Long): String {
            val sizeInKB = 1024.0
            val sizeInMB = 1024.0 * 1024.0
            val sizeInGB = 1024.0 * 1024.0 * 1024.0

            return when {
                sizeInBytes >= sizeInGB -> {
                    val sizeInGBFormatted = sizeInBytes / sizeInGB
                    String.format("%.2f GB", sizeInGBFormatted)
                }
                sizeInBytes >= sizeInMB -> {
                    val sizeInMBFormatted = sizeInBytes / sizeInMB
                    String.format("%.2f MB", sizeInMBFormatted)
                }
                sizeInBytes >= sizeInKB -> {
                    val sizeInKBFormatted = sizeInBytes / sizeInKB
                    String.format("%.2f KB", sizeInKBFormatted)
                }
                else -> "$sizeInBytes bytes"
            }
        }
    }
}
