package com.evvatec.soundrecorder.Receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.evvatec.soundrecorder.Service.AudioService
import org.greenrobot.eventbus.EventBus

/**
 * Registered by RecordingActivity for phone-state changes. A ringing or off-hook call pauses a
 * running recording; when the call ends, the recording resumes unless it was already paused
 * before the call (AudioService.wasPausedBeforeCall).
 */
class PhoneStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                // Only the first state of a call is noted; off hook after ringing changes nothing.
                if (!AudioService.isServiceRunning || AudioService.wasPausedBeforeCall != null) return
                AudioService.wasPausedBeforeCall = AudioService.isPaused
                if (!AudioService.isPaused) {
                    sendToService(context, "PAUSE_RECORDING")
                    EventBus.getDefault().post(Events.PauseResumeUiUpdatescreen(true))
                }
            }

            TelephonyManager.EXTRA_STATE_IDLE -> {
                val wasPaused = AudioService.wasPausedBeforeCall ?: return
                AudioService.wasPausedBeforeCall = null
                if (!wasPaused && AudioService.isServiceRunning) {
                    sendToService(context, "RESUME_RECORDING")
                    EventBus.getDefault().post(Events.PauseResumeUiUpdatescreen(false))
                }
            }
        }
    }

    private fun sendToService(context: Context, action: String) {
        context.startService(Intent(context, AudioService::class.java).setAction(action))
    }
}
