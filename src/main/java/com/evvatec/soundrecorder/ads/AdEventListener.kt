/*
 * Declares callbacks for an ad's impression, click, load error, closing and loading.
 */
package com.evvatec.soundrecorder.ads

interface AdEventListener {
    fun onAdImpression()
    fun onAdClicked()
    fun onLoadError(error: String)
    fun onAdClosed()
    fun onAdLoaded(ad: Any)

}
