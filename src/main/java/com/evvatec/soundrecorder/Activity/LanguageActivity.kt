/*
 * Lets the user pick an app language from a list, saves the choice, then opens MainActivity, with
 * a native ad on screen and possibly an interstitial before leaving. onCreate chooses between the
 * ad path (network up and not subscribed) and hiding the ad area. It fills a LanguageAdapter with
 * two string arrays and a preselected index, and the next button stores the adapter's choice in
 * PreferenceUtil before calladsInterstrial decides how to leave. Network changes arrive over
 * EventBus, which is registered in onCreate and unregistered in onDestroy, and they rerun ShowAds
 * or hide the ad view. Ad state is shared with other screens through static flags on ADS and
 * AdsInterstitial.
 */
package com.evvatec.soundrecorder.Activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.mylibrary.calling.Common.PreferencesManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evvatec.soundrecorder.Adapter.LanguageAdapter
import com.evvatec.soundrecorder.App
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Receiver.NetworkStatusEvent
import com.evvatec.soundrecorder.Utils.PreferenceUtil
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.ads.ADS
import com.evvatec.soundrecorder.ads.AdEventListener
import com.evvatec.soundrecorder.ads.AdsInterstitial
import com.evvatec.soundrecorder.ads.GoogleMobileAdsConsentManager
import com.evvatec.soundrecorder.databinding.ActivityLanguageBinding
import com.simplealarm.worldclock.ads.FullScreenAdListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LanguageActivity : BaseActivity() {


    lateinit var binding: ActivityLanguageBinding
    /**
     * Index of the stored language name within pref_language_name_new; stays 0, the first entry,
     * when nothing matches.
     */
    var pos=0


    /**
     * Replaced by a new dialog on every showDialogLoading call; lateinit, so dismissDialogLoading
     * must check that it was ever set.
     */
    private lateinit var progressDialog: AlertDialog

    var name:String="English"
    /**
     * Holds the "is_first" extra as text; a missing extra becomes "null" through toString, so it
     * counts as not first.
     */
    var isFirstTime="0"
    var code="en"
    var TAG = this::class.java.simpleName+"_log"

    private var isNotification = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityLanguageBinding.inflate(layoutInflater)
        Utils.setDirection(binding.root)
        setContentView(binding.root)

        binding.llTaptoContinue.visibility = View.GONE
        binding.lltapfullscreenclick.visibility = View.GONE
        EventBus.getDefault().register(this)


        // Without a network or with an active subscription no ad is requested, and the navigation
        // bar stays visible.
        if (Utils.isNetworkAvailable(this) && !PreferenceUtil.inAppIsSubscribe) {
            consentCheck()
        } else {
            showNavigation()
            binding.llAdView.visibility = View.GONE
        }



        isFirstTime= intent.getStringExtra("is_first").toString()
        if (isFirstTime=="1"){
            binding.ivBack.visibility=View.GONE
        }else{
            binding.ivBack.visibility=View.VISIBLE
        }


        val array2 = resources.getStringArray(R.array.pref_language_name_new)
        // The loop does not stop at a match, so if a name appeared twice the last index would win.
        for (i in array2.indices) {
            if (PreferenceUtil.languageName.equals(array2[i])) {
                pos = i
            }
        }
        var nameArr = resources.getStringArray(R.array.pref_language_name_new)
        var transArr = resources.getStringArray(R.array.pref_language_trans)
      val adapter= LanguageAdapter( this,nameArr,transArr,pos)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter


        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The preference writes must happen before calladsInterstrial, because setting
        // language_check to true makes later interstitial requests use the main ad unit instead of
        // the splash one.
        binding.imgNext.setOnClickListener {

            binding.llTaptoContinue.visibility = View.GONE
            binding.lltapfullscreenclick.visibility = View.GONE

            PreferenceUtil.languageCode = adapter.getSelectedLanguageCode()
            PreferenceUtil.languageName = adapter.getSelectedLanguageName()
            PreferenceUtil.language_check = true
            calladsInterstrial()
        }



        
    }

    /**
     * Runs one second after a native ad click. It shows an animated overlay, which disappears on a
     * click of linearLayout5 or on any touch of lltapfullscreenclick.
     */
    fun startTaptocontAnimation() {

        binding.llTaptoContinue.visibility = View.VISIBLE
        binding.lltapfullscreenclick.visibility = View.VISIBLE

        val animaton: Animation = AnimationUtils.loadAnimation(this, R.anim.taptocontinue)
        binding.llTaptoContinue.startAnimation(animaton)

        binding.linearLayout5.setOnClickListener {
            binding.llTaptoContinue.clearAnimation()

            binding.llTaptoContinue.visibility = View.GONE
            binding.lltapfullscreenclick.visibility = View.GONE
        }
        // Returning true consumes the touch, so it does not reach views under the overlay.
        binding.lltapfullscreenclick.setOnTouchListener  { _, _ ->
            binding.llTaptoContinue.clearAnimation()

            binding.llTaptoContinue.visibility = View.GONE
            binding.lltapfullscreenclick.visibility = View.GONE

            true
        }

    }

    override fun onBackPressed() {
        // When the screen was opened with is_first "1", back closes every activity in the task and
        // ends the process instead of returning to a previous screen.
        if (intent.getStringExtra("is_first") == "1") {
            finishAffinity()
            System.exit(0)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The shimmer is stopped only while it is still shown, which happens when no native ad
        // ever arrived.
        if (binding.shimmerContainerNative.visibility == View.VISIBLE) {
            binding.shimmerContainerNative.stopShimmer()
        }
        ADS.LanguageInLoadProcessing = false
        ADS.LanguageInLoadFailed = false

        // A native ad that was never shown stays cached in ADS for the next ShowAds call. Once it
        // has had an impression, it is dropped so that a fresh one is loaded.
        if (ADS.LanguageAdImpression) {
            ADS.languageNativeAds = null
            ADS.LanguageAdImpression = false
        }



        EventBus.getDefault().unregister(this)

    }


    /**
     * Delivered on the main thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStatusChanged(event: NetworkStatusEvent) {
        val isConnected = event.isConnected
        Log.d("aksinternetconnection 2 language", isConnected.toString())
        if (isConnected) {
            if (!PreferenceUtil.inAppIsSubscribe) {
                ShowAds()
            } else {
                binding.llAdView.visibility = View.GONE
                showNavigation()
            }
        } else {
            binding.llAdView.visibility = View.GONE
            showNavigation()
        }
    }

    /**
     * In countries where Utils.checkCountry is true, ads load only after the consent request
     * succeeds; onFailed loads nothing. If the consent call throws, ads are loaded anyway.
     */
    fun consentCheck() {
        if (Utils.checkCountry()) {
            try {
                App.adsConsent.CheckRequestConsentInfoUpdate(
                    this@LanguageActivity,
                    object : GoogleMobileAdsConsentManager.ConsentManagerRequestAd {
                        override fun onSuccess() {
                            Log.d(TAG, "6 onSuccess")
                            ShowAds()
                            interstitialAdsLoadRequest()
                        }

                        override fun onFailed() {
                            Log.d(TAG, "7 onFailed")
                        }
                    }
                )
            } catch (e: Exception) {
                Log.d(TAG, "8 Exception")
                ShowAds()
                interstitialAdsLoadRequest()
                e.printStackTrace()
            }
        } else {
            interstitialAdsLoadRequest()
            ShowAds()
        }
    }

    /**
     * Asks for a new interstitial only when none is ready. The ad unit depends on language_check:
     * false uses the splash interstitial id, true uses the main interstitial id.
     */
    fun interstitialAdsLoadRequest() {
        Log.d(TAG, "9 interstitialAdsLoadRequest")
        if (!PreferenceUtil.language_check) {
            if (!AdsInterstitial.getInstance()!!.isInterstitialAvailable) {
                if (AdsInterstitial.getInstance() != null) {
                    AdsInterstitial.getInstance()!!.requestInterstitial(
                        this@LanguageActivity, PreferencesManager.getInstance(
                            this@LanguageActivity
                        ).getSplashInterAds().toString()
                    )
                }
            }
        } else {
            if (!AdsInterstitial.getInstance()!!.isInterstitialAvailable) {
                if (AdsInterstitial.getInstance() != null) {
                    AdsInterstitial.getInstance()!!.requestInterstitial(
                        this@LanguageActivity, PreferencesManager.getInstance(
                            this@LanguageActivity
                        ).getMainInterAds().toString()
                    )
                }
            }
        }
    }

    /**
     * Three outcomes when online and isInterShow is 0. With an ad ready, a loading dialog appears
     * and the ad is shown after 1.2 s. With no load running, a load starts and the user moves on
     * at once. With a load running, the code waits for it.
     */
    private fun calladsInterstrial() {

        if (ADS.isNetworkAvailable(this@LanguageActivity) && AdsInterstitial.isInterShow == 0) {
            if (AdsInterstitial.getInstance()!!.isInterstitialAvailable) {
                showDialogLoading(this@LanguageActivity, this.resources.getString(R.string.loading_ad))
                // The delay gives the loading dialog time to appear before the full-screen ad
                // covers it.
                Handler(Looper.getMainLooper()).postDelayed({ this.showInterstitialADS() }, 1200)
            } else if (!AdsInterstitial.interAdsInLoad) {
                interstitialAdsLoadRequest()
                gotoNext()
            } else {
                showDialogLoading(this@LanguageActivity, this.resources.getString(R.string.loading_ad))
                // Checks every 300 ms for up to 3000 ms. For example, if the ad becomes ready at
                // the tick near 900 ms, onTick calls onFinish, which cancels the remaining ticks
                // and shows the ad.
                object : CountDownTimer(3000, 300) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (AdsInterstitial.getInstance()!!.isInterstitialAvailable) {
                            this.onFinish()
                        }
                    }

                    override fun onFinish() {
                        if (AdsInterstitial.getInstance()!!.isInterstitialAvailable) {
                            this.cancel()
                            showInterstitialADS()
                        } else {
                            dismissDialogLoading(this@LanguageActivity)
                            gotoNext()
                        }
                    }
                }.start()
            }
        } else {
            // Offline, or isInterShow is not 0 because an interstitial was already dismissed, so
            // no ad is attempted.
            gotoNext()
        }
    }

    private fun showInterstitialADS() {
        Log.i("InterstitialAd", "showInterstitialADS: ")

        // isInterShow becomes 1 after a dismissed ad, so later calls to calladsInterstrial skip
        // ads; a load or show failure resets it to 0.
        AdsInterstitial.getInstance()!!.setShowInterstitialAdListener(object :
            FullScreenAdListener {
            override fun onAdLoad() {}
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                AdsInterstitial.isInterShow = 0
            }

            override fun onAdDismiss(context: Context?) {
                AdsInterstitial.isInterShow = 1
                afterAds()
            }

            override fun onAdFailedToShow() {
                dismissDialogLoading(this@LanguageActivity)
                AdsInterstitial.isInterShow = 0
                afterAds()
            }

            // The loading dialog stays up until the ad actually covers the screen.
            override fun onAdShowedFullScreenContent() {
                dismissDialogLoading(this@LanguageActivity)
            }
        })
        AdsInterstitial.getInstance()!!.showInterstitial(this@LanguageActivity)
    }

    /**
     * Clearing the listener stops the AdsInterstitial singleton from holding and calling back this
     * activity after it finishes.
     */
    fun afterAds() {
        AdsInterstitial.getInstance()!!.setShowInterstitialAdListener(null)
        gotoNext()
    }

    /**
     * finish removes this screen, so back from MainActivity does not return to language selection.
     */
    private fun gotoNext() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    /**
     * The dialog is created and stored even when the activity is finishing, but it is only shown
     * while the activity is alive.
     */
    fun showDialogLoading(activity: Activity, text: String) {
        val dialogView: View =
            activity.getLayoutInflater().inflate(R.layout.progress_dialog, null)
        val tvText = dialogView.findViewById<TextView>(R.id.tvText)
        tvText.text = text
        val dialogBuilder = MaterialAlertDialogBuilder(activity)
            .setView(dialogView)
            .setCancelable(false)
        progressDialog = dialogBuilder.create()
        if (!activity.isFinishing && !activity.isDestroyed) {
            progressDialog.show()
        }
    }

    /**
     * Each guard skips the dismiss when it cannot apply. An IllegalArgumentException, for example
     * from a window that is no longer attached, is logged and ignored.
     */
    fun dismissDialogLoading(activity: Activity) {
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (::progressDialog.isInitialized) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss()
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Hides navigation while the ad area is visible. A cached ADS.languageNativeAds is shown at
     * once. Otherwise a shimmer placeholder is shown and an ad is requested with the main native
     * ad unit id.
     */
    fun ShowAds() {
        hideNavigation()
        binding.llAdView.visibility = View.VISIBLE

        if (ADS.languageNativeAds != null) {
            binding.shimmerContainerNative.stopShimmer()
            binding.shimmerContainerNative.visibility = View.GONE
            binding.getNativeId2.visibility = View.VISIBLE

            ADS.getInstance().populateUnifiedNativeAdView(
                this,
                binding.getNativeId2,
                ADS.languageNativeAds,
                false
            )
        } else {
            Log.e("langNativeAds", "getNativeAd2: OrderablePlaylistSongAdapter else ")
            binding.shimmerContainerNative.startShimmer()
            binding.shimmerContainerNative.visibility = View.VISIBLE
            binding.getNativeId2.visibility = View.GONE

            Log.e(
                "langNativeAds",
                "======AdsLoading====> request LANGUAGE_NATIVE  " + PreferencesManager.getInstance(
                    this
                ).getMainNativeAds()
            )
            ADS.getInstance().LoadNativeAd(
                this,
                PreferencesManager.getInstance(this).getMainNativeAds().toString(),
                object : AdEventListener {
                    override fun onAdLoaded(ad: Any) {
                        Log.i("langNativeAds", "onAdLoaded: $ad")
                        binding.shimmerContainerNative.stopShimmer()
                        binding.shimmerContainerNative.visibility = View.GONE
                        binding.getNativeId2.visibility = View.VISIBLE

                        // The loaded ad is shown and then cached in ADS so that a later ShowAds,
                        // on this screen or after recreation, can reuse it.
                        ADS.getInstance().populateUnifiedNativeAdView(
                            applicationContext,
                            binding.getNativeId2,
                            ad as NativeAd?,
                            false
                        )
                        ADS.languageNativeAds = ad as NativeAd?
                    }

                    // On failure navigation returns and every ad view is hidden, so no empty
                    // shimmer remains on screen.
                    override fun onLoadError(error: String) {
                        Log.i("langNativeAds", "onLoadError: $error")
                        showNavigation()
                        binding.llAdView.visibility = View.GONE
                        binding.shimmerContainerNative.stopShimmer()
                        binding.shimmerContainerNative.visibility = View.GONE
                        binding.getNativeId2.visibility = View.GONE

                    }

                    // The overlay appears one second after the click, through
                    // startTaptocontAnimation.
                    override fun onAdClicked() {
                        Handler(Looper.getMainLooper()).postDelayed({
                            startTaptocontAnimation()
                        }, 1000)
                    }

                    override fun onAdImpression() {

                    }

                    override fun onAdClosed() {

                    }

                })
        }

    }
}
