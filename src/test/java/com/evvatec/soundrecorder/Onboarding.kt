package com.evvatec.soundrecorder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.evvatec.soundrecorder.Service.AudioService
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.ads.ADS
import com.evvatec.soundrecorder.ads.AdsInterstitial
import com.example.mylibrary.calling.Common.PreferencesManager
import com.jalrovia.checklist.todolist.notepad.utils.Constants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** Shared setup for the start, onboarding, language and ads tests. */
object Onboarding {
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()
    val phonePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
        Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)

    /** Kotlin objects and companions outlive Robolectric's reset: start each test as a new install. */
    fun reset() {
        PreferenceUtil.sharedPreferences.edit().clear().commit()
        // the ad-id store of an earlier test's application goes, as with a new process
        PreferencesManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        AudioService.isServiceRunning = false
        AdsInterstitial.getInstance().apply { mInterstitialAd = null; adInterstitialListner = null }
        AdsInterstitial.interAdsInLoad = false
        AdsInterstitial.isInterShow = 0
        ADS.languageNativeAds = null
        ADS.LanguageInLoadProcessing = false; ADS.LanguageInLoadFailed = false; ADS.LanguageAdImpression = false
        Constants.isSplashScreen = false; Constants.skipNextAppOpenAd = false; Constants.isAppInBackground = false
    }

    fun grantPhone() = shadowOf(app).grantPermissions(*phonePermissions)
    fun grantOverlay() = ShadowSettings.setCanDrawOverlays(true)

    fun online(on: Boolean) {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.clearAllNetworks()
        cm.setActiveNetworkInfo(if (!on) null else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Launches as Android does: an activity that finished in onCreate is not started or resumed. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).create().also {
            if (!it.get().isFinishing) it.start().postCreate(null).resume().visible()
            idle()
        }

    /** Every screen started since the last call, oldest first (permission dialogs left out). */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        .filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

    fun List<Intent>.classes() = map { it.component?.className?.substringAfterLast('.') ?: it.action }

    /** Taps like a user: the app's safe-click listener drops taps within 1 s of the last. */
    fun tap(view: android.view.View) { idle(1100); view.performClick(); idle() }
}
