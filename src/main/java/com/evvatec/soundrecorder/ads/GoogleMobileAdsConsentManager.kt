/*
 * Wraps the User Messaging Platform consent state for ads behind a lazily created singleton.
 * gatherConsent refreshes the consent info, then loads and shows the consent form if required, and
 * reports the outcome or the refresh error through OnConsentGatheringCompleteListener.
 * CheckRequestConsentInfoUpdate refreshes the same info without showing a form and reports through
 * ConsentManagerRequestAd whether ads may be requested. canRequestAds and isPrivacyOptionsRequired
 * read the shared ConsentInformation directly.
 */
package com.evvatec.soundrecorder.ads

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class GoogleMobileAdsConsentManager private constructor(context: Context) {
    /**
     * Obtained from the context passed to the first getInstance call; every later call shares it.
     */
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    /**
     * True only when the platform reports the REQUIRED status; every other status gives false.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Each path ends by calling the listener with the error from that step. The form step runs
     * only after the info update succeeds.
     */
    fun gatherConsent(
        activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {


        val androidId = Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        md5(androidId).uppercase(Locale.getDefault())
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()


        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(
                    loadAndShowError
                )
            } },
            { requestConsentError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(
                    requestConsentError
                )
            })
    }


    /**
     * Unlike gatherConsent, this never shows a form. The activity parameter is nullable but must
     * be non-null, because it is unwrapped with !!.
     */
    fun CheckRequestConsentInfoUpdate(
        activity: Activity?,
        consentManagerRequestAd: ConsentManagerRequestAd
    ) {


        var debugSettings = ConsentDebugSettings.Builder(activity)
            .build()
        var params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        consentInformation.requestConsentInfoUpdate(
            activity!!,
            params,
            {
                Log.e("AdsConsent", "=====onConsentInfoUpdateSuccess======> ${canRequestAds()}")
                // The update succeeded, but onFailed runs when ads still cannot be requested. An
                // update failure runs onFailed too.
                if (canRequestAds()) {
                    consentManagerRequestAd.onSuccess()
                } else {
                    consentManagerRequestAd.onFailed()
                }
            },
            { formError ->
                Log.e("AdsConsent", "=====onConsentInfoUpdateFailure======> ${formError.message}")
                consentManagerRequestAd.onFailed()
            })

    }

    /**
     * Throws a NullPointerException on a null activity; the dismissed listener may be null.
     */
    fun showPrivacyOptionsForm(
        activity: Activity?, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener?
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity!!, onConsentFormDismissedListener)
    }

    /**
     * Interface definition for a callback to be invoked when consent gathering is complete.
     */
    fun interface OnConsentGatheringCompleteListener {
        /**
         * Callback to be invoked when consent gathering is complete.
         *
         * @param error The error that occurred during consent gathering, if any.
         */
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Result of CheckRequestConsentInfoUpdate. Each update outcome calls only one of these
     * methods.
     */
    interface ConsentManagerRequestAd {
        fun onSuccess()
        fun onFailed()
    }

    companion object {
        /**
         * Neither volatile nor synchronized, unlike the AdsInterstitial singleton. The first
         * context passed is used, and later contexts are ignored.
         */
        private var instance: GoogleMobileAdsConsentManager? = null
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            if (instance == null) {
                instance = GoogleMobileAdsConsentManager(context)
            }
            return instance!!
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's UTF-8 bytes, or an empty string when MD5 is
     * unavailable.
     */
    fun md5(s: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuffer()
            for (i in messageDigest.indices) {
                // Masking with 0xFF maps a negative byte into 0..255, so byte -1 gives ff rather
                // than ffffffff. The loop below pads single digits, turning a into 0a, so the
                // result always has 32 characters.
                var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}
