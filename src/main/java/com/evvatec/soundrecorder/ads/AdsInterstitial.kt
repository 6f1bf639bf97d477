/*
 * Loads and shows one interstitial ad at a time through a shared singleton. requestInterstitial
 * starts a Google Mobile Ads load unless one is already pending, stores the loaded ad in
 * mInterstitialAd and attaches full-screen callbacks to it. showInterstitial displays that ad. The
 * callbacks then clear it and forward each event to the FullScreenAdListener given through
 * setShowInterstitialAdListener. The listener is dropped after a dismissal or a failed show, so it
 * must be set again before each show. Ad requests are cached in two slots, one for the splash id
 * and one for every other id.
 */
package com.evvatec.soundrecorder.ads

import android.app.Activity
import android.content.Context
import androidx.media3.common.util.Log
import com.example.mylibrary.calling.Common.PreferencesManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jalrovia.checklist.todolist.notepad.utils.Constants
import com.simplealarm.worldclock.ads.FullScreenAdListener
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AdsInterstitial {
    /**
     * Cached request for the splash id, built lazily in getAdRequest and set to null after a
     * successful load of that id.
     */
    private var splashInterAdRequest: AdRequest? = null
    var mainInterAdRequest: AdRequest? = null

    /**
     * Holds the last loaded ad. It is null until a load succeeds, and again after a dismissal, a
     * failed load, or a show failure reporting that the ad was already shown.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Receives the load and show events. It is set to null after the ad is dismissed or fails to
     * show.
     */
    var adInterstitialListner: FullScreenAdListener? = null

    companion object {


        val adRequest: AdRequest = AdRequest.Builder()
            .build()


        @Volatile
        private var AD_INSTANCE: AdsInterstitial? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; every later call
         * returns that same instance.
         */
        @Synchronized
        fun getInstance(): AdsInterstitial {
            if (AD_INSTANCE == null) {
                AD_INSTANCE = AdsInterstitial()
            }
            return AD_INSTANCE!!
        }


        /**
         * Guards requestInterstitial against overlapping loads. It is companion state, so it is
         * shared by every instance.
         */
        var interAdsInLoad = false
        var isInterShow = 0
    }

    /**
     * True only while a loaded ad has not been dismissed or cleared.
     */
    val isInterstitialAvailable: Boolean
        get() = mInterstitialAd != null

    /**
     * Returns at once while a load is pending, so a second call with a different id is dropped,
     * not queued.
     */
    fun requestInterstitial(context: Context, initAdsId: String) {

        if (interAdsInLoad) {
            return
        } else {
            Log.d(
                "aksadslog",
                "SplashActivity requestInterstitial1  " + System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
            )

            Log.i(
                "InterstitialAd",
                "requestInterstitial: " + System.currentTimeMillis().toDuration(DurationUnit.SECONDS)
            )
            // Set before the load starts so that a call arriving while the load is pending returns
            // early.
            interAdsInLoad = true
            InterstitialAd.load(
                context,
                initAdsId,
                getAdRequest(context, initAdsId),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.i(
                            "InterstitialAd",
                            "onAdLoaded:" + System.currentTimeMillis().toDuration(DurationUnit.SECONDS) + " " + interstitialAd.responseInfo
                        )
                        Log.d(
                            "aksadslog",
                            "SplashActivity onAdLoaded  " + System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                        )
                        // The ad is stored before setInterstitialAdListener runs, because that
                        // method dereferences mInterstitialAd with !!.
                        interAdsInLoad = false
                        mInterstitialAd = interstitialAd
                        if (adInterstitialListner != null) adInterstitialListner!!.onAdLoad()
                        setInterstitialAdListener(context)
                        // A successful load drops the cached request for the id's slot, so the
                        // next load for that slot builds a fresh AdRequest.
                        if (initAdsId == PreferencesManager.getInstance(context).getSplashInterAds()
                                .toString()
                        ) {
                            splashInterAdRequest = null
                        } else {
                            mainInterAdRequest = null
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(
                            "aksadslog",
                            "SplashActivity onAdFailedToLoad  " + System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                        )
                        Log.i("InterstitialAd", "onAdFailedToLoad: inter $adError")
                        // A failed load also discards any previously loaded ad, so
                        // isInterstitialAvailable becomes false.
                        mInterstitialAd = null
                        interAdsInLoad = false

                        if (adInterstitialListner != null) adInterstitialListner!!.onAdFailedToLoad(
                            adError
                        )
                    }
                })
        }
    }

    /**
     * Returns the cached request for the id's slot, building one if the slot is empty. For
     * example, two failed loads of a main id reuse one AdRequest, because only onAdLoaded clears
     * it.
     */
    private fun getAdRequest(context: Context, adID: String): AdRequest {

        // The splash id from preferences selects splashInterAdRequest, and any other id selects
        // mainInterAdRequest.
        if (adID == PreferencesManager.getInstance(context).getSplashInterAds().toString()) {
            splashInterAdRequest = if (splashInterAdRequest != null) {
                splashInterAdRequest
            } else {
                AdRequest.Builder().build()
            }
            return splashInterAdRequest!!
        } else {
            mainInterAdRequest = if (mainInterAdRequest != null) {
                mainInterAdRequest
            } else {
                AdRequest.Builder().build()
            }
            return mainInterAdRequest!!
        }
    }


    /**
     * mInterstitialAd must be non-null here because of the !!; requestInterstitial calls this
     * right after storing the loaded ad.
     */
    fun setInterstitialAdListener(context: Context) {
        mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.i("InterstitialAd", "onAdDismissedFullScreenContent: inter  ")
                // A dismissed ad cannot be shown again, so it is cleared before the listener runs.
                mInterstitialAd = null
                if (adInterstitialListner != null) {
                    adInterstitialListner!!.onAdDismiss(context)
                    adInterstitialListner = null
                }
                Constants.isSplashScreen = false
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.i("InterstitialAd", "onAdFailedToShowFullScreenContent: inter ")
                // Only this exact message clears the ad. Any other show failure keeps it, so
                // showInterstitial can try it again.
                if (adError.message == "The ad has already been shown.") {
                    mInterstitialAd = null
                }

                if (adInterstitialListner != null) {
                    adInterstitialListner!!.onAdFailedToShow()
                    adInterstitialListner = null
                }
                Constants.isSplashScreen = false
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                // Constants.isSplashScreen stays true while the ad is on screen and is reset to
                // false on dismissal or show failure.
                Constants.isSplashScreen = true
                Log.i("InterstitialAd", "onAdShowedFullScreenContent: inter ")
                if (adInterstitialListner != null) {
                    adInterstitialListner!!.onAdShowedFullScreenContent()
                }
            }
        })
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    fun setShowInterstitialAdListener(madListener: FullScreenAdListener?) {
        adInterstitialListner = madListener
    }


    /**
     * Does nothing when no ad is loaded and notifies no listener in that case.
     */
    fun showInterstitial(activity: Activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd!!.show(activity)
        }
    }


}
