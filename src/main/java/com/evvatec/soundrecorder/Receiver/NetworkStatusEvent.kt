package com.evvatec.soundrecorder.Receiver

/** Posted over EventBus by ConnectivityReceiver. */
data class NetworkStatusEvent(val isConnected: Boolean)
