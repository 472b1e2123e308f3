// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which Maven Central does
// not serve and whose current builds need AndroidX. It draws no map; it keeps what the app puts
// on it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }
}
