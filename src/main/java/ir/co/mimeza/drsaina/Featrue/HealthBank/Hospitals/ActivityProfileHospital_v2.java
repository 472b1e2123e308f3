/*
 * Shows one hospital's profile screen: a map fragment with a fixed marker, and an image that is
 * loaded once a detail request to the server answers. onCreate inflates the layout, asks the map
 * fragment for its map asynchronously and starts loadData right away, so the map callback and the
 * network reply can arrive in either order. The hospital GUID comes from the launching intent and
 * is sent as the hg field of a POST.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Hospitals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Base.BaseFragmentActivity;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.struct.structHospitalInfo;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.util.HashMap;
import java.util.Map;

public class ActivityProfileHospital_v2 extends BaseFragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    /**
     * True while a detail request is in flight. loadData checks it and sets it, and both Volley
     * callbacks reset it, so repeated calls send only one request.
     */
    public boolean request = false;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_hospital_v2);
        imageView = (ImageView) findViewById(R.id.image);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        loadData();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The marker position and title are constants in this method and are not read from the
        // intent.
        LatLng hospitalLocation = new LatLng(35.7117436,51.4203839);
        mMap.addMarker(new MarkerOptions().position(hospitalLocation).title("بیمارستان سینا"));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(hospitalLocation));
        // Equal minimum and maximum preferences pin the zoom at 16.88, so zoom gestures cannot
        // change the scale.
        mMap.setMinZoomPreference(16.88f);
        mMap.setMaxZoomPreference(16.88f);
    }
    public void  loadData(){
        if (!request) {
            request = true;
            String url = "https://www.medportal.example/Modules/HealthDatabase/Mobile/GetCenterHospitalDetails.aspx";
            Map<String, String> params = new HashMap<>();
            Intent intentHospitalGuid = getIntent();
            // With no extras, params stays empty and the POST carries no hg field. With extras, hg
            // holds the HospitalGuid string extra.
            Bundle parameter = intentHospitalGuid.getExtras();
            if (parameter != null) {
                params.put("hg", intentHospitalGuid.getStringExtra("HospitalGuid"));
            }
            SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST,
                    params,
                    url,
                    response -> {
                        Gson gson = new Gson();
                        // Gson maps the response's JSON text onto structHospitalInfo by field
                        // name.
                        structHospitalInfo structHospitalInfo = gson.fromJson(response.toString(), structHospitalInfo.class);
                        Picasso.get().load("https://www.medportal.example/Upload/Image/1396/11/Orginal/830424fc38e14dc695c2c6ce6f2f7570..jpg").into(imageView);
                        request = false;
                    },
                    error -> {
                        request = false;
                    });
            // The per-attempt timeout is in milliseconds, so 9990000 ms is about 2.8 hours.
            // Volley's default retry count and backoff multiplier are kept.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    9990000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestManager.getRequestQueue().add(jsObjRequest);
        }

    }
}
