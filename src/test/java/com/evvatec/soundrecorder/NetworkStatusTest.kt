/*
 * Checks that LanguageActivity's ad container follows connectivity changes as the app's receiver
 * hears them. network() swaps the shadow's active network, broadcasts CONNECTIVITY_ACTION and
 * drains the main looper, so the screen has reacted before each assertion. The subscriber flag is
 * cleared before the test and set halfway through, after which the same screen must keep its ads
 * hidden even once the network returns.
 */
package com.evvatec.soundrecorder

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.evvatec.soundrecorder.Activity.LanguageActivity
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkStatusTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow is looked up through the real service, so changes made through it are what the
     * app sees.
     */
    private val cm = app.getSystemService(ConnectivityManager::class.java)

    @Before
    fun setUp() {
        // The flag is persisted, so a subscription left over from another test would hide the ads
        // from the start.
        PreferenceUtil.inAppIsSubscribe = false
    }

    /** The host's connectivity change, as App's registered ConnectivityReceiver gets it. */
    private fun network(info: android.net.NetworkInfo?) {
        shadowOf(cm).setActiveNetworkInfo(info)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Without draining the looper the broadcast would not yet be delivered and the visibility
        // would be unchanged.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun screensHideAdsOfflineAndShowThemAgainOnline() {
        // Keeps the default active network so it can be put back later.
        val online = cm.activeNetworkInfo
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra("is_first", "1")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.binding.llAdView.visibility)
        // A null network info means no active network, which the screen is expected to treat as
        // offline.
        network(null)
        assertEquals(View.GONE, screen.binding.llAdView.visibility)
        network(online)
        assertEquals(View.VISIBLE, screen.binding.llAdView.visibility)
        // a subscriber gets no ads back when the network returns
        PreferenceUtil.inAppIsSubscribe = true
        // Off and back on again with the flag set, so the return of the network is what gets
        // tested.
        network(null)
        network(online)
        assertEquals(View.GONE, screen.binding.llAdView.visibility)
    }
}
