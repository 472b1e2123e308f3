/*
 * Tests the profile screens that read one row from the local database by id. Each test inserts an
 * entity through a newSession() DAO, with phone rows linked by the id insert returned. It opens
 * the screen with open and compares the texts TestSupport.texts collects against the inserted
 * values. starToggles taps the favourite star twice and reads the row back after each tap to see
 * its chose flag turn on, then off. The last test stars a clinic, lists it in FragmentSearchChose
 * and opens its profile from there.
 */
package ir.co.mimeza.drsaina.others;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import ir.co.mimeza.drsaina.ActivityProfileCenterExperimentation;
import ir.co.mimeza.drsaina.ActivityProfileCenterImaging;
import ir.co.mimeza.drsaina.ActivityProfileCenterLaboratory;
import ir.co.mimeza.drsaina.ActivityProfileClinic;
import ir.co.mimeza.drsaina.ActivityProfileDoctor;
import ir.co.mimeza.drsaina.ActivityProfileDrug;
import ir.co.mimeza.drsaina.ActivityProfileHospital;
import ir.co.mimeza.drsaina.ActivityProfileHospitalBase;
import ir.co.mimeza.drsaina.ActivityProfilePharmacy;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.FragmentSearchChose;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.model.*;

import static ir.co.mimeza.drsaina.DataBase.DbContext.newSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profiles that read the local database: each shows its row and phones and toggles its favourite mark. */
@RunWith(RobolectricTestRunner.class)
public class LocalProfilesTest {

