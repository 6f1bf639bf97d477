/*
 * Tests MainActivity's rate dialog on back and its open counter. setUp clears the persisted rating
 * and subscription flags and writes an install date eight days back into "AppPrefs". openMain()
 * starts MainActivity as the splash screen would and idles five seconds, so work queued after the
 * splash ad runs. The first test opens twice, rates three stars on back and expects a feedback
 * mail and a stored flag. The second cuts every network, expecting back to close the app with no
 * dialog and to take this open back off the count.
 */
package com.evvatec.soundrecorder

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import com.evvatec.soundrecorder.Activity.MainActivity
import com.evvatec.soundrecorder.Helper.RateDialogHelper
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** Job 15: MainActivity's in-app update check and its rate dialog on back. */
@RunWith(RobolectricTestRunner::class)
class RateTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // These flags are persisted and would otherwise carry over from another test.
        PreferenceUtil.ratingShow = false
        PreferenceUtil.inAppIsSubscribe = false
        // installed eight days ago
        app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
            .putLong("install_date", System.currentTimeMillis() - 8 * 24 * 3600_000L).commit()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Opened from the splash screen as the app does; the update check runs after its ad. */
    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("isFromSplash", true)).setup().get().also { idle(5) }

    @Test
    fun secondOpenOfTheDayAsksForARatingOnBackAndStoresIt() {
        openMain()
        val main = openMain()
        // Each openMain() counts one open, so two opens give 2.
        assertEquals(2, RateDialogHelper(main).getAppOpenCount())
        main.onBackPressed()
        // Two seconds lets the stars finish filling, after which the dialog accepts taps.
        idle(2) // the stars fill up before the dialog takes taps
        val dialog = ShadowDialog.getLatestDialog()
        // Three stars should turn the button into the feedback one.
        dialog.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating = 3f
        val button = dialog.findViewById<TextView>(R.id.tvRateUs)
        assertEquals(app.getString(R.string.FEEDBACK), button.text.toString())
        button.performClick()
        // below five stars the user is asked for feedback by mail
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertFalse(dialog.isShowing)
        assertTrue(PreferenceUtil.ratingShow)
    }

    @Test
    fun offlineBackClosesWithoutAskingAndDoesNotCountTheOpen() {
        val main = openMain()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Every network the manager lists is marked disconnected, not only the active one.
        cm.allNetworkInfo.forEach { shadowOf(cm).setNetworkInfo(it.type, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, it.type, 0, false, NetworkInfo.State.DISCONNECTED)) }
        main.onBackPressed()
        // Polls up to 100 times, 20 ms apart (about two seconds), since the count is lowered on
        // another thread before the screen finishes.
        repeat(100) { if (!main.isFinishing) { Thread.sleep(20); idle() } } // the count is lowered off the main thread
        // The single open was counted and then taken off again, leaving 0.
        assertEquals(0, RateDialogHelper(main).getAppOpenCount())
        assertTrue(main.isFinishing)
        // takeIf gives null both when no dialog was created and when one exists but is hidden.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        assertFalse(PreferenceUtil.ratingShow)
    }
}
