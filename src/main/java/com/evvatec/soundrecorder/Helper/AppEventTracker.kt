/*
 * Sends analytics events to Firebase Analytics through one instance per process. trackScreen and
 * trackCondition each build a parameter map with fixed keys, merge in any extra parameters and
 * pass it to trackEvent, which copies the map into a Bundle and logs it. Callers get the instance
 * through getInstance, which binds it to the application context.
 */
package com.evvatec.soundrecorder.Helper

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AppEventTracker private constructor(context: Context) {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Log to Firebase Analytics
     */
    fun trackEvent(eventName: String, params: Map<String, Any>) {
        // Each value is stored by its runtime type, e.g. "count" to 3 goes through putInt; any
        // other type throws IllegalArgumentException, so nothing is logged for that event.
        val bundle = Bundle().apply {
            params.forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    is Double -> putDouble(key, value)
                    is Boolean -> putBoolean(key, value)
                    else -> throw IllegalArgumentException("Unsupported data type for key: $key")
                }
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Utility for screen tracking
     */
    fun trackScreen(screenName: String, additionalParams: Map<String, Any>? = null) {
        val eventParams = mutableMapOf<String, Any>("screen_name" to screenName)
        // Extra parameters are merged after the fixed key, so an extra "screen_name" entry
        // replaces screenName.
        additionalParams?.let { eventParams.putAll(it) }
        trackEvent("screen_view", eventParams)
    }

    /**
     * Utility for conditional check tracking
     */
    fun trackCondition(conditionName: String, result: Boolean, additionalParams: Map<String, Any>? = null) {
        val eventParams = mutableMapOf<String, Any>(
            "condition_name" to conditionName,
            "result" to result
        )
        // As in trackScreen, extra entries named "condition_name" or "result" override the fixed
        // ones.
        additionalParams?.let { eventParams.putAll(it) }
        trackEvent("condition_check", eventParams)
    }

    companion object {
        @Volatile
        private var instance: AppEventTracker? = null

        /**
         * Get the singleton instance of AppEventTracker
         */
        fun getInstance(context: Context): AppEventTracker {
            // The volatile read skips the lock once the instance exists, and the second check
            // inside synchronized stops two threads from both creating one; applicationContext
            // keeps the instance from holding an Activity.
            return instance ?: synchronized(this) {
                instance ?: AppEventTracker(context.applicationContext).also { instance = it }
            }
        }
    }
}
