// Stand-in for the Google Play services location host (com.google.android.gms.location.LocationSettingsRequest):
// the settings check looks at the device's providers, not at the requests added here.
package com.google.android.gms.location;

public class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
