// Stand-in for the Google Play services location host (com.google.android.gms.location.LocationCallback):
// receives the fixes that FusedLocationProviderClient hands on.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
