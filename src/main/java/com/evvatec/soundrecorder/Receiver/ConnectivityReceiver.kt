package com.evvatec.soundrecorder.Receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evvatec.soundrecorder.ads.ADS
import org.greenrobot.eventbus.EventBus

/**
 * Registered by App for CONNECTIVITY_ACTION; posts the current state as a NetworkStatusEvent.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        EventBus.getDefault().post(NetworkStatusEvent(ADS.isNetworkAvailable(context)))
    }
}
