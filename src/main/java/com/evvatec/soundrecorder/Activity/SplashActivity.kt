/*
 * Routes the app's first screen. If the recording service is already running, it jumps to
 * RecordingActivity and removes this task. Otherwise both subscribers and free users must pass the
 * call-permission and overlay checks, and must choose a language on first run. Subscribers then go
 * straight to MainActivity. Free users with a network first request an interstitial and wait on a
 * countdown that ends early once the ad is ready; then the ad is shown or MainActivity opens.
 * onPause stops the countdown and onResume restarts it from the saved remaining time.
 */
package com.evvatec.soundrecorder.Activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import com.example.mylibrary.calling.Common.PreferencesManager
import com.google.android.gms.ads.LoadAdError
import com.evvatec.soundrecorder.InAppBilling.FirebaseEventLogger
import com.evvatec.soundrecorder.Service.AudioService
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.ads.ADS
import com.evvatec.soundrecorder.ads.AdsInterstitial
import com.evvatec.soundrecorder.databinding.ActivitySplashBinding
import com.jalrovia.checklist.todolist.notepad.utils.Constants
import com.simplealarm.worldclock.ads.FullScreenAdListener

class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding
    /**
     * Only one countdown exists at a time; startTimer cancels any previous one before creating a
     * new one.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Lets onResume avoid starting a second countdown while one is running; onPause clears it.
     */
    private var isTimerRunning = false

    /**
     * Milliseconds left to wait for the ad, updated on every tick. For example, pausing with 3,400
     * left makes onResume restart the countdown at 3,400 rather than 6,000.
     */
    var remainingTime: Long = 6000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        Utils.setDirection(binding.root)
        setContentView(binding.root)


        if(AudioService.isServiceRunning){
            Log.d("akslog", "splashActivity isServiceRunning-> ${AudioService.isServiceRunning}")
            // The return after finishAndRemoveTask skips the splash logging and routing below.
            startActivity(
                Intent(this, RecordingActivity::class.java).putExtra("CUSTOM_CDO_RECORDING", true)
                    .setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY or Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS)
            )
            finishAndRemoveTask()
            return
        }


        FirebaseEventLogger(this).logSplashEvent("splash_event", mapOf(
            "item_id" to "5678",
            "success" to true
        ))

        Log.d("splashActivity", "onCreate")
        Constants.skipNextAppOpenAd = false
        if (PreferenceUtil.inAppIsSubscribe) {
            handleInAppPurchaseFlow()
        } else {
            checkPermissionsAndProceed()
        }
    }

    /**
     * Compares each running service's class name with the given class's name and returns false
     * when none match.
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }

        return false
    }

    /**
     * Same permission and language gate as checkPermissionsAndProceed, but with no ad step, since
     * subscribers go straight on.
     */
    private fun handleInAppPurchaseFlow() {
        if (Utils.arePermissionsGrantedCall(this) && Settings.canDrawOverlays(this)) {
            if (!PreferenceUtil.language_check) {
                startActivity(Intent(this, LanguageActivity::class.java).putExtra("is_first", "1"))
                finish()
            } else {
                proceedToMainActivity()
            }
        } else {
            startActivity(Intent(this, CallerPermissionActivity::class.java))
            finish()
        }
    }

    private fun checkPermissionsAndProceed() {
        if (Utils.arePermissionsGrantedCall(this) && Settings.canDrawOverlays(this)) {
            if (!PreferenceUtil.language_check) {
                startActivity(Intent(this, LanguageActivity::class.java).putExtra("is_first", "1"))
                finish()
            } else {
                loadAdsAndProceed()
            }
        } else {
            startActivity(Intent(this, CallerPermissionActivity::class.java))
            finish()
        }
    }

    private fun loadAdsAndProceed() {
        if (ADS.isNetworkAvailable(this)) {
            // An ad is requested only when none is cached. The countdown starts in both cases, so
            // a cached ad is picked up on the first tick.
            if (!AdsInterstitial.getInstance()!!.isInterstitialAvailable) {
                AdsInterstitial.getInstance()
                    ?.requestInterstitial(
                        this,
                        PreferencesManager.getInstance(this).getMainInterAds().toString()
                    )
            }

            startTimer(remainingTime)
        } else {
            proceedToMainActivity()
        }
    }

    private fun startTimer(remainingTime: Long) {
        cTimer?.cancel()
        // Ticks every 100 ms. Calling onFinish by hand after cancel() shows a ready ad at once
        // instead of waiting out the rest of the countdown.
        cTimer = object : CountDownTimer(remainingTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                this@SplashActivity.remainingTime = millisUntilFinished
                // Stop waiting as soon as the interstitial is ready
                if (AdsInterstitial.getInstance()!!.isInterstitialAvailable) {
                    cancel()
                    onFinish()
                }
            }

            override fun onFinish() {
                // Marks that no wait is left before deciding between the ad and MainActivity.
                this@SplashActivity.remainingTime = 0
                if (AdsInterstitial.getInstance()!!.isInterstitialAvailable) {
                    showInterstitialADS()
                } else {
                    proceedToMainActivity()
                }
            }
        }
        cTimer!!.start()
        isTimerRunning = true
    }

    fun showInterstitialADS() {
        AdsInterstitial.getInstance()!!.showInterstitial(this)
        // Every end of the ad (failed to load, dismissed, failed to show) leads to MainActivity.
        // isInterShow is set to 1 only after a dismissal and to 0 on a failure.
        AdsInterstitial.getInstance()!!
            .setShowInterstitialAdListener(object : FullScreenAdListener {
                override fun onAdLoad() {}
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdsInterstitial.isInterShow = 0
                    proceedToMainActivity()
                }

                override fun onAdShowedFullScreenContent() {
                    // Once the ad is on screen the countdown can no longer end the wait.
                    cTimer?.cancel()
                }

                override fun onAdDismiss(context: Context?) {
                    AdsInterstitial.isInterShow = 1
                    AdsInterstitial.getInstance()!!.setShowInterstitialAdListener(null)
                    proceedToMainActivity()
                }

                override fun onAdFailedToShow() {
                    AdsInterstitial.isInterShow = 0
                    AdsInterstitial.getInstance()!!.setShowInterstitialAdListener(null)
                    proceedToMainActivity()
                }
            })
    }

    internal fun proceedToMainActivity() {
        // The isFromSplash extra lets MainActivity tell this launch path apart.
        startActivity(Intent(this, MainActivity::class.java).putExtra("isFromSplash",true))
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Only the timer is stopped; remainingTime keeps the last tick so the wait can resume.
        cTimer?.cancel()
        isTimerRunning = false
    }

    override fun onResume() {
        super.onResume()
        // onCreate has already redirected to the recording screen, so no routing is done here.
        if (AudioService.isServiceRunning) {
            return
        }
        // Free users get the countdown restarted only if none is running; subscribers are sent on
        // to MainActivity.
        if (!PreferenceUtil.inAppIsSubscribe && !isTimerRunning) {
            startTimer(remainingTime)
        } else {
            if (PreferenceUtil.inAppIsSubscribe) {
                proceedToMainActivity()
            }
        }
    }


}
