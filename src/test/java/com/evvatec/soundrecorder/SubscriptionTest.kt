/*
 * Robolectric tests of SubscriptionActivity that run without real billing. The tests drive the
 * purchase state by writing to InAppPurchaseManager.subscriptionState, cast to MutableLiveData.
 * They read the results from PreferenceUtil, PreferencesManager, toasts and started activities.
 * setUp clears both subscription flags and the billing value before every test, because these live
 * in shared objects that outlast a single test. The first test taps through each control of the
 * offer as an unpaid user; the second feeds in a purchase and checks that the screen closes and
 * that a later call starts nothing.
 */
package com.evvatec.soundrecorder

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evvatec.soundrecorder.InAppBilling.InAppPurchaseManager
import com.evvatec.soundrecorder.InAppBilling.SubscriptionActivity
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.example.mylibrary.calling.Common.PreferencesManager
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The cast gives the test write access; Kotlin's as throws ClassCastException if
     * subscriptionState is not a MutableLiveData.
     */
    private val billingAnswer = InAppPurchaseManager.subscriptionState as MutableLiveData<Boolean>

    @Before
    fun setUp() {
        PreferenceUtil.inAppIsSubscribe = false
        PreferencesManager.getInstance(app).setInAppIsSubscribeCall(false)
        billingAnswer.value = false
    }

    /**
     * setup() runs the activity through create, start, resume and visible; idling afterwards lets
     * work the screen posted during start-up finish before any assertion.
     */
    private fun open() = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps like a user: the screen's safe-click listener drops taps within 1 s of the last. */
    private fun tap(view: View): Intent? {
        // Advancing 1.1 s of looper time puts each tap past the 1 s window of the one before, so
        // back-to-back taps in a test are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick(); idle()
        // This takes the next started activity off Robolectric's queue, or gives null when the tap
        // started none.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun unpaidUserSeesTheOfferAndBillingAnswersUnavailable() {
        val screen = open()
        with(screen.binding) {
            assertEquals("Free VIP for 3 days", tvFreeVPI.text.toString())
            // no price from billing here
            assertEquals(app.getString(R.string.year_auto_renews_cancel_anytime, "0"), tvYearlyPrice.text.toString())
            // Without billing, the continue button starts nothing and leaves the user
            // unsubscribed.
            assertNull(tap(llContinueContainer))
            assertFalse(PreferenceUtil.inAppIsSubscribe)
            tap(tvRestore)
            assertEquals(app.getString(R.string.no_purchases_found_to_restore), ShadowToast.getTextOfLatestToast())
            assertEquals("https://policies.example/privacy", tap(tvSbsPrivacyPolicy)!!.dataString)
            assertEquals("https://policies.example/terms", tap(tvSbsTermCondition)!!.dataString)
            // This tap comes last because the assertion after the block expects it to close the
            // screen.
            tap(tvTryLimitedVersion)
        }
        assertTrue(screen.isFinishing)
        assertFalse(PreferenceUtil.inAppIsSubscribe)
    }

    @Test
    fun subscriptionFromBillingClosesTheScreenAndStopsTheAfterCallScreen() {
        val screen = open()
        // Setting the value to true acts as billing confirming a purchase; idle() lets LiveData
        // deliver it to any observer the screen registered.
        billingAnswer.value = true
        idle()
        assertTrue(screen.isFinishing)
        assertTrue(PreferencesManager.getInstance(app).getInAppIsSubscribeCall())
        // Ringing followed by idle is one whole call; with the after-call subscription flag now
        // set, the test expects no activity to start.
        for (state in listOf(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE)) {
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
            idle()
        }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
