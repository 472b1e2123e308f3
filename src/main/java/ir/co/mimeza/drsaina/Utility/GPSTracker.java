/*
 * Wraps the system LocationManager for one context. getLocation registers this object as a
 * listener on each enabled provider and returns the last known fix, preferring GPS over network.
 * Those registrations stay active until stopUsingGPS removes them. The listener callbacks are
 * empty, so later fixes are not stored. showSettingsAlert offers a dialog that opens the system
 * location settings.
 */
package ir.co.mimeza.drsaina.Utility;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Reads the device location from GPS or the network. The caller asks for the location permission
 * before using it.
 */
@SuppressLint("MissingPermission")
public class GPSTracker implements LocationListener {
    private final Context context;
    private final LocationManager locationManager;

    public GPSTracker(Context context) {
        this.context = context;
        // The context is kept for building the dialog and starting the settings intent.
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean IsGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean IsNetWorkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Starts listening on the enabled providers and returns the last known location, GPS first;
     * null when neither provider knows one.
     */
    public Location getLocation() {
        // Stays null when both providers are off or neither has a last known fix.
        Location location = null;
        if (IsNetWorkEnabled()) {
            // Asks for updates at most once per 60000 ms (one minute) and 10 metres of movement.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, this);
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (IsGpsEnabled()) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A GPS fix replaces the network one only when it exists, so a null GPS fix keeps the
            // network result.
            if (gpsLocation != null)
                location = gpsLocation;
        }
        return location;
    }

    /**
     * Asks the user to turn location on and opens the location settings on yes.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("تنظیمات موقعیت مکانی")
                .setMessage("موقعیت مکانی خاموش است. به تنظیمات بروید؟")
                .setPositiveButton("تنظیمات", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Needed so the settings screen can be started from a context that is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton("انصراف", (dialog, which) -> dialog.cancel())
                .show();
    }

    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    /**
     * Fixes delivered here are dropped; only the last-known reads in getLocation return a
     * location.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
