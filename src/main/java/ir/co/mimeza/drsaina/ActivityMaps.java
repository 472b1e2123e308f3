/*
 * Lets the user pick a centre point and a radius on a map, then hands both to a search screen
 * chosen by the "preActivity" intent extra. onCreate wires the views, checks location permissions
 * and, once they are granted, asks the map fragment for the map. onMapReadyCallback centres the
 * camera on a GPSTracker fix or on fixed fallback coordinates, then installs a camera listener.
 * The camera listener and the seek bar share currentpoint and prog, and each redraws a single
 * circle of radius prog metres around currentpoint. Camera moves also start a reverse-geocoding
 * request that fills txtaddress. The search button copies currentpoint and prog into General,
 * calls the matching fragment's InterNetInit and finishes.
 */
package ir.co.mimeza.drsaina;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import ir.co.mimeza.drsaina.Utility.GPSTracker;
import ir.co.mimeza.drsaina.Utility.RippleView;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Holds the map, the chosen centre and radius, and the address parts filled by the online lookup.
 * The address parts persist between lookups.
 */
public class ActivityMaps extends FragmentActivity {
    /**
     * Created lazily by whichever of onCreate, the refresh button, the permission result or the
     * map callback first runs with permissions granted. The back and search buttons stop it before
     * finishing.
     */
    GPSTracker gps;
    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult handles both on the
     * same path.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 98;
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 99;
    CardView cardViewToo;
    CardView noGps;
    private GoogleMap mMap;
    /**
     * Centre of the search circle. It stays null until the map callback seeds it, so the search
     * button does nothing before the map is ready.
     */
    private LatLng currentpoint;
    String preActivity;
    /**
     * Search radius in metres, derived as seek bar progress times 50.
     */
    private int prog = 0;
    TextView txtaddress;
    /**
     * City and address start empty; street is reset on every successful lookup, while the other
     * parts keep earlier values.
     */
    String address = "";
    String City = "";
    String street;
    String State;
    String Country;
    String County;
    SeekBar seekbar;
    SupportMapFragment mapFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        } catch (Exception ex) {
            super.attachBaseContext(newBase);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs once the map fragment delivers the map; it is reached from onCreate, the refresh button
     * and a permission grant.
     */
    OnMapReadyCallback onMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            mMap = googleMap;
            // If fine location is missing, only that permission is requested; coarse is asked for
            // only once fine is held. In both cases the map is left unconfigured until a later
            // getMapAsync call.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ActivityMaps.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);


            } else if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ActivityMaps.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            } else {
                // Fallback centre, kept when there is no fix or both providers are off.
                double latitude = 34.0368806;
                double longitude = 60.8901071;
                if (gps == null)
                    gps = new GPSTracker(getApplicationContext());
                // With neither the GPS nor the network provider on, the map card is swapped for
                // the no-GPS card and the settings alert is shown. The map is still centred on the
                // fallback below.
                if (!gps.IsGpsEnabled() && !gps.IsNetWorkEnabled()) {
                    cardViewToo.setVisibility(View.GONE);
                    noGps.setVisibility(View.VISIBLE);
                    gps.showSettingsAlert();
                } else {
                    // Only a non-null fix replaces the fallback coordinates.
                    if (gps.getLocation() != null) {

                        Location location = gps.getLocation();
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
                // Reached only after both permission checks above have passed.
                mMap.setMyLocationEnabled(true);
                LatLng mylocation = new LatLng(latitude, longitude);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mylocation, 13.5f);
                mMap.animateCamera(cameraUpdate);
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                // Seeding currentpoint here lets the search proceed even if the camera never
                // moves.
                currentpoint = mylocation;
                // Each camera move makes the new target the centre, clears the map so only one
                // circle remains, and redraws the circle at the current radius.
                mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        currentpoint = cameraPosition.target;
                        mMap.clear();
                        mMap.addCircle(new CircleOptions()
                                .center(new LatLng(currentpoint.latitude, currentpoint.longitude))
                                .radius(prog)
                                .strokeColor(Color.RED)
                                .strokeWidth(1)
                                .fillColor(getResources().getColor(R.color.mapcolor)));
                        // Issues one network request per camera change; the responses update
                        // txtaddress asynchronously.
                        getAddressOnline(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    }
                });

            }




        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        RippleView btnsearch = (RippleView) findViewById(R.id.btnsearch);
        ImageButton btnrefresh = (ImageButton) findViewById(R.id.btnrefresh);
        txtaddress = (TextView) findViewById(R.id.txtAddress);
        noGps = (CardView) findViewById(R.id.noGps);
        cardViewToo = (CardView) findViewById(R.id.cardView);
        TextView txtstart = (TextView) findViewById(R.id.txtstart);
        TextView txtend = (TextView) findViewById(R.id.txtend);
        txtend.setTypeface(General.typeface);
        txtstart.setTypeface(General.typeface);


        ImageButton btnback = (ImageButton) findViewById(R.id.btnBack);
        // Stops location updates before leaving, if a tracker was ever created.
        btnback.setOnClickListener(v -> {
            if (gps != null)
                gps.stopUsingGPS();
            finish();
        });

        // Kept in a field so the refresh button and the permission result can request the map
        // again.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        seekbar = (SeekBar) findViewById(R.id.seekBar);
        // Starting values agree with the listener's formula: progress 20 × 50 = 1000 m. The
        // listener is attached afterwards, so setProgress does not trigger it here.
        prog = 1000;
        seekbar.setProgress(20);
        txtstart.setText(prog + " m" );
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // mMap is null until the map callback runs; the radius is still updated so the
                // first circle uses it.
                if (mMap != null) {
                    mMap.clear();
                }
                // For example, progress 7 gives a 350 m radius.
                prog = progress * 50;
                txtstart.setText(prog + " m");
                if (currentpoint != null) {


                    if (mMap != null)
                        mMap.addCircle(new CircleOptions()
                                .center(new LatLng(currentpoint.latitude, currentpoint.longitude))
                                .radius(prog)
                                .strokeColor(Color.RED)
                                .strokeWidth(1)
                                .fillColor(getResources().getColor(R.color.mapcolor)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Repeats the permission sequence, then requests the map again so it is re-centred on a
        // fresh fix.
        btnrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ActivityMaps.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);


                } else if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ActivityMaps.this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
                } else {
                    if (gps == null)
                        gps = new GPSTracker(getApplicationContext());
                    // Only the GPS provider is checked here, so a network-only setup also shows
                    // the settings alert and skips the map request.
                    if (!gps.IsGpsEnabled()) {
                        cardViewToo.setVisibility(View.GONE);
                        noGps.setVisibility(View.VISIBLE);
                        gps.showSettingsAlert();
                    } else {
                        cardViewToo.setVisibility(View.VISIBLE);
                        noGps.setVisibility(View.GONE);
                        mapFragment.getMapAsync(onMapReadyCallback);
                    }
                }
            }
        });

        Intent intent = getIntent();
        // Read once here and used by the search button's switch.
        preActivity = intent.getExtras().getString("preActivity");

        // If fine location is missing, only that permission is requested; coarse is requested only
        // once fine is held. The results arrive in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivityMaps.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        } else if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivityMaps.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
        } else {
            // The tracker is created with the activity as its context, unlike the other paths,
            // which pass the application context.
            gps = new GPSTracker(ActivityMaps.this);
            if (!gps.IsGpsEnabled()) {
                cardViewToo.setVisibility(View.GONE);
                noGps.setVisibility(View.VISIBLE);
                gps.showSettingsAlert();
            } else {

                cardViewToo.setVisibility(View.VISIBLE);
                noGps.setVisibility(View.GONE);
            }

            // The map is requested whether or not GPS is on, so it still shows, centred on the
            // fallback.
            mapFragment.getMapAsync(onMapReadyCallback);
        }
            // The search action is attached whatever the permission state during onCreate; it
            // waits for a centre point before doing anything.
            btnsearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    if (currentpoint != null) {
                        if (gps != null)
                            gps.stopUsingGPS();
                        // Centre and radius are published through General's static fields before
                        // the search fragment is started.
                        General.currentposition = currentpoint;
                        General.redius = prog;
                        // An unmatched value starts no search, but the activity still finishes.
                        switch (preActivity) {
                            case "pharmacy":
                                FragmentSearchIndexPharmacy.InterNetInit(getApplicationContext());
                                break;
                            case "laboratory":
                                FragmentSearchIndexLaboratory.InterNetInit(getApplicationContext());
                                break;
                            case "imaging":
                                FragmentSearchIndexImaging.InterNetInit(getApplicationContext());
                                break;
                            case "clinic":
                                FragmentSearchIndexClinic.InterNetInit(getApplicationContext());
                                break;
                            case "hospital":
                                FragmentSearchIndexHosbital.InterNetInit(getApplicationContext());
                                break;
                        }


                        finish();
                    }
                }
            });
    }


    /**
     * Both request codes share one path. On a grant, both permissions are checked again, because
     * they are requested one at a time. Only when both are held is the tracker created, the map
     * card shown and the map requested. If just one is held, nothing more happens until another
     * request completes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:
            case PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (gps == null)
                            gps = new GPSTracker(this);
                        cardViewToo.setVisibility(View.VISIBLE);
                        noGps.setVisibility(View.GONE);
                        mapFragment.getMapAsync(onMapReadyCallback);
                    }
                } else {
                    // permission denied: hide the map controls
                    noGps.setVisibility(View.VISIBLE);
                    // The map card and the no-GPS card are always toggled together, so exactly one
                    // of them is visible.
                    cardViewToo.setVisibility(View.GONE);

                }
                // Returns without handling other request codes.
                return;
            }
        }
    }

    /**
     * Reverse-geocodes with the on-device Geocoder in the default locale, asking for up to 5
     * results but reading only the first. Each address line of that result is appended, followed
     * by an Arabic comma. Returns an empty string when there are no results or an IOException
     * occurs.
     */
    public String getAddress(double lat, double lng) {
        Geocoder geocoder = new Geocoder(ActivityMaps.this, Locale.getDefault());

        String address = "";
        if (geocoder != null) {

            try {
                List<Address> addresses = geocoder.getFromLocation(lat, lng, 5);

                if (addresses.size() != 0) {


                    // The maximum line index is inclusive, hence <=; it is -1 when the result has
                    // no lines, so the loop does not run.
                    int n = addresses.get(0).getMaxAddressLineIndex();
                    for (int i = 0; i <= n; i++)
                        address = address + addresses.get(0).getAddressLine(i) + "،";


                }
            } catch (IOException e) {

            }
        }
        return address;
    }

    /**
     * Reverse-geocodes through the Google geocoding web service, asking for Persian names. The
     * placeholders in the URL are filled with the coordinates, and the request goes on the shared
     * Volley queue. The result only reaches the screen through the response listener.
     */
    public void getAddressOnline(double lat, double lng) {
        String url = "http://maps.googleapis.com/maps/api/geocode/json?latlng=[lat],[lng]&language=fa";
        // Both placeholders are replaced with String.valueOf output, so the coordinates appear in
        // plain decimal form.
        url = url.replace("[lat]", String.valueOf(lat)).replace("[lng]", String.valueOf(lng));
        /**
         request
         */

        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonobject) {
                // Only the first result is read, and each component is classified by its first
                // type alone. Fields other than street keep values from earlier lookups when a
                // response lacks that component.
                JSONArray address_components = null;
                try {
                    // Any status other than OK leaves the displayed address unchanged.
                    if (jsonobject.getString("status").equalsIgnoreCase("OK")) {
                        JSONArray results = jsonobject.getJSONArray("results");
                        // Only the first result is used.
                        JSONObject zero2 = results.getJSONObject(0);
                        address_components = zero2.getJSONArray("address_components");
                        street = "";


                        for (int i = 0; i < address_components.length(); i++) {
                            zero2 = address_components.getJSONObject(i);
                            String long_name = zero2.getString("long_name");
                            JSONArray mtypes = zero2.getJSONArray("types");
                            // For example, a component whose types are locality then political
                            // counts as a locality.
                            String Type = mtypes.getString(0);
                            if (Type.equalsIgnoreCase("locality")) {
                                City = long_name;
                            } else if (Type.equalsIgnoreCase("route")) {
                                street = long_name;
                            } else if (Type.equalsIgnoreCase("administrative_area_level_2")) {
                                County = long_name;
                            } else if (Type.equalsIgnoreCase("administrative_area_level_1")) {
                                // State
                                State = long_name;
                            } else if (Type.equalsIgnoreCase("country")) {
                                // Country
                                Country = long_name;
                            }
                        }
                        // For example, city X and route Y give "X، Y". With no route, the text
                        // ends after the comma.
                        address = City + "، " + street;
                        // Runs on Volley's response delivery, which posts to the main thread, so
                        // the view can be updated directly.
                        txtaddress.setText(address);
                    }
                } catch (
                        JSONException e) {
                }
            }

        }, new Response.ErrorListener()

        {

            // Failures are ignored, so the previous address stays on screen.
            @Override
            public void onErrorResponse(VolleyError volleyError) {


            }
        }

        );
        /**
         * Retry Policy
         */
        int socketTimeout = 6000;
        // Each attempt waits 6000 ms, with Volley's default retry count and backoff multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        /**
         * Final request
         */
        RequestManager.getRequestQueue().

                add(request);
    }
}
