/*
 * Loads and shows Google Mobile Ads banners and native ads, reading ad unit ids from
 * PreferencesManager and skipping most loads when isNetworkAvailable reports no connected network.
 * The banner loaders build an adaptive AdView, make it the only child of a given FrameLayout, and
 * forward AdListener events to an AdEventListener. Native ads come either from preLoadNativeAd,
 * which keeps one ad in static fields guarded by static load-state flags, or from LoadNativeAd,
 * which passes each ad straight to its listener. populateUnifiedNativeAdView then binds an ad into
 * an inflated layout. AdRequest objects are cached in instance fields and reused until an
 * impression or a load clears them.
 */
package com.evvatec.soundrecorder.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mylibrary.calling.Common.PreferencesManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evvatec.soundrecorder.R;

import java.util.Objects;

public class ADS {

    /**
     * Created lazily by getInstance, which is synchronized, so getInstance only ever hands out one
     * instance.
     */
    private static volatile ADS AD_INSTANCE;

    /**
     * State of the preloaded native ad. preLoadNativeAd sets LanguageInLoadProcessing while a load
     * is pending, LanguageInLoadFailed after a failure and LanguageAdImpression after the ad is
     * shown. A successful load resets all three to false.
     */
    public static boolean LanguageAdImpression = false, LanguageInLoadProcessing = false, LanguageInLoadFailed = false;
    /**
     * Ad kept by preLoadNativeAd. While it is non-null, further preload calls do nothing, and no
     * code here sets it back to null.
     */
    public static NativeAd languageNativeAds;
    /**
     * Read at the moment each preload callback fires, so a listener set after the load starts
     * still receives the events.
     */
    public static AdEventListener adListnerLangNative;
    public static AdView adview_Main, adview_Recording;
    public static boolean AdsLanguageRequestLoad = false, BannerAds_Main_Load = false, BannerAds_Recording_Load = false;
    public static boolean AdsRecordingRequestLoad = false, AdsMainRequestLoad = false;

    /**
     * Cached requests kept per instance. A non-null value is reused by the next load of that kind
     * instead of building a new AdRequest. It is set to null after a banner impression, or after a
     * main-unit native load or impression.
     */
    AdRequest mainNativeAdRequest = null, mainBannerAdRequest = null,
            playerBannerAdRequest = null, recordingBannerAdRequest = null;

