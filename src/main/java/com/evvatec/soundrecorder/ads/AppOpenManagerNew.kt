/*
 * Decides, each time the whole app returns to the foreground, whether to put a preloaded app-open
 * ad over the activity in front. init wires the single instance into the process lifecycle, whose
 * start and stop drive onForeground and onBackground. It also wires it into the per-activity
 * callbacks, which keep currentActivity pointing at the activity to show on. At most one ad is
 * held or loading at a time. Showing uses it up, and dismissal or a failed show clears it and
 * starts the next load. Nothing can load or show until init has run.
 */
package com.evvatec.soundrecorder.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.evvatec.soundrecorder.Activity.SplashActivity
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jalrovia.checklist.todolist.notepad.utils.Constants

/**
 * Shows an app-open ad when the app comes back to the foreground. No ad over the splash screen,
 * while an interstitial or a system screen opened by the app is up (Constants.isSplashScreen),
 * for a subscriber, or when Constants.skipNextAppOpenAd asks to skip this return (the flag
 * is cleared by that skip).
 */
class AppOpenManagerNew private constructor() : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks, AppOpenLifeCycleChange {

    private var application: Application? = null
    private var adUnitId = ""
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var currentActivity: Activity? = null

    companion object {
        private const val TAG = "AppOpenManagerNew"

        @Volatile
        private var INSTANCE: AppOpenManagerNew? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AppOpenManagerNew {
            // Synchronized, so two first calls on different threads still share one instance.
            return INSTANCE ?: AppOpenManagerNew().also { INSTANCE = it }
        }
    }

    fun init(application: Application, adUnitId: String) {
        // The ad unit id is replaced on every call, but the callbacks are registered and the first
        // load started only on the first call.
        this.adUnitId = adUnitId
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadAd()
    }

    /**
     * These are process-wide start and stop: they fire when the first activity starts and some
     * time after the last one stops, not on each activity change.
     */
    override fun onStart(owner: LifecycleOwner) = onForeground()

    override fun onStop(owner: LifecycleOwner) = onBackground()

    override fun onBackground() {
        Constants.isAppInBackground = true
    }

    override fun onForeground() {
        Constants.isAppInBackground = false
        if (Constants.skipNextAppOpenAd) {
            Log.d(TAG, "onForeground: skipped (skipNextAppOpenAd)")
            // Cleared before returning, so only this one return is skipped.
            Constants.skipNextAppOpenAd = false
            return
        }
        showAdIfAvailable()
    }

    private fun loadAd() {
        val context = application ?: return
        // Does nothing while a load is running, while an ad is already held, or when the user
        // subscribes. Both load callbacks clear isLoadingAd, so a failed load can be retried on a
        // later return.
        if (isLoadingAd || appOpenAd != null || PreferenceUtil.inAppIsSubscribe) return
        isLoadingAd = true
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d(TAG, "onAdLoaded")
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                    isLoadingAd = false
                }
            })
    }

    private fun showAdIfAvailable() {
        val activity = currentActivity ?: return
        if (isShowingAd || PreferenceUtil.inAppIsSubscribe || Constants.isSplashScreen || activity is SplashActivity) {
            return
        }
        val ad = appOpenAd
        if (ad == null) {
            // A missing ad starts a load, but the load is not waited for; whatever loads is shown
            // on a later return.
            loadAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }
        }
        // Set before show so that the ad's own activity, as it starts and resumes, does not
        // replace currentActivity.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops the reference so a later ad is not shown on a destroyed activity.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
