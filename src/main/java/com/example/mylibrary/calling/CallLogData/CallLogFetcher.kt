/*
 * Reads the device call log for one contact number and summarizes it. getCallLogs counts this
 * month's calls and today's calls by type, and keeps the newest missed call of the month.
 * getLastCallLogs returns the second newest call with that number. getLastCallLogDuration reads
 * the duration of the newest call of any number. Both per-number queries match the number as given
 * and in a second form: without its country code when it starts with "+", otherwise with the SIM
 * country's dial code in front. Counters and lastCall are fields, so their values stay on the
 * instance until a later call changes them, and no query runs without READ_CALL_LOG.
 */
package com.example.mylibrary.calling.CallLogData

import android.content.Context
import android.content.pm.PackageManager
import android.provider.CallLog.Calls
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.ActivityCompat
import com.example.mylibrary.R
import com.example.mylibrary.calling.Common.PreferencesManager
import com.example.mylibrary.calling.Common.Utils
import com.example.mylibrary.calling.model.CallData
import com.example.mylibrary.calling.model.CallLog
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CallLogFetcher(private val context: Context) {
    /**
     * Day key for comparing a call's date with today and with the stored app update date; it uses
     * the default locale, so the month text follows the device language.
     */
    var formatter = SimpleDateFormat("yyyy MMM dd")
    /**
     * Month and year, so only calls of the current month count as "this month".
     */
    var monthFormatter = SimpleDateFormat("MMM yyyy")
    /**
     * 12-hour clock text; getCallLogs also compares the current time with the update time as
     * strings in this format.
     */
    var timeFormatter = SimpleDateFormat("hh:mm a")
    /**
     * The totals of the last getCallLogs call; each call starts them again from zero.
     */
    var callLogCount = 0
    var outgoingCallCount = 0
    var incomingCallCount = 0
    var missedCallCount = 0
    /**
     * Assigned only when a second matching row is read; null while getLastCallLogs has found
     * fewer than two matches.
     */
    var lastCall: CallLog? = null
    /**
     * Walks all matching rows newest first. callLogCount counts rows in the current month, the
     * type counters count only rows dated today, and the returned list gets at most one entry.
     */
    fun getCallLogs(contactNumber: String): CallData {
        val callLogList = mutableListOf<CallLog>()
        callLogCount = 0
        outgoingCallCount = 0
        incomingCallCount = 0
        missedCallCount = 0
        // Only spaces and dashes are removed; for example "98 765-43210" becomes "9876543210", and
        // with a SIM dial code of "+44" the query also matches "+449876543210".
        val sanitizedNumber = contactNumber.replace(" ", "").replace("-", "")

        if (ActivityCompat.checkSelfPermission(
                context, android.Manifest.permission.READ_CALL_LOG
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // A leading "+" means the number already carries a country code, which decides which
            // alternate form is searched.
            val isPhoneNumberStartsWithCountryCode =
                sanitizedNumber.trim().startsWith("+")
            val contentResolver = context.contentResolver
            // The selection matches the NUMBER column exactly, so stored forms with other spacing
            // or prefixes are not found.
            val cursor = if (isPhoneNumberStartsWithCountryCode) {
                contentResolver.query(
                    Calls.CONTENT_URI,
                    null,
                    "number = ? OR number = ?",
                    arrayOf(
                        sanitizedNumber,
                        phoneNumberWithOutCountryCode(context, sanitizedNumber)
                    ),
                    Calls.DATE + " DESC",
                    null
                )!!
            } else {
                contentResolver.query(
                    Calls.CONTENT_URI,
                    null,
                    "number = ? OR number = ?",
                    arrayOf(
                        sanitizedNumber,
                        getLocaleCountryDialCode(context) + sanitizedNumber
                    ),
                    Calls.DATE + " DESC",
                    null
                )!!
            }
            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        // getColumnIndexOrThrow throws if a column is absent; the null projection
                        // returns all columns.
                        val callType = it.getInt(it.getColumnIndexOrThrow(Calls.TYPE))
                        val callDate = it.getLong(it.getColumnIndexOrThrow(Calls.DATE))

                        val callDuration = it.getLong(it.getColumnIndexOrThrow(Calls.DURATION))
                        val number = it.getString(it.getColumnIndexOrThrow(Calls.NUMBER))
                        Log.e("number------->",number)
                        val date = Date(callDate)
                        // The row's month and the current month are compared as text that includes
                        // the year, so only calls of this month of this year count; currentMonth
                        // is recomputed for every row.
                        val month = monthFormatter.format(date)
                        val currentMonth = monthFormatter.format(Date(System.currentTimeMillis()))
                        val time = timeFormatter.format(date)
                        val day = formatter.format(date)
                        val todayDate = formatter.format(System.currentTimeMillis())
                        // The stored update date is formatted with the same day and time patterns
                        // so it can be compared as text with today's values.
                        val appUpdatedDate = formatter.format(PreferencesManager.getInstance(context).appUpdateDate)
                        val currentTime = timeFormatter.format(System.currentTimeMillis())
                        val appUpdatedTime =
                            timeFormatter.format(PreferencesManager.getInstance(context).appUpdateDate)

                        if (month ==currentMonth){
                            callLogCount++
                        }
                        // Both branches require the row to be dated today, so every row of today
                        // increments the counter of its type; types other than incoming, outgoing
                        // and missed add nothing.
                        if (day == todayDate && todayDate == appUpdatedDate && currentTime.compareTo(appUpdatedTime) >= 0) {
                            when (callType) {
                                Calls.INCOMING_TYPE -> incomingCallCount++
                                Calls.OUTGOING_TYPE -> outgoingCallCount++
                                Calls.MISSED_TYPE -> missedCallCount++
                            }
                        } else if (day == todayDate) {
                            when (callType) {
                                Calls.INCOMING_TYPE -> incomingCallCount++
                                Calls.OUTGOING_TYPE -> outgoingCallCount++
                                Calls.MISSED_TYPE -> missedCallCount++
                            }
                        }
                        // Rows arrive newest first and the size check stops after one entry, so
                        // the list holds only the newest missed call of this month. It stores the
                        // sanitized input number and the literal "name", and labels the date with
                        // the today string or the day key.
                        if (month == currentMonth && callType == Calls.MISSED_TYPE && callLogList.size < 1) {
                            callLogList.add(
                                CallLog(
                                    sanitizedNumber,
                                    "name",
                                    callDuration,
                                    callDate,
                                    context.getString(R.string.missed_call),
                                    if (day == todayDate) context.getString(R.string.title_today) else day,
                                    time
                                )
                            )
                        }

                    } while (it.moveToNext())
                }
                it.close()
            }
        }
        // Without the permission nothing is queried: the list is empty and the counters are zero.
        return CallData(
            callLogList,
            callLogCount,
            outgoingCallCount,
            incomingCallCount,
            missedCallCount
        )
    }

    /**
     * Queries at most two matching rows, newest first, and stores the second one in lastCall. The
     * result is that field, which this method never clears, so with fewer than two matches it
     * returns whatever an earlier call left there.
     */
    fun getLastCallLogs(contactNumber: String): CallLog? {

        val sanitizedNumber = contactNumber.replace(" ", "").replace("-", "")
        var count = 0

        if (ActivityCompat.checkSelfPermission(
                context, android.Manifest.permission.READ_CALL_LOG
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val contentResolver = context.contentResolver

            // The limit query parameter asks the call log provider for at most two rows.
            val uri =
                Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", "2").build()
            val isPhoneNumberStartsWithCountryCode =
                sanitizedNumber.trim().startsWith("+")
            val cursor = if (isPhoneNumberStartsWithCountryCode) {
                contentResolver.query(
                    uri, null,
                    "number = ? OR number = ?", arrayOf(
                        sanitizedNumber,
                        phoneNumberWithOutCountryCode(context, sanitizedNumber)
                    ),
                    Calls.DATE + " DESC", null
                )!!
            } else {
                contentResolver.query(
                    uri, null, "number = ? OR number = ?", arrayOf(
                        sanitizedNumber,
                        getLocaleCountryDialCode(context) + sanitizedNumber
                    ),
                    Calls.DATE + " DESC", null
                )!!
            }
            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        count++
                        val callType = it.getInt(it.getColumnIndexOrThrow(Calls.TYPE))
                        var callerName =
                            it.getString(it.getColumnIndexOrThrow(Calls.CACHED_NAME)) ?: ""
                        val callDate = it.getLong(it.getColumnIndexOrThrow(Calls.DATE))
                        val callDuration = it.getLong(it.getColumnIndexOrThrow(Calls.DURATION))
                        val number = it.getString(it.getColumnIndexOrThrow(Calls.NUMBER))
                        Log.e("number------->",number)
                        val date = Date(callDate)
                        // day holds the month and year, e.g. "Mar 2026", not a day.
                        val day = monthFormatter.format(date)
                        val time = timeFormatter.format(date)
                        // Any type other than incoming or outgoing, such as rejected or voicemail,
                        // is labeled as missed.
                        val type = when (callType) {
                            Calls.INCOMING_TYPE -> context.getString(R.string.incoming_call)
                            Calls.OUTGOING_TYPE -> context.getString(R.string.outgoing_call)
                            else -> context.getString(R.string.missed_call)
                        }

                        if (callerName.isEmpty()) {
                            callerName = PhoneNumberUtils.formatNumber(number, "IN")
                        }
                        // Keep the second most recent matching entry
                        if (count == 2) {
                            lastCall =
                                CallLog(number, callerName, callDuration, callDate, type, day, time)
                        }

                    } while (it.moveToNext())
                }
                it.close()
            }
        }
        return lastCall
    }

    /**
     * Returns the DURATION, in seconds per the CallLog contract, of the newest call log row, or 0
     * without the permission or without rows. If more than one row came back, the loop leaves the
     * value of the last row read.
     */
    fun getLastCallLogDuration(): Long {
        var lastCallDuration: Long = 0
        if (ActivityCompat.checkSelfPermission(
                context, android.Manifest.permission.READ_CALL_LOG
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val contentResolver = context.contentResolver

            val uri =
                Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", "1").build()
            // No selection is given, so this is the newest row of the whole log, whatever the
            // number.
            val cursor = contentResolver.query(
                uri,
                null,
                null,
                null,
                Calls.DATE + " DESC",
                null
            )!!
            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        lastCallDuration =
                            it.getLong(it.getColumnIndexOrThrow(Calls.DURATION))
                    } while (it.moveToNext())
                }
                it.close()
            }
        }
        return lastCallDuration
    }

    /**
     * Parses with an empty default region, which succeeds only for numbers in international form;
     * for example "+14155550123" gives the national number "4155550123". On a parse failure the
     * input is returned unchanged, so the query then matches the same number twice.
     */
    private fun phoneNumberWithOutCountryCode(context: Context, phoneNumberWithCountryCode: String): String {
        return try {
            val phoneUtil = PhoneNumberUtil.createInstance(context)
            val numberProto: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumberWithCountryCode, "")
            numberProto.nationalNumber.toString()
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            phoneNumberWithCountryCode
        }
    }

    /**
     * Maps the SIM's ISO country code, uppercased, to a dial code through Utils.COUNTRIES; for
     * example a simCountryIso of "gb" is compared as "GB". Without a match, or with a null
     * context, the literal "+91" is returned.
     */
    private fun getLocaleCountryDialCode(context: Context?): String {
        context?.let {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val iso = telephonyManager.simCountryIso
            for (country in Utils.COUNTRIES) {
                if (country.code == iso.uppercase(Locale.ROOT)) {
                    return country.dialCode
                }
            }
            return "+91"

        } ?: run {
            return "+91"
        }

    }
}
