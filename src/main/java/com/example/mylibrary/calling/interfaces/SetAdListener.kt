/*
 * Callback contract for ad load, load failure and impression events.
 */
package com.example.mylibrary.calling.interfaces

import com.google.android.gms.ads.LoadAdError

interface SetAdListener {
    fun onAdImpression()
    fun onAdLoad()
    fun onAdFailedToLoad(loadAdError: LoadAdError)
}
