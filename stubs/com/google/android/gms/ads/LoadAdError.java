// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.LoadAdError). The stand-in's
// loads never fail, so nothing here builds one; the app only receives it in its overrides.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
