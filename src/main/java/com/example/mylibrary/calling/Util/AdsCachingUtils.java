package com.example.mylibrary.calling.Util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads the after-call banner while the call is still on, so MainCallActivity can show it at once.
 */
public class AdsCachingUtils {

    /**
     * The last banner that finished loading; MainCallActivity takes it and clears this field.
     */
    public static AdView bannerCdoAd;

    public static void preLoadBannerCdoAds(Context context, String adUnitId) {
        Context appContext = context.getApplicationContext();
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        AdView adView = new AdView(appContext);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext,
                (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerCdoAd = adView;
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
