/*
 * Shows one list of records from nine local database tables (clinics, drug, experimentations,
 * hospitals, imagingCenters, laboratories, pharmacy, sikness, herbal): either the rows flagged as
 * chosen, or the rows that match a search text. onCreateView builds a fresh adapter in a static
 * field and calls ListDataBound. ListDataBound starts a FetchData task, which queries each table
 * off the UI thread and maps every row to a structChose tagged with its category. responseListener
 * then appends that list on the UI thread. The static adapter and noData panel are shared by all
 * instances, so fetch delivery and teardown both check that the adapter in hand is still the
 * current one. Tapping an item opens the profile activity for its category tag.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Skins.ActivityProfileSikness;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.AdapterChose;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterChose;
import ir.co.mimeza.drsaina.model.clinics;
import ir.co.mimeza.drsaina.model.clinicsDao;
import ir.co.mimeza.drsaina.model.drug;
import ir.co.mimeza.drsaina.model.drugDao;
import ir.co.mimeza.drsaina.model.experimentations;
import ir.co.mimeza.drsaina.model.experimentationsDao;
import ir.co.mimeza.drsaina.model.herbal;
import ir.co.mimeza.drsaina.model.herbalDao;
import ir.co.mimeza.drsaina.model.hospitals;
import ir.co.mimeza.drsaina.model.hospitalsDao;
import ir.co.mimeza.drsaina.model.imagingCenters;
import ir.co.mimeza.drsaina.model.imagingCentersDao;
import ir.co.mimeza.drsaina.model.laboratories;
import ir.co.mimeza.drsaina.model.laboratoriesDao;
import ir.co.mimeza.drsaina.model.pharmacy;
import ir.co.mimeza.drsaina.model.pharmacyDao;
import ir.co.mimeza.drsaina.model.sikness;
import ir.co.mimeza.drsaina.model.siknessDao;
import ir.co.mimeza.drsaina.struct.structChose;
import ir.co.mimeza.drsaina.struct.structHospital;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link Fragment} listing chosen (or searched) items of all categories.
 * An attached activity may implement the
 * {@link FragmentSearchChose.OnFragmentInteractionListener} interface
 * to receive interaction events.
 */
