/*
 * Tests ActivityMaps as opened from the location button of FragmentSearchIndexClinic. The camera
 * target and the SeekBar set the centre and radius of the map circle. The search button writes
 * them into General.currentposition and General.redius, finishes the map and shows the clinic
 * filter list. Setup logs in, starts ActivityIndex and commits the clinic fragment with commitNow,
 * so its view exists before any test clicks. When a test needs a location fix from the start,
 * deviceAt runs before openMap. Otherwise the fix and grant come later through
 * onRequestPermissionsResult.
 */
package ir.co.mimeza.drsaina.others;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.co.mimeza.drsaina.ActivityMaps;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.FragmentSearchIndexClinic;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.model.clinics;
import ir.co.mimeza.drsaina.struct.structClinic;
import standin.State;

import static ir.co.mimeza.drsaina.DataBase.DbContext.newSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map screen the clinic list opens: a centre point and a radius for the nearby search. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMapsTest {

    /**
     * Kept so tests can read the clinic fragment's view after the map screen has finished.
     */
    private FragmentSearchIndexClinic clinics;
    private ActivityIndex home;

    @Before
    public void openClinicList() {
        TestSupport.backend();
        TestSupport.login("مریم احمدی", "9121234567");
        home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        clinics = new FragmentSearchIndexClinic();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, clinics).commitNow();
    }

    /** The location permissions granted and a GPS fix at the given point. */
    private static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private ActivityMaps openMap() {
        clinics.getView().findViewById(R.id.imgLocation).performClick();
        ActivityMaps map = TestSupport.next(home, ActivityMaps.class);
        // Moves the clock on 100 ms so that work posted while the map screen starts can run before
        // the test reads it.
        TestSupport.idleFor(100);
        return map;
    }

    private static GoogleMap mapOf(ActivityMaps screen) {
        // getMapAsync hands the map to a callback, so this one-element array carries it out of the
        // lambda. The short idle lets the callback run, and null is returned if it has not.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestSupport.idleFor(10);
        return map[0];
    }

    @Test
    public void pickedPointAndRadiusGoToTheClinicSearch() {
        deviceAt(35.70, 51.40);
        ActivityMaps screen = openMap();
        GoogleMap map = mapOf(screen);
        assertEquals(35.70, map.getCameraPosition().target.latitude, 1e-9);

        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(40);
        // Progress 40 is expected to give a 2000 m radius, shown both in the label and on the
        // first map circle.
        assertEquals("2000 m", ((TextView) screen.findViewById(R.id.txtstart)).getText().toString());
        assertEquals(2000, map.getCircles().get(0).getRadius(), 0);

        // Moving the camera must move the circle's centre. That centre, not the device fix, is
        // what the search then sends: 35.75 and 51.41, not 35.70 and 51.40.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(35.75, 51.41)));
        TestSupport.idleFor(10);
        assertEquals(35.75, map.getCircles().get(0).getCenter().latitude, 1e-9);

        screen.findViewById(R.id.btnsearch).performClick();
        assertEquals(35.75, General.currentposition.latitude, 1e-9);
        assertEquals(51.41, General.currentposition.longitude, 1e-9);
        assertEquals(2000, General.redius);
        assertTrue(screen.isFinishing());
        assertEquals(View.VISIBLE, clinics.getView().findViewById(R.id.filterlist).getVisibility());
    }

    @Test
    public void withoutLocationPermissionTheMapControlsStayHidden() {
        ActivityMaps screen = openMap();
        // Request code 99 with result -1, the denied value, stands for a refused location
        // permission. The screen then shows the no-GPS view, hides the control card and the search
        // button does not finish the screen.
        screen.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noGps).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cardView).getVisibility());
        screen.findViewById(R.id.btnsearch).performClick();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void searchWorksOnceThePermissionIsGrantedOnTheMap() {
        ActivityMaps screen = openMap();
        // The fix is set only after the map has opened, so the position used by the search can
        // only come from handling the grant that follows.
        deviceAt(35.70, 51.40);
        screen.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.idleFor(10);
        screen.findViewById(R.id.btnsearch).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(35.70, General.currentposition.latitude, 1e-9);
    }

    @Test
    public void failedNearbySearchOffersTheRetry() {
        deviceAt(35.70, 51.40);
        // The nearby-search request is made to fail before the map opens. The search sent from the
        // map then fails, and the clinic list shows its retry row and hides the list.
        State.failNext("GetNearPointOfCenterProcedure.aspx");
        ActivityMaps screen = openMap();
        screen.findViewById(R.id.btnsearch).performClick();
        View retry = clinics.getView().findViewById(R.id.LinearLayout_internetTry);
        TestSupport.waitFor("retry offered", () -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, clinics.getView().findViewById(R.id.listViewClinic).getVisibility());
    }

    @Test
    public void textTypedWhileAPageLoadsListsTheRowsOfTheNewText() {
        // With no current position, two local clinic rows are inserted whose captions share their
        // first letter. Only the second typed text separates them.
        General.currentposition = null;
        for (String caption : new String[]{"درمانگاه مهر", "درمانگاه مریم"}) {
            clinics row = new clinics();
            row.setClinicCaption(caption);
            row.setClinicAddress("خیابان آزادی");
            row.setClinicProvince(General.provinceSelectedId);
            newSession().getClinicsDao().insert(row);
        }
        EditText search = clinics.getView().findViewById(R.id.ClinicFullName);
        // Two edits follow each other at once, so the result for the first text may still be
        // pending. Only the one row matching the second text must remain.
        search.setText("م");
        search.setText("مه");
        TestSupport.waitFor("rows of the new text", () -> FragmentSearchIndexClinic.ClinicObjectsAdapter.getCount() == 1);
        assertEquals("درمانگاه مهر", ((structClinic) FragmentSearchIndexClinic.ClinicObjectsAdapter.getItem(0)).caption);
    }
}