    /** Starts the profile as the search lists do: the row id in the long "id" extra. */
    private static <T extends Activity> T open(Class<T> screen, long id) {
        // The id is put as a long. The last test reads it back with getLongExtra, which would
        // return its default for an int stored under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the list's rows, as the list would draw them. */
    private static String rows(Activity screen, int listId) {
        return rows((ListView) screen.findViewById(listId));
    }

    /**
     * getView is called with no recycled view, so every row is built afresh and can be read
     * without laying the ListView out. The row texts are appended with nothing between them, which
     * suits the contains checks.
     */
    private static String rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++)
            out.append(TestSupport.texts(adapter.getView(i, null, list)));
        return out.toString();
    }

    /** The star adds the row to the favourites, a second tap takes it out again. */
    private static void starToggles(Activity screen, Supplier<Boolean> chose) {
        View star = screen.findViewById(R.id.imgbChose);
        // The star has the same view id on every profile. The supplier reads the row back from the
        // database after each tap, so it sees what the click stored.
        star.performClick();
        assertTrue(chose.get());
        star.performClick();
        assertFalse(chose.get());
    }

    @Test
    public void clinicShowsItsRowAndPhones() {
        clinics row = new clinics();
        row.setClinicGuid("cl-1");
        row.setClinicCaption("درمانگاه شفا");
        row.setClinicAddress("خیابان آزادی");
        // The stored services use "--" and "-" as separators. The screen is expected to show each
        // service on its own line, as the check below looks for three newline-separated lines.
        row.setClinicService("قلب--داخلی-اطفال");
        long id = newSession().getClinicsDao().insert(row);
        // The phone row carries the clinic's new id, which ties it to the profile opened below.
        newSession().getClinicPhoneDao().insert(new clinicPhone(null, id, "02144556677"));

        ActivityProfileClinic screen = open(ActivityProfileClinic.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("درمانگاه شفا") && shown.contains("خیابان آزادی") && shown.contains("قلب\nداخلی\nاطفال"));
        assertTrue(rows(screen, R.id.listViewPhoneNumber).contains("02144556677"));
        starToggles(screen, () -> newSession().getClinicsDao().load(id).getChose());
    }

    @Test
    public void hospitalShowsItsRowAndPhones() {
        hospitals row = new hospitals();
        row.setHospitalGuid("hs-1");
        row.setHospitalCaption("بیمارستان صالحی");
        row.setHospitalAddress("میدان انقلاب");
        row.setHospitalBedCount(120);
        // The comment holds the literal text "null", and its block is expected to be hidden, as
        // the assertion below checks.
        row.setHospitalComment("null");
        long id = newSession().getHospitalsDao().insert(row);
        newSession().getHospitalsphoneDao().insert(new hospitalsphone(null, id, "02166112233"));

        ActivityProfileHospital screen = open(ActivityProfileHospital.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        // The bed count is matched with the exact spacing before its unit.
        assertTrue(shown, shown.contains("بیمارستان صالحی") && shown.contains("120  تخت"));
        assertEquals(View.GONE, screen.findViewById(R.id.txtHospitalCommentLayer).getVisibility());
        assertTrue(rows(screen, R.id.listViewPhoneNumber).contains("02166112233"));
        starToggles(screen, () -> newSession().getHospitalsDao().load(id).getChose());
    }

    @Test
    public void hospitalBaseShowsItsRowAndPhones() {
        hospitalsbase row = new hospitalsbase();
        row.setHospitalBaseGuid("hb-1");
        row.setHospitalBaseCaption("مهر");
        row.setHospitalBaseAddress("خیابان ولیعصر");
        long id = newSession().getHospitalsbaseDao().insert(row);
        newSession().getHospitalsBasePhoneDao().insert(new hospitalsBasePhone(null, id, "02188990011"));

        ActivityProfileHospitalBase screen = open(ActivityProfileHospitalBase.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        // The profile is expected to show a prefix word before the stored caption, so the check
        // looks for the combined text rather than the caption alone.
        assertTrue(shown, shown.contains("درمانگاه مهر") && shown.contains("خیابان ولیعصر"));
        assertTrue(rows(screen, R.id.listViewPhoneNumber).contains("02188990011"));
        starToggles(screen, () -> newSession().getHospitalsbaseDao().load(id).getChose());
    }

    @Test
    public void hospitalBaseHidesSectionsStoredAsNull() {
        hospitalsbase row = new hospitalsbase();
        row.setHospitalBaseGuid("hb-2");
        row.setHospitalBaseCaption("امید");
        // Both sections hold the literal text "null", and both section layers are expected to be
        // gone.
        row.setHospitalBaseAdditional("null");
        row.setHospitalBaseServicest("null");
        long id = newSession().getHospitalsbaseDao().insert(row);

        ActivityProfileHospitalBase screen = open(ActivityProfileHospitalBase.class, id);
        assertEquals(View.GONE, screen.findViewById(R.id.txtHospitalBaseAdditionalLayer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.txtHospitalBaseServicesLayer).getVisibility());
    }

    @Test
    public void pharmacyShowsItsRowAndPhones() {
        pharmacy row = new pharmacy();
        row.setPharmacyGuid("ph-1");
        row.setPharmacyCaption("داروخانه سینا");
        row.setPharmacyAddress("خیابان شریعتی");
        long id = newSession().getPharmacyDao().insert(row);
        newSession().getPharmacyPhoneDao().insert(new pharmacyPhone(null, id, "02122334455"));

        ActivityProfilePharmacy screen = open(ActivityProfilePharmacy.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("داروخانه سینا") && shown.contains("خیابان شریعتی"));
        assertTrue(rows(screen, R.id.listViewPhoneNumber).contains("02122334455"));
        starToggles(screen, () -> newSession().getPharmacyDao().load(id).getChose());
    }

    @Test
    public void imagingCentreShowsItsRowAndPhones() {
        imagingCenters row = new imagingCenters();
        row.setImagingCenterGuid("im-1");
        row.setImagingCenterCaption("تصویربرداری پارس");
        row.setImagingCenterAddress("خیابان کارگر");
        long id = newSession().getImagingCentersDao().insert(row);
        newSession().getImagingCentersPhoneDao().insert(new imagingCentersPhone(null, id, "02177665544"));

        ActivityProfileCenterImaging screen = open(ActivityProfileCenterImaging.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("تصویربرداری پارس") && shown.contains("خیابان کارگر"));
        assertTrue(rows(screen, R.id.listViewPhoneNumber).contains("02177665544"));
        starToggles(screen, () -> newSession().getImagingCentersDao().load(id).getChose());
    }

    @Test
    public void laboratoryShowsItsRowAndPhones() {
        laboratories row = new laboratories();
        row.setLaboratoryGuid("lb-1");
        row.setLaboratoryCaption("آزمایشگاه نور");
        row.setLaboratoryAddress("خیابان فاطمی");
        long id = newSession().getLaboratoriesDao().insert(row);
        newSession().getLaboratoriesPhoneDao().insert(new laboratoriesPhone(null, id, "02133221100"));

        ActivityProfileCenterLaboratory screen = open(ActivityProfileCenterLaboratory.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("آزمایشگاه نور") && shown.contains("خیابان فاطمی"));
        assertTrue(rows(screen, R.id.listViewPhoneNumber).contains("02133221100"));
        starToggles(screen, () -> newSession().getLaboratoriesDao().load(id).getChose());
    }

    @Test
    public void experimentationShowsItsRow() {
        experimentations row = new experimentations();
        row.setExperimentationsGuid("ex-1");
        row.setExperimentationCaption("قند خون");
        row.setExperimentationComment("ناشتا اندازه گیری شود");
        long id = newSession().getExperimentationsDao().insert(row);

        ActivityProfileCenterExperimentation screen = open(ActivityProfileCenterExperimentation.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        // The caption is matched after a label and two spaces. The comment is matched as stored.
        assertTrue(shown, shown.contains("درباره :  قند خون") && shown.contains("ناشتا اندازه گیری شود"));
        starToggles(screen, () -> newSession().getExperimentationsDao().load(id).getChose());
    }

    @Test
    public void doctorShowsItsOfficesAndTheirPhones() {
        doctors row = new doctors();
        row.setDocGId("dr-1");
        row.setDocFullName("علی رضایی");
        row.setDocSpecialityId(-1);
        row.setDocAboveSpecialId(-1);
        long id = newSession().getDoctorsDao().insert(row);
        doctorsMatabs office = new doctorsMatabs();
        office.setMatabsGId("mt-1");
        // Rows are linked on two levels: the office to the doctor by the doctor's new id, and its
        // phone to the office by the id the office insert returned.
        office.setDocterID(id);
        office.setMatabAddress("خیابان مطهری پلاک ۱۰");
        long officeId = newSession().getDoctorsMatabsDao().insert(office);
        newSession().getDoctorsMatabsPhoneDao().insert(new doctorsMatabsPhone(null, officeId, "02188776655"));

        ActivityProfileDoctor screen = open(ActivityProfileDoctor.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        // The name is expected with a title word in front of it.
        assertTrue(shown, shown.contains("دکتر علی رضایی"));
        ListView offices = screen.findViewById(R.id.listViewMatabs);
        // The first office row is built directly from the adapter. Its nested phone ListView is
        // then read the same way as a top-level list.
        View officeRow = offices.getAdapter().getView(0, null, offices);
        assertTrue(TestSupport.texts(officeRow).contains("خیابان مطهری پلاک ۱۰"));
        assertTrue(rows((ListView) officeRow.findViewById(R.id.listViewPhoneNumber)).contains("02188776655"));
        starToggles(screen, () -> newSession().getDoctorsDao().load(id).getChose());
    }

    @Test
    public void drugShowsItsRowAndHidesEmptySections() {
        drug row = new drug();
        row.setDrugGuid("dsh-1");
        row.setDrugCaption("استامینوفن");
        row.setDrugName("Acetaminophen");
        row.setDrugSideeffects("تهوع");
        long id = newSession().getDrugDao().insert(row);

        ActivityProfileDrug screen = open(ActivityProfileDrug.class, id);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        // Caption and name are expected on two lines of one text. The styles section was left
        // unset and must be hidden.
        assertTrue(shown, shown.contains("استامینوفن\nAcetaminophen") && shown.contains("تهوع"));
        assertEquals(View.GONE, screen.findViewById(R.id.txtDrugStylesLayer).getVisibility());
        // A freshly inserted drug row starts with its favourite flag false, so the toggle below
        // starts from a known state.
        assertFalse(newSession().getDrugDao().load(id).getChose());
        starToggles(screen, () -> newSession().getDrugDao().load(id).getChose());
    }

    @Test
    public void starredClinicIsListedInTheFavouritesAndOpensFromThere() {
        TestSupport.login("مریم احمدی", "9121234567");
        clinics row = new clinics();
        row.setClinicGuid("cl-2");
        row.setClinicCaption("درمانگاه امید");
        row.setClinicAddress("خیابان انقلاب");
        long id = newSession().getClinicsDao().insert(row);
        // The profile is opened only to tap its star once, which leaves the clinic starred for the
        // favourites list.
        open(ActivityProfileClinic.class, id).findViewById(R.id.imgbChose).performClick();

        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        FragmentSearchChose favourites = new FragmentSearchChose();
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, favourites).commitNow();
        ListView list = favourites.getView().findViewById(R.id.listViewChose);
        // The favourites list may not be filled at once, so the test waits until exactly one row
        // is listed.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(rows(list).contains("درمانگاه امید"));
        // Tapping the row's inner layout must start ActivityProfileClinic with the same long id
        // the clinic was inserted under.
        list.getAdapter().getView(0, null, list).findViewById(R.id.remedialChoseRow).performClick();
        assertEquals(id, TestSupport.next(home, ActivityProfileClinic.class).getIntent().getLongExtra("id", 0));
    }
}
