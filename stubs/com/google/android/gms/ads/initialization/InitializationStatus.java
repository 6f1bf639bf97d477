// Stand-in for the Google Mobile Ads SDK (initialization.InitializationStatus): no adapters.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
