/*
 * Keeps six ad unit ids in PreferencesManager and serves them back to ad code. setUpAdsIdConfig
 * fetches Remote Config when the network is up. On success it copies each non-blank key into its
 * matching preference, then calls setUpAdsIdConfigForCdo. The six reader functions below read
 * those same preferences and fall back to a fixed default string when the stored value is empty,
 * so callers get an id even before the first successful fetch.
 */
package com.example.mylibrary.calling.ads

import android.content.Context
import android.util.Log
import com.example.mylibrary.calling.Common.PreferencesManager
import com.evvatec.soundrecorder.Utils.Utils
import com.example.mylibrary.calling.Common.setUpAdsIdConfigForCdo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// Saves non-blank ad unit ids from Remote Config that differ from the stored ones.
fun setUpAdsIdConfig(context: Context) {
    // With no network nothing is fetched or written, and ids stored earlier stay in place.
    if (Utils.isNetworkAvailable(context)) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // fetchAndActivate is asynchronous, so this function returns at once and the listener runs
        // later; callers can't assume the preferences are updated when it returns. A failed task
        // skips every write and the setUpAdsIdConfigForCdo call.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // getString gives an empty string for a key absent from Remote Config, and the
                // blank checks below then skip that key.
                val mainAppOpenConfig = firebaseRemoteConfig.getString("MAIN_APP_OPEN")
                val mainBannerConfig = firebaseRemoteConfig.getString("MAIN_BAN_ID")
                val recordingBannerConfig = firebaseRemoteConfig.getString("RECORDING_BAN_ID")
                val mainInterConfig = firebaseRemoteConfig.getString("MAIN_INTER_ID")
                val splashInterConfig = firebaseRemoteConfig.getString("SPLASH_INTER_ID")
                val mainNativeConfig = firebaseRemoteConfig.getString("MAIN_NATIVE_ID")

                // Blankness is tested on the trimmed value, but the untrimmed value is compared
                // and stored: " " is skipped, while " abc " is saved with its spaces. The
                // inequality check only avoids rewriting an unchanged id, and each block below
                // follows the same pattern.
                if (mainAppOpenConfig.trim().isNotEmpty()) {
                    if (mainAppOpenConfig != PreferencesManager.getInstance(context).getMainAppOpenAds()) {
                        PreferencesManager.getInstance(context).setMainAppOpenAds(mainAppOpenConfig)
                    }
                }
                if (mainInterConfig.trim().isNotEmpty()) {
                    if (mainInterConfig !=
                        PreferencesManager.getInstance(context).getMainInterAds()
                    ) {
                        PreferencesManager.getInstance(context).setMainInterAds(mainInterConfig)
                    }
                }

                if (splashInterConfig.trim().isNotEmpty()) {
                    if (splashInterConfig !=
                        PreferencesManager.getInstance(context).getSplashInterAds()
                    ) {
                        PreferencesManager.getInstance(context).setSplashInterAds(splashInterConfig)
                    }
                }
                if (mainNativeConfig.trim().isNotEmpty()) {
                    if (mainNativeConfig != PreferencesManager.getInstance(context).getMainNativeAds()) {
                        PreferencesManager.getInstance(context).setMainNativeAds(mainNativeConfig)
                    }
                }
                if (mainBannerConfig.trim().isNotEmpty()) {
                    if (mainBannerConfig != PreferencesManager.getInstance(context).getMainBannerAds()) {
                        PreferencesManager.getInstance(context).setMainBannerAds(mainBannerConfig)
                    }
                }
                if (recordingBannerConfig.trim().isNotEmpty()) {
                    if (recordingBannerConfig != PreferencesManager.getInstance(context).getRecodingBannerAds()) {
                        PreferencesManager.getInstance(context).setRecodingBannerAds(recordingBannerConfig)
                    }
                }
                // Runs only after a successful fetch, and only after the six writes above.
                setUpAdsIdConfigForCdo(context)
                // Logs the raw fetched values, blank ones included, rather than what ended up
                // stored.
                Log.d(
                    "setUpAdsIdConfig",
                    " mainAppOpenConfig= " + mainAppOpenConfig + " mainBannerConfig= " + mainBannerConfig
                            + " recordingBannerConfig= " + recordingBannerConfig +
                            " mainInterConfig= " + mainInterConfig + " splashInterConfig= " + splashInterConfig + " mainNativeConfig= " + mainNativeConfig
                )
            }
        }
    }
}

/**
 * Every reader below has this shape. An empty stored id yields the fixed default string, and any
 * non-empty value is returned unchanged. The !! means a null from the getter throws
 * NullPointerException.
 */
fun mainAppOpen(context: Context): String {
    val mainAppOpen = PreferencesManager.getInstance(context).getMainAppOpenAds()
    return if (mainAppOpen!!.isEmpty())
        "YOUR_MAIN_APP_OPEN_AD_UNIT_ID" else mainAppOpen
}
fun mainInter(context: Context): String {
    val mainInter = PreferencesManager.getInstance(context).getMainInterAds()
   return if (mainInter!!.isEmpty())
        "YOUR_MAIN_INTER_AD_UNIT_ID" else mainInter
}
fun splashInter(context: Context): String {
    val splashInter = PreferencesManager.getInstance(context).getSplashInterAds()
    return if (splashInter!!.isEmpty()) "YOUR_SPLASH_INTER_AD_UNIT_ID" else splashInter
}
fun mainNative(context: Context): String {
    val mainNative = PreferencesManager.getInstance(context).getMainNativeAds()
    return if (mainNative!!.isEmpty()) "YOUR_MAIN_NATIVE_AD_UNIT_ID" else mainNative
}
fun mainBanner(context: Context): String {
    val mainBannerAds = PreferencesManager.getInstance(context).getMainBannerAds()
    return if (mainBannerAds!!.isEmpty()) "YOUR_MAIN_BANNER_AD_UNIT_ID" else mainBannerAds
}
fun recordingBanner(context: Context): String {
    val recordingBannerAds = PreferencesManager.getInstance(context).getRecodingBannerAds()
    return if (recordingBannerAds!!.isEmpty()) "YOUR_RECORDING_BANNER_AD_UNIT_ID" else recordingBannerAds
}
