/*
 * Shows one doctor's office on a map. onCreate reads the serialized structDoctor from the "doctor"
 * extra, puts its caption and address into the two text views, and then asks the map fragment for
 * its map. The map arrives later in onMapReady, which places a marker at the doctor's point and
 * centres the camera on it. The doctor field is the state both callbacks share, so it must be set
 * before getMapAsync is called.
 */
package ir.co.mimeza.drsaina;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.co.mimeza.drsaina.Base.BaseFragmentActivity;
import ir.co.mimeza.drsaina.struct.structDoctor;

/**
 * Shows a doctor's office on the map: the point ("lat,lng"), name and address of the structDoctor
 * that the booking search list passes as the "doctor" extra.
 */
public class ActivityMapDoctor extends BaseFragmentActivity implements OnMapReadyCallback {
    private structDoctor doctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_doctor);
        // The extra must be present; without it doctor is null and the setText calls below throw.
        doctor = (structDoctor) getIntent().getSerializableExtra("doctor");
        TextView txtCaption = (TextView) findViewById(R.id.txtCentralCaption);
        TextView txtAddress = (TextView) findViewById(R.id.txtAddress);
        txtCaption.setText(doctor.caption);
        txtAddress.setText(doctor.drMatabAddress);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, not inside this call, once the map is ready.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // point is expected as "lat,lng" with at least two parts. For example, "35.7, 51.4" splits
        // into "35.7" and " 51.4", and trimming lets both parse, giving latitude 35.7 and
        // longitude 51.4.
        String[] point = doctor.point.split(",");
        LatLng office = new LatLng(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()));
        googleMap.addMarker(new MarkerOptions().position(office).title(doctor.caption));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(office, 15f));
    }
}
