package com.evvatec.soundrecorder.Receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalrovia.checklist.todolist.notepad.utils.Constants

/**
 * Registered by App for SCREEN_OFF and USER_PRESENT. When the screen goes off while the app is in
 * the foreground, its return to the foreground after the unlock is no real return, so the next
 * app-open ad is skipped: AppOpenManagerNew reads and clears Constants.skipNextAppOpenAd
 * when the app comes back, whether that is before or after USER_PRESENT.
 */
class PhoneUnlockedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF && !Constants.isAppInBackground) {
            Constants.skipNextAppOpenAd = true
        }
    }
}
