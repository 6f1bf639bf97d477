/*
 * Drives SettingActivity's rows under Robolectric: the audio track and theme dialogs, the share,
 * rate, privacy and feedback intents, the language change and its result, the subscription rows,
 * ad consent, and the after-call switch. setUp clears preferences, puts the stored choices back to
 * known values and empties AppCompat's registry of live activity delegates before building a new
 * screen. That way a night-mode change recreates only this screen. tap clicks a view, idles the
 * main looper and returns the next activity the app was asked to start, or null.
 */
package com.evvatec.soundrecorder

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.ListView
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.evvatec.soundrecorder.Activity.SettingActivity
import com.evvatec.soundrecorder.InAppBilling.SubscriptionActivity
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.View.Theme
import com.example.mylibrary.calling.Common.PreferencesManager
import com.example.mylibrary.calling.Util.SharePreferenceUtils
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<SettingActivity>
    private val screen get() = controller.get()

    @Before
    fun setUp() {
        PreferenceUtil.sharedPreferences.edit().clear().commit() // what earlier tests stored, a subscription among it
        PreferenceUtil.isStereo = false
        PreferenceUtil.theme = Theme.SYSTEM
        PreferenceUtil.languageCode = "en"
        PreferenceUtil.languageName = "English"
        // screens of earlier tests in this JVM are gone, as in a new process: a theme change recreates only this one
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Returns null when the click started nothing.
     */
    private fun tap(view: android.view.View): Intent? { view.performClick(); idle(); return shadowOf(app).nextStartedActivity }
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Checks a radio button in the latest dialog, then confirms with its positive button.
     */
    private fun choose(radio: Int) {
        dialog().findViewById<RadioButton>(radio)!!.isChecked = true
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
    }

    @Test
    fun settingsRowsStoreTheChoiceAndOpenWhatTheySay() {
        tap(screen.binding.llAudioTrack)
        choose(R.id.rbStereo)
        assertTrue(PreferenceUtil.isStereo) // what AudioService reads for the next recording's channels
        assertEquals("Stereo", screen.binding.tvTrack.text.toString())

        tap(screen.binding.llTheme)
        choose(R.id.rbDark)
        assertEquals(Theme.DARK, PreferenceUtil.theme)
        // Dark maps to MODE_NIGHT_YES, applied app-wide through AppCompatDelegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(app.getString(R.string.dark), screen.binding.tvTheme.text.toString())

        // Each link row must start an intent carrying the expected text or data.
        assertTrue(tap(screen.binding.llShare)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=com.evvatec.soundrecorder"))
        assertEquals("market://details?id=com.evvatec.soundrecorder", tap(screen.binding.llRateUs)!!.dataString)
        assertTrue(tap(screen.binding.llPrivacyPolicy)!!.dataString!!.startsWith("https://www.privacypolicycenter.com/"))
        // Feedback wraps a SENDTO mail intent in a chooser, read back from EXTRA_INTENT.
        val mail = tap(screen.binding.llFeedback)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:support@mail.example"))
        assertEquals("V.1.0", screen.binding.tvVersion.text.toString())
    }

    @Test
    fun languageChangeIsStoredAndReportedBack() {
        val first = screen
        tap(screen.binding.llLanguages)
        val list = dialog().findViewById<ListView>(R.id.listView)!!
        // Position 4 of the language list is the one stored as fr and French below.
        list.adapter.getView(4, null, list).findViewById<RadioButton>(R.id.radio_language_name).performClick()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("fr", PreferenceUtil.languageCode)
        assertEquals("French", PreferenceUtil.languageName)
        // Android hands the recreated screen this same intent; back then reports the change to Main
        assertTrue(first.intent.getBooleanExtra("isFromSetting", false))
        // A screen built from that intent acts as the recreated one; back finishes it with
        // RESULT_OK and isFromSetting in its result.
        val again = Robolectric.buildActivity(SettingActivity::class.java, first.intent).setup().get()
        again.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertTrue(shadowOf(again).resultIntent.getBooleanExtra("isFromSetting", false))
    }

    @Test
    fun subscriptionRowsOpenSubscriptionRestoreAndManage() {
        assertEquals(SubscriptionActivity::class.java.name, tap(screen.binding.llSubScription)!!.component!!.className)
        // Billing is not reachable under Robolectric, so restoring finds nothing.
        tap(screen.binding.llRestore)
        // billing is unavailable here: nothing to restore, the app stays unpaid
        assertEquals(app.getString(R.string.no_purchases_found_to_restore), ShadowToast.getTextOfLatestToast())
        assertFalse(PreferenceUtil.inAppIsSubscribe)
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.evvatec.soundrecorder",
            tap(screen.binding.llManageSbs)!!.dataString)
    }

    @Test
    fun adsConsentIsAskedAgain() {
        // Uses an ANDROID_ID other than the one reset stores, and clears the consent state so the
        // flow starts over.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        App.adsConsent.consentInformation.reset()
        tap(screen.binding.rlyAdsConsent)
        // No dialog is left showing, and ads can be requested afterwards.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(App.adsConsent.canRequestAds())
    }

    @Test
    fun afterCallSwitchDecidesWhetherTheScreenOpens() {
        // With no call subscription stored, the switch starts on.
        PreferencesManager.getInstance(app).setInAppIsSubscribeCall(false)
        assertTrue(screen.binding.stcCallOnOff.isChecked)
        tap(screen.binding.llCallSetting)
        assertFalse(screen.binding.stcCallOnOff.isChecked)
        assertFalse(SharePreferenceUtils.getCallerScreen(app))
        // With the switch off, a ringing call that ends unanswered opens nothing.
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE, number = "+919876543210")
        assertNull(shadowOf(app).nextStartedActivity)
        tap(screen.binding.llCallSetting)
        assertTrue(SharePreferenceUtils.getCallerScreen(app))
        // the unseen missed call leaves nothing behind: the next call is reported as what it is
        call(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)
        val next = shadowOf(app).nextStartedActivity
        // With the switch back on, an off-hook call that ends is reported as Outgoing with no
        // number, so the earlier incoming number was not kept.
        assertEquals("Outgoing", next.getStringExtra("CallType"))
        assertNull(next.getStringExtra("mobile_number"))
    }

    /**
     * Sends one broadcast per state, in order, each with the same number extra, and idles after
     * each.
     */
    private fun call(vararg states: String, number: String? = null) = states.forEach {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, it).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        idle()
    }
}
