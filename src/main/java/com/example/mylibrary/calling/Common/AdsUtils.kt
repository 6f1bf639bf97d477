/*
 * Top-level helpers that pick banner ad unit IDs from stored preferences, check which activity is
 * on top of the app's tasks, and refresh the stored banner IDs from Firebase Remote Config.
 * setUpAdsIdConfigForCdo writes remote values through SharePreferenceUtils, and fullScreenBanner
 * and secondBanner later read them back, falling back to placeholder strings while nothing usable
 * is stored. The refresh finishes asynchronously, so a read made before it completes sees the
 * previously stored value or the placeholder.
 */
package com.example.mylibrary.calling.Common

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.example.mylibrary.calling.Activity.MainCallActivity
import com.example.mylibrary.calling.Util.SharePreferenceUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Returns the stored full-screen banner ID, or the placeholder when the stored string is empty; a
 * stored string of only spaces is not empty and is returned as it is.
 */
fun fullScreenBanner(context: Context): String {
    val fullScreenCdoAdId = SharePreferenceUtils.getFullScreenBanner(context)
    return  if (fullScreenCdoAdId.isEmpty()) {
        return "YOUR_FULL_SCREEN_BANNER_AD_UNIT_ID"
    }
    else
        fullScreenCdoAdId
}


/**
 * Same rule as fullScreenBanner, applied to the second banner ID and its own placeholder.
 */
fun secondBanner(context: Context): String {
    val secondCdoAdId = SharePreferenceUtils.getSecondBanner(context)
    return  if (secondCdoAdId.isEmpty())
        return "YOUR_SECOND_BANNER_AD_UNIT_ID"
    else
        secondCdoAdId
}

/**
 * Walks the app's own tasks and returns true as soon as any task's top activity has this fully
 * qualified class name; an activity lower in a task's back stack does not count.
 */
fun isRecordingActivityRunning(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val taskList = activityManager.appTasks

    for (task in taskList) {
        val topActivity = task.taskInfo.topActivity
        if (topActivity?.className == "com.evvatec.soundrecorder.Activity.RecordingActivity") {
            return true
        }
    }

    return false
}

/**
 * Passing Int.MAX_VALUE puts no cap on how many tasks are returned; a match is checked only
 * against each task's top activity.
 */
fun isMainCallActivityRunning(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningTasks: List<ActivityManager.RunningTaskInfo> =
        manager.getRunningTasks(Int.MAX_VALUE)

    runningTasks.forEach {
        if(it.topActivity?.className == MainCallActivity::class.java.name)
            return true
    }

    return false

}

fun setUpAdsIdConfigForCdo(context: Context) {

    Log.i("AdsLoading", "setUpAdsIdConfigForCdo: ")
    Log.i("NETT::", AppUtils.isNetworkNotAvailable(context).toString())

    // With no network the function returns at once and leaves the stored IDs unchanged.
    if (AppUtils.isNetworkNotAvailable(context))
        return
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    // The listener runs after the fetch and activation finish, so this function returns before any
    // preference has been updated.
    remoteConfig.fetchAndActivate()
        .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val fullBannerCdoConfig: String =  remoteConfig.getString("FULL_SCREEN_BANNER_CDO")
                val secondBannerCdoConfig: String =  remoteConfig.getString("SECOND_BANNER_CDO")

                // A remote value is stored only if it is non-blank after trimming and differs from
                // the stored one; for example, a key missing from Remote Config yields "" and
                // keeps the stored ID. The untrimmed value is what gets saved.
                if (fullBannerCdoConfig.trim().isNotEmpty() && fullBannerCdoConfig != SharePreferenceUtils.getFullScreenBanner(context)) {
                    SharePreferenceUtils.setFullScreenBanner(fullBannerCdoConfig, context)
                }


                if (secondBannerCdoConfig.trim().isNotEmpty() && secondBannerCdoConfig != SharePreferenceUtils.getSecondBanner(context)) {
                    SharePreferenceUtils.setSecondBanner(secondBannerCdoConfig, context)
                }

                Log.d(
                    "setUpAdsIdConfig",
                    " fullBannerCdoConfig= $fullBannerCdoConfig secondBannerCdoConfig= $secondBannerCdoConfig"
                )

                // Reads the preferences back after the writes, so the log shows what
                // fullScreenBanner and secondBanner will now return.
                Log.i(
                    "AdsLoading",
                    "setUpAdsIdConfigForCdo: Preference FULL_SCREEN_BANNER_CDO " + SharePreferenceUtils.getFullScreenBanner(context) + " \nSECOND_BANNER_CDO " + SharePreferenceUtils.getSecondBanner(context)
                )
            }


        }
}
