package com.evvatec.soundrecorder.InAppBilling

import android.content.Context
import com.evvatec.soundrecorder.Helper.AppEventTracker

/**
 * Logs an analytics event through AppEventTracker, which does the Firebase work.
 */
class FirebaseEventLogger(private val context: Context) {

    fun logSplashEvent(eventMessage: String, params: Map<String, Any>) {
        AppEventTracker.getInstance(context).trackEvent(eventMessage, params)
    }
}