    /**
     * Synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized ADS getInstance() {
        if (AD_INSTANCE == null) {
            AD_INSTANCE = new ADS();
        }
        return AD_INSTANCE;
    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network or it is not connected. Every loader here
        // except LoadNativeAd then skips its request.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Reads the main banner unit id. A null id, or a null container reaching requireNonNull below,
     * throws. Like any other exception in the body, it is only printed, so no banner loads.
     */
    public void LoadMainBannerAds(Context mContext, FrameLayout container
            , AdEventListener adEventListener) {

        try {
            if (isNetworkAvailable(mContext)) {

                AdView adView = new AdView(mContext);
                adView.setAdUnitId(Objects.requireNonNull(PreferencesManager.getInstance(mContext).getMainBannerAds()));

                if (container != null) {
                    // Replaces any banner already shown, so the container holds at most one
                    // AdView; the old one is destroyed.
                    if (container.getChildAt(0) instanceof AdView) {
                        ((AdView) container.getChildAt(0)).destroy();
                    }
                    container.removeAllViews();
                    container.addView(adView);
                }

                // The size comes from the container's current width, so the container must be the
                // Activity's view for getAdSize to work.
                adView.setAdSize(getAdSize(mContext,
                        Objects.requireNonNull(container)));

                AdRequest adRequest;
                // A request left from an earlier call is reused until an impression on a banner
                // built from it clears the field. The next call after that builds and caches a new
                // request.
                if (mainBannerAdRequest != null) {
                    adRequest = mainBannerAdRequest;
                    Log.i("AdRequestBanner", "LoadAdaptiveBanner: homeAdRequest " + mainBannerAdRequest);
                } else {
                    adRequest = new AdRequest.Builder().build();
                    mainBannerAdRequest = adRequest;
                    Log.i("AdRequestBanner", "LoadAdaptiveBanner: " + adRequest);
                }


                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (adEventListener != null) {
                            adEventListener.onAdLoaded(adView);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (adEventListener != null) {
                            adEventListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        if (adEventListener != null) {
                            adEventListener.onLoadError(adError.getMessage());
                        }
                        // Puts this request back so the next call reuses it, even if another
                        // banner's impression cleared the field in the meantime.
                        mainBannerAdRequest = adRequest;
                        Log.e("AdRequestBanner", "onAdFailedAdaptiveBanner: " + adError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (adEventListener != null) {
                            adEventListener.onAdImpression();
                        }
                        // Cleared after the listener runs, so the next LoadMainBannerAds call
                        // builds a fresh AdRequest.
                        mainBannerAdRequest = null;
                    }

                });

                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as LoadMainBannerAds, but with the recording unit id and recordingBannerAdRequest.
     * Here a null container reaches getAdSize, whose getWidth call throws and is caught, so
     * nothing loads.
     */
    public void LoadRecordingBannerAds(Context mContext, FrameLayout container
            , AdEventListener adEventListener) {

        try {
            if (isNetworkAvailable(mContext)) {
                AdView adView = new AdView(mContext);

                adView.setAdUnitId(Objects.requireNonNull(PreferencesManager.getInstance(mContext).getRecodingBannerAds()));

                if (container != null) {
                    if (container.getChildAt(0) instanceof AdView) {
                        ((AdView) container.getChildAt(0)).destroy();
                    }
                    container.removeAllViews();
                    container.addView(adView);

                }

                adView.setAdSize(getAdSize(mContext, container));

                AdRequest adRequest;
                if (recordingBannerAdRequest != null) {
                    adRequest = recordingBannerAdRequest;
                    Log.i("AdRequestBanner", "LoadAdaptiveBannerEvent: langAdRequest " + recordingBannerAdRequest);
                } else {
                    adRequest = new AdRequest.Builder().build();
                    recordingBannerAdRequest = adRequest;
                    Log.i("AdRequestBanner", "LoadAdaptiveBannerEvent: " + adRequest);
                }

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (adEventListener != null) {
                            adEventListener.onAdLoaded(adView);
                        }

                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (adEventListener != null) {
                            adEventListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        if (adEventListener != null) {
                            adEventListener.onLoadError(adError.getMessage());
                        }
                        recordingBannerAdRequest = adRequest;
                        Log.e("AdRequestBanner", "onAdFailedAdaptiveBanner: " + adError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // Cleared before the listener runs, so a reload started from
                        // onAdImpression already builds a new request.
                        recordingBannerAdRequest = null;
                        if (adEventListener != null) {
                            adEventListener.onAdImpression();
                        }
                    }

                });

                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the container width from pixels to dp and asks for an anchored adaptive banner of
     * that width in the current orientation. The context must be an Activity, since its window
     * manager supplies the display metrics; any other context throws ClassCastException. For
     * example, a width of 0 on a 1080-pixel screen with density 2.75 gives 1080 / 2.75 = 392.7,
     * which the int cast truncates to 392 dp.
     */
    public AdSize getAdSize(Context context, FrameLayout container) {
        // Determine the screen width to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = container.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * True once a preloaded native ad has been stored. It stays true, since this class never
     * clears languageNativeAds.
     */
    public static boolean isLanguageNativeAvailable() {
        return languageNativeAds != null;
    }


    /**
     * Starts one load of a native ad for adUnit, keeps the result in languageNativeAds and reports
     * events to adListnerLangNative. It runs only when no ad is held, the network is up, no load
     * is pending and no earlier load failed. Nothing in this class clears LanguageInLoadFailed
     * except a successful load, so after one failure later calls return without loading unless the
     * flag is reset from outside.
     */
    public void preLoadNativeAd(final Context activity, String adUnit) {

        Log.i("langNative", "preLoadNativeAd:  " + adUnit + languageNativeAds + " "
                + LanguageInLoadProcessing + " " + LanguageInLoadFailed);


        if (languageNativeAds == null && isNetworkAvailable(activity)) {
            if (!LanguageInLoadProcessing && !LanguageInLoadFailed) {

                try {
                    // Video assets in the ad start muted.
                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .setStartMuted(true)
                            .build();

                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build();
                    AdLoader adLoader = new AdLoader.Builder(activity, adUnit).forNativeAd(nativeAd -> {
                        Log.i("langNative", "preLoadNativeAd: ads load ");
                        languageNativeAds = nativeAd;

                        // Resetting all three flags marks the ad as fresh: loaded, not yet shown,
                        // and with no error pending.
                        LanguageInLoadProcessing = false;
                        LanguageAdImpression = false;
                        LanguageInLoadFailed = false;

                        if (adListnerLangNative != null) {
                            adListnerLangNative.onAdLoaded(nativeAd);
                        }

                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            Log.i("langNative", "preLoadNativeAd: onAdFailedToLoad " + adError.getMessage());

                            // Marks the failure. With the guard above, this blocks any further
                            // preload.
                            LanguageInLoadProcessing = false;
                            LanguageInLoadFailed = true;
                            LanguageAdImpression = false;

                            if (adListnerLangNative != null) {
                                adListnerLangNative.onLoadError(adError.getMessage());
                            }

                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            Log.i("langNative", "preLoadNativeAd: onAdImpression ");

                            LanguageInLoadProcessing = false;
                            LanguageInLoadFailed = false;
                            LanguageAdImpression = true;

                            if (adListnerLangNative != null) {
                                adListnerLangNative.onAdImpression();
                            }
                            // Only an impression on the main native unit clears its cached
                            // request, so the next load of that unit builds a new one.
                            if (Objects.equals(adUnit, PreferencesManager.getInstance(activity).getMainNativeAds())) {
                                mainNativeAdRequest = null;
                            }

                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            Log.i("langNative", "preLoadNativeAd: onAdClicked ");
                        }
                    }).withNativeAdOptions(adOptions).build();


                    // Set only after the loader is built, so a builder exception leaves the flag
                    // false and a later call can retry. Set before loadAd, so a second call made
                    // before any callback is rejected by the guard.
                    LanguageInLoadProcessing = true;

                    AdRequest adRequest = getAdRequest(activity, adUnit);
                    adLoader.loadAd(adRequest);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Loads one native ad per call, with no network check, no flags and no try block, so
     * exceptions reach the caller. Each ad goes to adEventListener. Unlike preLoadNativeAd, the
     * main unit's cached request is cleared as soon as an ad loads rather than at impression.
     */
    public void LoadNativeAd(final Context context, final String adUnitId, final AdEventListener adEventListener) {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(nativeAd -> {
            if (adEventListener != null) {
                adEventListener.onAdLoaded(nativeAd);
            }
            if (Objects.equals(adUnitId, PreferencesManager.getInstance(context).getMainNativeAds())) {
                mainNativeAdRequest = null;
            }

        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                if (adEventListener != null) {
                    adEventListener.onLoadError(adError.getMessage());
                }

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (adEventListener != null) {
                    adEventListener.onAdImpression();
                }


            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (adEventListener != null) {
                    adEventListener.onAdClicked();
                }
            }
        }).withNativeAdOptions(adOptions).build();

        AdRequest adRequest = getAdRequest(context, adUnitId);
        adLoader.loadAd(adRequest);
    }

    /**
     * Only the main native unit shares one cached request, which is created on first use and kept
     * until cleared elsewhere; every other unit gets a new request.
     */
    private AdRequest getAdRequest(Context activity, String adUnitId) {

        // Built first so every unit other than the main native one gets a new request; for the
        // main unit it is replaced by the cached one.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (Objects.equals(adUnitId, PreferencesManager.getInstance(activity).getMainNativeAds())) {
            adRequest = mainNativeAdRequest;
            if (adRequest == null) {
                adRequest = new AdRequest.Builder().build();
            }
            mainNativeAdRequest = adRequest;
        }

        return adRequest;
    }

    /**
     * Inflates custom_native_admod_medium, makes it the only child of frameLayout and shows the
     * frame, then binds the headline, call to action and icon from nativeAd. With no network
     * nothing is inflated and the frame is left as it was. A null frameLayout still binds the ad,
     * into a view that is never attached.
     */
    public void populateUnifiedNativeAdView(Context context, FrameLayout frameLayout,
                                             NativeAd nativeAd,boolean isShowMedia) {
        if (isNetworkAvailable(context)) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.custom_native_admod_medium, null);
            if (frameLayout != null) {
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                frameLayout.setVisibility(View.VISIBLE);
            }

            try {
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                // Each asset is bound in its own try, so a missing or mistyped view skips only
                // that asset and the others still bind.
                try {
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A missing call to action is made INVISIBLE and keeps its space, whereas a
                    // missing icon below is made GONE and frees its space.
                    if (nativeAd.getCallToAction() == null) {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
                    } else {
                        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (nativeAd.getIcon() == null) {
                        Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Called last, once every asset view is registered and filled from the ad.
                adView.setNativeAd(nativeAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaces the single static listener, so only the latest caller receives preload events;
     * passing null stops delivery.
     */
    public static void setAdListenerLangNative(AdEventListener madListener) {
        adListnerLangNative = madListener;
    }
}
