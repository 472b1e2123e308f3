// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which Maven Central does
// not serve and whose current builds need AndroidX. It draws no map; it keeps what the app puts
// on it.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
