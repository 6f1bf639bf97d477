// Stand-in for the Google Play services location host (com.google.android.gms.location.LocationSettingsResponse):
// what a successful settings check carries.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
