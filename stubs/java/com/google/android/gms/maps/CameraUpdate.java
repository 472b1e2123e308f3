// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which Maven Central does
// not serve and whose current builds need AndroidX. It draws no map; it keeps what the app puts
// on it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where to move the camera; zoom is NaN when the update keeps the current zoom.
 */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