public class FragmentSearchChose extends Fragment {
    /**
     * Static, so every instance of this fragment shares one adapter. A fetch delivers its rows
     * only if this field still holds the adapter that was current when the fetch started.
     */
    public static ArrayAdapter ChoseObjectsAdapter;
    private ListView listViewChose;
    /**
     * Static like the adapter, so responseListener reaches the panel of whichever view was created
     * last. It is hidden in onCreateView, shown only when a fetch returns no rows, and set to null
     * together with the adapter in onDestroyView.
     */
    public static LinearLayout noData;
    private ProgressBar listProgress;
    private OnFragmentInteractionListener mListener;
    private ViewGroup layout;
    /**
     * Runs on the UI thread, called from FetchData.onPostExecute only after the adapter check
     * passes. It appends rows and never replaces them, so a second ListDataBound call adds its
     * results after those already shown.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structChose> responseItems) {
            ChoseObjectsAdapter.addAll(responseItems);
            ChoseObjectsAdapter.notifyDataSetChanged();
            // An empty result shows the no-data panel. A non-empty one leaves the panel in its
            // current state; only onCreateView hides it.
            if (responseItems.isEmpty()) {
                noData.setVisibility(View.VISIBLE);
            }
        }
    };

    public FragmentSearchChose() {
        // Required empty public constructor
    }

    /**
     * Factory method for this fragment; the parameters are not used.
     *
     * @return A new instance of fragment FragmentSearchChose.
     */
    public static FragmentSearchChose newInstance(String param1, String param2) {
        FragmentSearchChose fragment = new FragmentSearchChose();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_chose, container, false);
        // Each call inflates a new layout, so the list view and panel references are replaced
        // every time the view is recreated.
        listViewChose = (ListView) layout.findViewById(R.id.listViewChose);
        noData = (LinearLayout) layout.findViewById(R.id.noData);
        noData.setVisibility(View.GONE);
        // Empties the adapter left by an earlier view or instance before the field is replaced. A
        // list still bound to that old adapter goes blank instead of showing stale rows.
        if (ChoseObjectsAdapter != null) {
            ChoseObjectsAdapter.clear();
        }
        ArrayList<structChose> ChoseObjects = new ArrayList<>();
        // Assigning a new adapter here makes any FetchData started against the previous adapter
        // fail its identity check in onPostExecute, so late results from an old view are dropped.
        ChoseObjectsAdapter = new AdapterChose(getContext(), ChoseObjects, new IAdapterChose() {
            @Override
            public void onItemClick(Object object) {
                Intent intent = null;
                structChose item = (structChose) object;
                // The ChoseType strings must match exactly the tags that doInBackground assigns.
                // For example, a row tagged "imagingCenters" opens ActivityProfileCenterImaging. A
                // tag with no case leaves intent null.
                switch (item.ChoseType) {
                    case "clinic":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfileClinic.class);
                        break;
                    case "drug":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfileDrug.class);
                        break;
                    case "experimentations":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfileCenterExperimentation.class);
                        break;
                    case "hospitals":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfileHospital.class);
                        break;
                    case "imagingCenters":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfileCenterImaging.class);
                        break;
                    case "laboratories":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfileCenterLaboratory.class);
                        break;
                    case "pharmacy":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfilePharmacy.class);
                        break;
                    case "sikness":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfileSikness.class);
                        break;

                    case "herbal":
                        intent = new Intent(FragmentSearchChose.this.getActivity(), ActivityProfileHerbal.class);
                        break;
                }
                // With an unmatched tag, the tap does nothing. Otherwise the row's database id
                // goes to the profile activity under the extra key "id".
                if (intent != null) {
                    intent.putExtra("id", item.rowId);
                    startActivity(intent);
                }

            }

        });
        // Binding happens before the fetch starts, so rows delivered later appear through the
        // adapter without any further setup of the list view.
        listViewChose.setAdapter(ChoseObjectsAdapter);

        ChoseObjectsAdapter.notifyDataSetChanged();
        // An empty search selects the chosen-flag mode in every table query, so the first screen
        // lists the user's chosen items from all categories.
        ListDataBound("");
        // Runs on the whole inflated layout, so it covers the list view and the no-data panel
        // found above.
        HellperUI.ChangFonts(layout);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields are cleared only if this fragment's list still shows the current
        // adapter. If another instance has since created its own adapter, that instance's adapter
        // and panel stay in place.
        if (listViewChose != null && ChoseObjectsAdapter == listViewChose.getAdapter()) {
            // Once this is null, any fetch still running sees a mismatch in onPostExecute and
            // drops its rows instead of touching a destroyed view.
            ChoseObjectsAdapter = null;
            noData = null;
        }
    }

    @NonNull
    public String ListDataBound(String inputSearch) {
        // The current row count is read from the static adapter, so this method must run between
        // onCreateView and onDestroyView, while the field is non-null. The count is passed to
        // FetchData, whose constructor does not store it.
        int startIndex = ChoseObjectsAdapter.getCount();
        // Returns right after scheduling; the rows arrive later through responseListener. The
        // returned string is always empty.
        new FetchData(startIndex, inputSearch, responseListener).execute();
        return "";
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host context implements the interface. Otherwise it
        // stays null and onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference at detach means onButtonPressed cannot reach an activity that no
        // longer hosts this fragment.
        mListener = null;
    }

    /**
     * Implemented by an activity that wants to receive interaction
     * events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The single callback through which FetchData hands its finished list back to the fragment.
     */
    public interface ResponseListener {
        void onResponse(ArrayList<structChose> responseItems);
    }

    /**
     * Queries all nine tables in a fixed order in doInBackground. The adapter list therefore
     * always shows clinics first and herbal last, and each category keeps its own internal order.
     */
    private class FetchData extends AsyncTask<String, Void, ArrayList<structChose>> {
        private String inputSearch = "";
        private ResponseListener responseListener;
        /**
         * Snapshot of the static adapter taken when the task is created. It lets onPostExecute
         * tell whether the view this fetch was started for still exists.
         */
        private ArrayAdapter adapter;

        public FetchData(int startInex, String inputSearch, ResponseListener listener) {
            this.inputSearch = inputSearch;
            this.responseListener = listener;
            this.adapter = ChoseObjectsAdapter;
        }

        @Override
        protected void onPostExecute(ArrayList<structChose> newItems) {
            // Two fetches started under the same adapter both deliver, and their rows are appended
            // one after the other.
            if (adapter != null && adapter == ChoseObjectsAdapter) {
                responseListener.onResponse(newItems);
            }
        }

        @Override
        protected ArrayList<structChose> doInBackground(String... strings) {
            // One list collects the rows of every category, and it is returned whole, so nothing
            // is shown until all nine queries finish.
            ArrayList<structChose> ChoseObjects = new ArrayList<>();
            clinicsDao clinicTable = DbContext.newSession().getClinicsDao();
            // normalize Arabic yeh and kaf to their Persian forms
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            QueryBuilder qb = clinicTable.queryBuilder();
            // The blank check runs after normalising and trimming. A search made only of spaces
            // therefore falls back to listing the chosen rows.
            if (!inputSearch.equals("")) {
                // In search mode a clinic must contain the text in its caption or address and must
                // also belong to General.provinceSelectedId. The hospitals, imagingCenters,
                // laboratories and pharmacy queries apply the same province condition; the drug,
                // experimentations, sikness and herbal queries do not.
                qb.where(qb.and(qb.or(clinicsDao.Properties.ClinicCaption.like("%" + inputSearch + "%"), clinicsDao.Properties.ClinicAddress.like("%" + inputSearch + "%")), clinicsDao.Properties.ClinicProvince.eq(General.provinceSelectedId))).build();
            } else {
                // In chosen mode only the Chose flag is tested. Chosen clinics from every province
                // are listed, whatever province is selected.
                qb.where(clinicsDao.Properties.Chose.eq(true)).build();
            }
            // The order is applied after the where clause, so clinics are sorted by caption in
            // both modes.
            List clinicRows = qb.orderAsc(clinicsDao.Properties.ClinicCaption).list();
            Iterator<clinics> clinicsIterator = clinicRows.iterator();
            while (clinicsIterator.hasNext()) {
                if (clinicsIterator.hasNext()) {
                    clinics row = clinicsIterator.next();
                    structChose item = new structChose();
                    item.ChoseGId = row.getClinicGuid();
                    item.caption = row.getClinicCaption();
                    item.rowId = row.getId();
                    item.summary = row.getClinicAddress();
                    item.ChoseType = "clinic";
                    // Addresses longer than 40 characters are cut. For example, a 55-character
                    // address becomes its first 39 characters plus " ...", which is 43 characters
                    // in all. A 40-character address is kept whole.
                    if (item.summary.length() > 40) {
                        item.summary = item.summary.substring(0, 39) + " ...";
                    }
                    ChoseObjects.add(item);
                }
            }

            // Each category opens its own session through DbContext.newSession, and its query
            // builder is assigned to the shared qb variable.
            drugDao drugTable = DbContext.newSession().getDrugDao();
            qb = drugTable.queryBuilder();
            // Applying the replacement again leaves the already normalised text unchanged, so
            // every table is searched with the same string.
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            if (!inputSearch.equals("")) {
                // Drugs match on caption or name in any province. The drug name becomes the
                // summary shown under the caption, and it is not shortened.
                qb.where(qb.or(drugDao.Properties.DrugCaption.like("%" + inputSearch + "%"), drugDao.Properties.DrugName.like("%" + inputSearch + "%"))).orderAsc(drugDao.Properties.DrugCaption).build();
            } else {
                qb.where(drugDao.Properties.Chose.eq(true)).orderAsc(drugDao.Properties.DrugCaption).build();
            }


            // Each drug row's Guid, caption, id and name are mapped into the item, like clinics,
            // which also carry a Guid.
            Iterator<drug> drugIterator = qb.list().iterator();
            while (drugIterator.hasNext()) {
                if (drugIterator.hasNext()) {
                    drug row = drugIterator.next();
                    structChose item = new structChose();
                    item.ChoseGId = row.getDrugGuid();
                    item.caption = row.getDrugCaption();
                    item.rowId = row.getId();
                    item.summary = row.getDrugName();
                    item.ChoseType = "drug";
                    ChoseObjects.add(item);
                }
            }
            experimentationsDao experimentationTable = DbContext.newSession().getExperimentationsDao();
            qb = experimentationTable.queryBuilder();
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            if (!inputSearch.equals("")) {
                // Experimentations match on caption, comment or summary. No order is set in either
                // mode, so rows come in the database's order. The items carry only a caption and
                // an id, with no summary.
                qb.where(qb.or(experimentationsDao.Properties.ExperimentationCaption.like("%" + inputSearch + "%"), experimentationsDao.Properties.ExperimentationComment.like("%" + inputSearch + "%"), experimentationsDao.Properties.ExperimentationSummary.like("%" + inputSearch + "%"))).build();
            } else {
                qb.where(experimentationsDao.Properties.Chose.eq(true)).build();
            }
            Iterator<experimentations> experimentationsIterator = qb.list().iterator();
            while (experimentationsIterator.hasNext()) {
                if (experimentationsIterator.hasNext()) {
                    experimentations row = experimentationsIterator.next();
                    structChose item = new structChose();
                    item.caption = row.getExperimentationCaption();
                    item.rowId = row.getId();
                    item.ChoseType = "experimentations";
                    ChoseObjects.add(item);
                }
            }

            // hospitalObjects is declared, cleared and never filled, so hospital rows go only into
            // ChoseObjects.
            hospitalsDao hDao = DbContext.newSession().getHospitalsDao();
            ArrayList<structHospital> hospitalObjects = new ArrayList<>();
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            qb = hDao.queryBuilder();
            if (!inputSearch.equals("")) {
                // Hospitals have no order in either mode, and their addresses are shown without
                // the 40-character cut used for clinics and other centres.
                qb.where(qb.and(qb.or(hospitalsDao.Properties.HospitalCaption.like("%" + inputSearch + "%"), hospitalsDao.Properties.HospitalAddress.like("%" + inputSearch + "%")), hospitalsDao.Properties.HospitalProvince.eq(General.provinceSelectedId))).build();
            } else {
                qb.where(hospitalsDao.Properties.Chose.eq(true)).build();
            }
            List rows = qb.list();

            hospitalObjects.clear();

            Iterator<hospitals> hospitalsIterator = rows.iterator();
            while (hospitalsIterator.hasNext()) {
                if (hospitalsIterator.hasNext()) {
                    hospitals row = hospitalsIterator.next();
                    structChose item = new structChose();
                    item.caption = row.getHospitalCaption();
                    item.rowId = row.getId();
                    item.summary = row.getHospitalAddress();
                    item.ChoseType = "hospitals";
                    ChoseObjects.add(item);
                }
            }
            imagingCentersDao imagingCenterTable = DbContext.newSession().getImagingCentersDao();
            qb = imagingCenterTable.queryBuilder();
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            if (!inputSearch.equals("")) {
                // Imaging centres are sorted by caption in both modes, and their address summaries
                // are cut at 40 characters like clinic addresses.
                qb.where(qb.and(qb.or(imagingCentersDao.Properties.ImagingCenterCaption.like("%" + inputSearch + "%"), imagingCentersDao.Properties.ImagingCenterAddress.like("%" + inputSearch + "%")), imagingCentersDao.Properties.ImagingCenterProvince.eq(General.provinceSelectedId))).orderAsc(imagingCentersDao.Properties.ImagingCenterCaption).build();
            } else {
                qb.where(imagingCentersDao.Properties.Chose.eq(true)).orderAsc(imagingCentersDao.Properties.ImagingCenterCaption).build();
            }

            Iterator<imagingCenters> imagingCentersIterator = qb.list().iterator();
            while (imagingCentersIterator.hasNext()) {
                if (imagingCentersIterator.hasNext()) {
                    imagingCenters row = imagingCentersIterator.next();
                    structChose item = new structChose();
                    item.caption = row.getImagingCenterCaption();
                    item.rowId = row.getId();
                    item.summary = row.getImagingCenterAddress();
                    if (item.summary.length() > 40) {
                        item.summary = item.summary.substring(0, 39) + " ...";
                    }
                    item.ChoseType = "imagingCenters";
                    ChoseObjects.add(item);
                }
            }
            laboratoriesDao laboratoryTable = DbContext.newSession().getLaboratoriesDao();
            qb = laboratoryTable.queryBuilder();
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            // Laboratories get the caption order only in search mode. The chosen-mode query has no
            // orderAsc, so chosen laboratories come in the database's order.
            if (!inputSearch.equals(""))
                qb.where(qb.and(qb.or(laboratoriesDao.Properties.LaboratoryCaption.like("%" + inputSearch + "%"), laboratoriesDao.Properties.LaboratoryAddress.like("%" + inputSearch + "%")), laboratoriesDao.Properties.LaboratoryProvince.eq(General.provinceSelectedId))).orderAsc(laboratoriesDao.Properties.LaboratoryCaption).build();
            else
                qb.where(laboratoriesDao.Properties.Chose.eq(true)).build();
            Iterator<laboratories> laboratoriesIterator = qb.list().iterator();
            while (laboratoriesIterator.hasNext()) {
                if (laboratoriesIterator.hasNext()) {
                    laboratories row = laboratoriesIterator.next();
                    structChose item = new structChose();
                    item.caption = row.getLaboratoryCaption();
                    item.rowId = row.getId();
                    item.summary = row.getLaboratoryAddress();
                    if (item.summary.length() > 40) {
                        item.summary = item.summary.substring(0, 39) + " ...";
                    }
                    item.ChoseType = "laboratories";
                    ChoseObjects.add(item);
                }
            }
            pharmacyDao pharmacyTable = DbContext.newSession().getPharmacyDao();
            qb = pharmacyTable.queryBuilder();
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            // Trimming again here has no effect, because inputSearch was trimmed on the line
            // above. The test gives the same result as the equals("") checks used for the other
            // tables.
            if (inputSearch.trim().length() > 0) {
                qb.where(qb.and(qb.or(pharmacyDao.Properties.PharmacyCaption.like("%" + inputSearch + "%"), pharmacyDao.Properties.PharmacyAddress.like("%" + inputSearch + "%")), pharmacyDao.Properties.PharmacyProvince.eq(General.provinceSelectedId))).orderAsc(pharmacyDao.Properties.PharmacyCaption).build();
            } else {
                qb.where(pharmacyDao.Properties.Chose.eq(true)).orderAsc(pharmacyDao.Properties.PharmacyCaption).build();
            }
            Iterator<pharmacy> pharmacyIterator = qb.list().iterator();
            while (pharmacyIterator.hasNext()) {
                if (pharmacyIterator.hasNext()) {
                    pharmacy row = pharmacyIterator.next();
                    structChose item = new structChose();
                    item.caption = row.getPharmacyCaption();
                    item.rowId = row.getId();
                    item.summary = row.getPharmacyAddress();
                    if (item.summary.length() > 40) {
                        item.summary = item.summary.substring(0, 39) + " ...";
                    }
                    item.ChoseType = "pharmacy";
                    ChoseObjects.add(item);
                }
            }
            siknessDao siknessTable = DbContext.newSession().getSiknessDao();
            qb = siknessTable.queryBuilder();
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            if (!inputSearch.equals("")) {
                // Sikness matches on the caption, the comment or the English caption. Its items
                // carry no summary, so only the caption is shown.
                qb.where(qb.or(siknessDao.Properties.SiknessCaption.like("%" + inputSearch + "%"), siknessDao.Properties.SiknessComment.like("%" + inputSearch + "%"), siknessDao.Properties.SiknessCaptionEnglish.like("%" + inputSearch + "%"))).orderAsc(siknessDao.Properties.SiknessCaption).build();
            } else {
                qb.where(siknessDao.Properties.Chose.eq(true)).orderAsc(siknessDao.Properties.SiknessCaption).build();
            }
            rows = qb.list();
            new ArrayList<>();
            Iterator<sikness> siknessIterator = rows.iterator();
            while (siknessIterator.hasNext()) {
                if (siknessIterator.hasNext()) {
                    sikness row = siknessIterator.next();
                    structChose item = new structChose();
                    item.caption = row.getSiknessCaption();
                    item.rowId = row.getId();
                    item.ChoseType = "sikness";
                    ChoseObjects.add(item);

                }
            }
            herbalDao herbalTable = DbContext.newSession().getHerbalDao();
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();
            qb = herbalTable.queryBuilder();
            // Herbal rows match on the caption or the English caption. The English caption is then
            // used as the summary, uncut.
            if (inputSearch.trim().length() > 0) {
                qb.where(qb.or(herbalDao.Properties.HerbalCaption.like("%" + inputSearch + "%"), herbalDao.Properties.HerbalCaptionEnglish.like("%" + inputSearch + "%"))).orderAsc(herbalDao.Properties.HerbalCaption).build();
            } else {
                qb.where(herbalDao.Properties.Chose.eq(true)).orderAsc(herbalDao.Properties.HerbalCaption).build();
            }
            Iterator<herbal> herbalIterator = qb.list().iterator();
            while (herbalIterator.hasNext()) {
                if (herbalIterator.hasNext()) {
                    herbal row = herbalIterator.next();
                    structChose item = new structChose();
                    item.caption = row.getHerbalCaption();
                    item.rowId = row.getId();
                    item.summary = row.getHerbalCaptionEnglish();
                    item.ChoseType = "herbal";
                    ChoseObjects.add(item);
                }

            }
            // Runs on the background thread. The list goes to onPostExecute on the UI thread,
            // where the adapter check decides whether it is shown at all.
            return ChoseObjects;
        }
    }

}
