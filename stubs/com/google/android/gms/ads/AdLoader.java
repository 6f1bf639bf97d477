// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdLoader): a load requests
// nothing and hands a blank NativeAd to the forNativeAd listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Unlike the SDK, loadAd fetches nothing: it posts a blank NativeAd to the forNativeAd listener
 * and ignores the withAdListener listener.
 */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

    private AdLoader(Builder builder) {
        nativeAdLoadedListener = builder.nativeAdLoadedListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
