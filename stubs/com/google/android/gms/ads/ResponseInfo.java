// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.ResponseInfo): describes the
// blank stand-in ad; only logged by the app.
package com.google.android.gms.ads;

public class ResponseInfo {
    @Override
    public String toString() {
        return "{ Response ID: null, Mediation Adapter Class Name: stand-in }";
    }
}
