// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which Maven Central does
// not serve and whose current builds need AndroidX. It draws no map; it keeps what the app puts
// on it.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera, circles and markers. A camera move is reported to the camera change listener
 * on the main thread afterwards, as the real map does when the move ends.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_TERRAIN = 3;

    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraChangeListener onCameraChangeListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
        final CameraPosition moved = cameraPosition;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCameraChangeListener != null)
                onCameraChangeListener.onCameraChange(moved);
        });
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public List<CircleOptions> getCircles() {
        return circles;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public void clear() {
        circles.clear();
        markers.clear();
    }

    // The settings below change only how a real map is drawn and used.
    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMinZoomPreference(float zoom) {
    }

    public void setMaxZoomPreference(float zoom) {
    }
}
