package com.evvatec.soundrecorder

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.evvatec.soundrecorder.Activity.LanguageActivity
import com.evvatec.soundrecorder.Activity.MainActivity
import com.evvatec.soundrecorder.Activity.OverlayActivity
import com.evvatec.soundrecorder.Activity.SplashActivity
import com.evvatec.soundrecorder.Onboarding.app
import com.evvatec.soundrecorder.Onboarding.classes
import com.evvatec.soundrecorder.Onboarding.idle
import com.evvatec.soundrecorder.Onboarding.launch
import com.evvatec.soundrecorder.Onboarding.started
import com.evvatec.soundrecorder.Onboarding.tap
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.ads.ADS
import com.evvatec.soundrecorder.ads.AdsInterstitial
import com.evvatec.soundrecorder.ads.AppOpenManagerNew
import com.example.mylibrary.calling.Common.PreferencesManager
import com.evvatec.soundrecorder.db.Recording
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.jalrovia.checklist.todolist.notepad.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() = Onboarding.reset()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun language() = launch(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra("is_first", "1")).get()

    /** Job 12: in Europe consent comes first; then the native ad and the interstitial load and show. */
    @Test
    fun consentThenNativeAdAndInterstitialOnTheLanguageScreen() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        App.adsConsent.consentInformation.reset()
        val screen = language()
        assertTrue(App.adsConsent.canRequestAds())
        assertEquals(View.VISIBLE, screen.binding.llAdView.visibility)
        assertEquals(View.GONE, screen.binding.shimmerContainerNative.visibility)
        assertTrue(screen.binding.getNativeId2.getChildAt(0) is NativeAdView)
        assertTrue(AdsInterstitial.getInstance().isInterstitialAvailable)

        tap(screen.binding.imgNext)
        val loading = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.loading_ad), loading.findViewById<TextView>(R.id.tvText).text.toString())
        idle(1200) // then the ad is shown, closed by the user, and the app goes on
        assertTrue(started().isEmpty())
        idle(1000)
        assertFalse(loading.isShowing)
        assertEquals(1, AdsInterstitial.isInterShow)
        assertFalse(AdsInterstitial.getInstance().isInterstitialAvailable)
        assertEquals(listOf("MainActivity"), started().classes())
    }

    @Test
    fun subscriberGetsNoAdOnTheLanguageScreen() {
        PreferenceUtil.inAppIsSubscribe = true
        val screen = language()
        assertEquals(View.GONE, screen.binding.llAdView.visibility)
        assertEquals(0, screen.binding.getNativeId2.childCount)
        assertFalse(AdsInterstitial.interAdsInLoad || AdsInterstitial.getInstance().isInterstitialAvailable)
    }

    /** The list screen's banner, once it lists a recording; none for a subscriber. */
    @Test
    fun mainScreenBannerForTheUnpaidOnly() {
        RecorderFixture.reset()
        ADS.adview_Main = null; ADS.BannerAds_Main_Load = false; ADS.AdsMainRequestLoad = false
        RecorderFixture.insert(Recording(fileName = "Memo", filePath = RecorderFixture.file("Memo.mp3").absolutePath,
            duration = 1000, localDateTime = "2024-09-14T10:00:00"))
        val main = RecorderFixture.launch(MainActivity::class.java)
        RecorderFixture.waitUntil { main.binding.getNativeId.childCount > 0 }
        assertTrue(main.binding.getNativeId.getChildAt(0) is AdView)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(main.binding.llAds.visibility, main.binding.txtLoadingAd.visibility))

        PreferenceUtil.inAppIsSubscribe = true
        val paid = RecorderFixture.launch(MainActivity::class.java)
        RecorderFixture.waitUntil { paid.binding.rvRecordingList.visibility == View.VISIBLE }
        assertEquals(View.GONE, paid.binding.llAds.visibility)
    }

    /** Job 13: the ad ids stay usable when Remote Config can't be fetched (nothing answers here). */
    @Test
    fun storedAdIdsSurviveAFailedRemoteFetch() {
        val ids = PreferencesManager.getInstance(app)
        ids.setMainInterAds("ca-app-pub-1/inter") // fetched on an earlier start
        repeat(50) { Thread.sleep(20); idle() } // App.onCreate's fetch fails and answers on the main thread
        assertEquals("ca-app-pub-1/inter", ids.getMainInterAds())
        assertEquals(listOf("YOUR_APP_OPEN_AD_UNIT_ID", "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID", "YOUR_MAIN_NATIVE_AD_UNIT_ID",
            "YOUR_MAIN_BANNER_AD_UNIT_ID", "YOUR_RECORDING_BANNER_AD_UNIT_ID"),
            listOf(ids.getMainAppOpenAds(), ids.getSplashInterAds(), ids.getMainNativeAds(), ids.getMainBannerAds(), ids.getRecodingBannerAds()))
    }

    /** Issues 5.10 / 8.6: an app-open ad on each return, except over the splash or an app-opened
     * screen, right after the screen went off, and for a subscriber. */
    @Test
    fun appOpenAdOnReturnToTheApp() {
        // the process as Android starts it: androidx-startup runs ProcessLifecycleOwner, then App
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // (the app-open manager of an earlier App in this JVM goes, as with a new process)
        val earlier = AppOpenManagerNew.getInstance()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(earlier)
        app.unregisterActivityLifecycleCallbacks(earlier)
        AppOpenManagerNew::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        (app as App).onCreate()
        idle()
        fun loads() = ShadowLog.getLogsForTag("AppOpenManagerNew").count { it.msg == "onAdLoaded" }
        val first = loads()
        fun shown() = loads() - first // the ad is loaded again after each show

        Onboarding.grantPhone(); Onboarding.grantOverlay(); PreferenceUtil.language_check = true
        val splash = launch(SplashActivity::class.java)
        idle(10_000) // the splash's own interstitial, then on to Main
        splash.pause().stop(); idle(1000)
        assertEquals(0, shown())

        val screen = Robolectric.buildActivity(OverlayActivity::class.java).setup()
        idle(1000)
        assertEquals(1, shown())
        fun away() { screen.pause().stop(); idle(1000); assertTrue(Constants.isAppInBackground) }
        fun back() { screen.restart().resume(); idle(1000); assertFalse(Constants.isAppInBackground) }

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF)); idle()
        away(); back()
        assertEquals(1, shown())
        assertFalse(Constants.skipNextAppOpenAd)

        Constants.isSplashScreen = true // an interstitial, or a system screen the app opened, is up
        away(); back()
        assertEquals(1, shown())

        Constants.isSplashScreen = false
        PreferenceUtil.inAppIsSubscribe = true
        away(); back()
        assertEquals(1, shown())
        PreferenceUtil.inAppIsSubscribe = false
        away(); back()
        assertEquals(2, shown())
    }
}
