package com.evvatec.soundrecorder.Helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import java.util.Calendar

class RateDialogHelper(private val context: Activity) {

    private val prefs: SharedPreferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    private val lastDialogShownDateKey = "last_dialog_shown_date"
    private val installDateKey = "install_date"
    private val openCountKey = "open_count"

    // Save the installation date
    fun saveInstallationDate() {
        val currentTime = System.currentTimeMillis()
        prefs.edit { putLong(installDateKey, currentTime) }
    }

    // Get the saved installation date
    fun getInstallationDate(): Long {
        return prefs.getLong(installDateKey, 0L)
    }

    // Increment today's open count
    fun incrementAppOpenCount() {
        val currentDate = getCurrentDate()
        // Counts are stored under a per-day key, "open_count_" plus the date string, so each new
        // day starts at 0. Earlier days' keys stay in the preferences.
        val currentOpenCount = prefs.getInt("$openCountKey" + "_" + currentDate, 0)
        prefs.edit().putInt("$openCountKey" + "_" + currentDate, currentOpenCount + 1).apply()
        Log.d("RateDialogHelper", "Incremented open count for $currentDate. New count: ${currentOpenCount + 1}")
    }

    // Decrement today's open count
    fun decrementAppOpenCount() {
        val currentDate = getCurrentDate()
        val currentOpenCount = prefs.getInt("$openCountKey" + "_" + currentDate, 0)
        // There is no floor: decrementing at 0 stores -1.
        prefs.edit().putInt("$openCountKey" + "_" + currentDate, currentOpenCount - 1).apply()
        Log.d("RateDialogHelper", "Decremented open count for $currentDate. New count: ${prefs.getInt("$openCountKey" + "_" + currentDate, 0)}")
    }

    // Get the current open count
    fun getAppOpenCount(): Int {
        return prefs.getInt("$openCountKey" + "_" + getCurrentDate(), 0)
    }

    // Helper function to get the current date in a standard format (Day-Month-Year)
    private fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        return "${calendar.get(Calendar.DAY_OF_MONTH)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.YEAR)}"
    }

    // Check if 7 days have passed since installation
    fun hasSevenDaysPassedSinceInstall(): Boolean {
        // Without a saved install date this is 0, so the seven-day check always passes.
        val installDate = getInstallationDate()
        val currentTime = System.currentTimeMillis()
        // 7 × 24 × 60 × 60 = 604,800 fits in Int, and the final 1000L factor makes the product a
        // Long: 604,800,000 ms.
        val sevenDaysInMillis = 7 * 24 * 60 * 60 * 1000L // 7 days in milliseconds
        return (currentTime - installDate) >= sevenDaysInMillis
    }

    // Check if the rate dialog has already been shown today
    private fun hasDialogAlreadyBeenShownToday(): Boolean {
        val lastDateShown = prefs.getString(lastDialogShownDateKey, "")
        val currentDate = getCurrentDate()
        return lastDateShown == currentDate
    }

    // Main function to show the rate dialog if the criteria are met
    fun showRateDialogIfNeeded() {
        val currentDate = getCurrentDate()

        // Check if it's been 7 days since installation
        if (!hasSevenDaysPassedSinceInstall() && !PreferenceUtil.inAppIsSubscribe) {
            Log.d("RateDialogHelper", "7 days haven't passed. No dialog yet.")
            context.finishAffinity()
            System.exit(0)
            return
        }

        if (hasDialogAlreadyBeenShownToday()) {
            Log.d("RateDialogHelper", "Rate dialog has already been shown today. Skipping.")
            context.finishAffinity()
            System.exit(0)
            return
        }

        // Check the open count and determine if we should show the dialog
        val openCount = getAppOpenCount()
        Log.d("RateDialogHelper", "Checking rate dialog conditions. Current open count: $openCount")

        when {
            // The date is not recorded here, so a count of 4 on the same day can still show the
            // dialog again.
            openCount == 2 -> {
                Log.d("RateDialogHelper", "Showing rate dialog on day: $currentDate (open count: $openCount)")
                Utils.showRatingDialog(context)
            }
            openCount == 4 -> {
                Log.d("RateDialogHelper", "Showing rate dialog on day: $currentDate (open count: $openCount)")
                Utils.showRatingDialog(context)
                // After this, further calls that day hit the already-shown check and exit.
                prefs.edit { putString(lastDialogShownDateKey, currentDate) } // Save the date to avoid repeated popups
            }
            else -> {
                Log.d("RateDialogHelper", "Conditions not met for showing the rate dialog.")
                context.finishAffinity()
                System.exit(0)
                return
            }
        }
    }
}
