/*
 * Robolectric tests of where the splash screen sends the user. Each test launches SplashActivity
 * through the Onboarding helpers, lets the main looper run, and then reads the activities it
 * started. setUp calls Onboarding.reset before every test. The tests then set grants and static
 * flags such as PreferenceUtil.language_check, PreferenceUtil.inAppIsSubscribe and
 * AudioService.isServiceRunning, and these stay set across routes within one test. The routing
 * test relies on that: each step adds one condition to the state the earlier steps left, so
 * reordering its steps changes which screen is expected.
 */
package com.evvatec.soundrecorder

import android.content.Intent
import com.evvatec.soundrecorder.Activity.SplashActivity
import com.evvatec.soundrecorder.Onboarding.classes
import com.evvatec.soundrecorder.Onboarding.idle
import com.evvatec.soundrecorder.Onboarding.launch
import com.evvatec.soundrecorder.Onboarding.started
import com.evvatec.soundrecorder.Receiver.ConnectivityReceiver
import com.evvatec.soundrecorder.Receiver.PhoneUnlockedReceiver
import com.evvatec.soundrecorder.Service.AudioService
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.ads.AdsInterstitial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * This is a getter, so every use reads Onboarding.app afresh instead of a value captured when
     * the test object was built.
     */
    private val app get() = Onboarding.app

    @Before
    fun setUp() = Onboarding.reset()

    /**
     * Calls Onboarding.idle(10_000) before handing back the activity, so started() is read only
     * after that idling.
     */
    private fun splash() = launch(SplashActivity::class.java).also { idle(10_000) }.get()

    /** Job 1: a set-up non-subscriber gets the splash interstitial once, then Main once. */
    @Test
    fun splashShowsItsInterstitialOnceThenMain() {
        // App.onCreate (run by Robolectric from the manifest) set up consent and its receivers
        assertNotNull(App.googleMobileAdsConsentManager)
        // Receivers registered at runtime are compared by class name; containsAll lets other
        // receivers be present too.
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass.name }
        assertTrue(receivers.containsAll(listOf(ConnectivityReceiver::class.java.name, PhoneUnlockedReceiver::class.java.name)))
        // Both grants and a chosen language are needed before the splash goes to MainActivity; the
        // routing test below shows the screen each of them leads to when it is not set.
        Onboarding.grantPhone(); Onboarding.grantOverlay(); PreferenceUtil.language_check = true

        val screen = splash()
        val next = started()
        assertEquals(listOf("MainActivity"), next.classes())
        assertTrue(next[0].getBooleanExtra("isFromSplash", false))
        assertEquals(1, AdsInterstitial.isInterShow) // shown and dismissed
        assertTrue(screen.isFinishing)
    }

    @Test
    fun splashRoutesByStateAndSubscription() {
        // single() fails the test if a launch started no activity or more than one.
        fun route(): Intent { splash(); return started().single() }
        fun Intent.screen() = component!!.className.substringAfterLast('.')
        // With nothing granted, and again after only the phone grant, the splash still opens the
        // caller permission screen, so both grants are needed to get past it.
        assertEquals("CallerPermissionActivity", route().screen())
        Onboarding.grantPhone()
        assertEquals("CallerPermissionActivity", route().screen())
        Onboarding.grantOverlay()
        val language = route()
        assertEquals("LanguageActivity" to "1", language.screen() to language.getStringExtra("is_first"))

        PreferenceUtil.language_check = true
        PreferenceUtil.inAppIsSubscribe = true
        assertEquals("MainActivity", route().screen())
        // For a subscriber the test expects no interstitial to be loading or available.
        assertFalse(AdsInterstitial.interAdsInLoad || AdsInterstitial.getInstance().isInterstitialAvailable)

        // offline: no ad to wait for
        PreferenceUtil.inAppIsSubscribe = false
        Onboarding.online(false)
        assertEquals("MainActivity", route().screen())
        assertFalse(AdsInterstitial.interAdsInLoad || AdsInterstitial.getInstance().isInterstitialAvailable)

        // Language is still chosen and the device is still offline from the steps above; with the
        // service flagged running, the route changes from Main to RecordingActivity and carries
        // CUSTOM_CDO_RECORDING.
        AudioService.isServiceRunning = true
        val recording = route()
        assertEquals("RecordingActivity", recording.screen())
        assertTrue(recording.getBooleanExtra("CUSTOM_CDO_RECORDING", false))
    }
}
