package com.simplealarm.worldclock.ads

import android.content.Context
import com.example.mylibrary.calling.interfaces.SetAdListener

/**
 * Callbacks for one full-screen ad: the load callbacks of SetAdListener plus shown, dismissed
 * and failed to show. Full-screen ads report no impression here, so that one is empty.
 */
interface FullScreenAdListener : SetAdListener {
    override fun onAdImpression() {}
    fun onAdShowedFullScreenContent()
    fun onAdDismiss(context: Context?)
    fun onAdFailedToShow()
}
