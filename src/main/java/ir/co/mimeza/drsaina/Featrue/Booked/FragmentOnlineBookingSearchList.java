/*
 * Shows a paged list of doctors fetched from a server as a JSON array, narrowed by a free-text
 * search, a province held globally in General.provinceSelectedId, and a specialty choice held in
 * currentSp. Any filter change runs resetList and then InternetCheck, which calls loadData when a
 * connection exists. loadData asks for 20 rows and skips as many rows as the adapter already
 * holds, so the adapter's size is the paging cursor. The filter dialog reads categories and
 * specialties from the local greenDAO database, and each chosen filter appears as a chip in
 * ryFilter; removing a chip clears that filter and reloads. The loading flag stops requests from
 * overlapping, and every request is tagged with the fragment so that resetList can cancel pages
 * still in flight.
 */
package ir.co.mimeza.drsaina.Featrue.Booked;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.ActivityMapDoctor;
import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Base.IFragmentMenu;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationDoctorProfile;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic.AdapterFilter;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic.structsFilter;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.adapter.AdapterBookedDocter;
import ir.co.mimeza.drsaina.adapter.AdapterProvince;
import ir.co.mimeza.drsaina.adapter.AdapterSpecialtiesSubTitle;
import ir.co.mimeza.drsaina.adapter.AdapterSpecialtiesTitle;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterBookedDocter;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterProvince;
import ir.co.mimeza.drsaina.model.dropdowns;
import ir.co.mimeza.drsaina.model.dropdownsDao;
import ir.co.mimeza.drsaina.model.spetiality;
import ir.co.mimeza.drsaina.model.spetialityDao;
import ir.co.mimeza.drsaina.model.spetialityOrginal;
import ir.co.mimeza.drsaina.model.spetialityOrginalDao;
import ir.co.mimeza.drsaina.network.GeneralUrl;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structDoctor;
import ir.co.mimeza.drsaina.struct.structDropDown;
import ir.co.mimeza.drsaina.struct.structUserVisit;
import ir.co.mimeza.drsaina.struct.strutSpecialtiesTitle;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by ActivityIndex, because onViewCreated casts the activity to that type to show
 * its footer menu.
 */
public class FragmentOnlineBookingSearchList extends BaseFragment {
    private String TAG = "mars";
    /**
     * Found and wired the first time InternetCheck runs. A tap on either retry panel runs
     * InternetCheck again.
     */
    private LinearLayout lyServerTry;
    private LinearLayout lyInternetTry;
    private AppCompatTextView txtTitle;
    private ViewFlipper viewFlipper;
    private ProgressBar loader;
    private RecyclerView ryView;
    private LinearLayoutManager lyManager;
    /**
     * Root view inflated in onCreateView. Every later findViewById goes through it, so it must be
     * set before onViewCreated and InternetCheck run.
     */
    private ViewGroup layout;
    /**
     * Empty or blank text adds no strsrch parameter. It is set by the search button and by query
     * submit, and cleared when the search view closes.
     */
    private String searchExpression = "";
    private AdapterBookedDocter adapter;
    private OnFragmentInteractionListener mListener;
    /**
     * True from the moment loadData queues a request until the page is appended or an error
     * arrives. resetList also forces it back to false after cancelling requests.
     */
    private boolean loading = false;
    private AppCompatImageButton btnMenu;
    private IFragmentMenu iFragmentMenu;
    /**
     * Also the target for speech results in onActivityResult.
     */
    SearchView searchView;
    private AdapterSpecialtiesTitle adapterSpecialtiesTitle;
    private AdapterSpecialtiesSubTitle adapterSpecialtiesSubTitle;
    /**
     * Entry picked in the filter dialog's sub-list. When null, loadData adds no category or
     * specialty parameter; its type decides which parameter is sent.
     */
    private strutSpecialtiesTitle currentSp;
    private RecyclerView ryFilter;
    private AdapterFilter adapterFilter;
    private String searchCatgory;
    private AppCompatImageButton appCompatImageButtonFilter;

    public FragmentOnlineBookingSearchList() {
    }

    /**
     * The menu callback is stored under the key "iFragmentMenu", which onCreate reads back, so it
     * has to be Parcelable.
     */
    public static FragmentOnlineBookingSearchList newInstance(IFragmentMenu iFragmentMenu) {
        FragmentOnlineBookingSearchList fragment = new FragmentOnlineBookingSearchList();
        Bundle args = new Bundle();
        args.putParcelable("iFragmentMenu", iFragmentMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 262 is the request code that startVoiceInput uses for the speech recognizer.
        switch (requestCode) {
            case 262: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first recognition result is placed in the search view with submit set to
                    // true, which calls onQueryTextSubmit and so starts a fresh search for the
                    // spoken text.
                    searchView.setQuery(result.get(0), true);
                }
                break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment is created without newInstance, iFragmentMenu stays null and the menu
        // button's listener has nothing to call.
        if (getArguments() != null && getArguments().containsKey("iFragmentMenu")) {
            iFragmentMenu = getArguments().getParcelable("iFragmentMenu");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appCompatImageButtonFilter = layout.findViewById(R.id.AppCompatImageButtonFilter);
        // Sets txtTitle and searchView before the chip callback below can use txtTitle.
        initToolbar();
        viewFlipper = layout.findViewById(R.id.viewFlipper);
        loader = layout.findViewById(R.id.Loader);
        // Tints the indeterminate spinner with the app's red color. SRC_ATOP keeps the drawable's
        // shape and replaces only its color.
        loader.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);

        ActivityIndex activityIndex = (ActivityIndex) getActivity();
        activityIndex.footer_menu.setVisibility(View.VISIBLE);
        ryFilter = layout.findViewById(R.id.ryFilter);
        List<structsFilter> listFilter = new ArrayList<>();
        // A removed category chip clears currentSp. A removed province chip sets the province id
        // to -1, meaning all provinces, and resets the title. Either way the list restarts from
        // skip=0.
        adapterFilter = new AdapterFilter(getContext(), listFilter, filter -> {
            if (filter.getType().equals("category")) {
                currentSp = null;
                resetList();
                InternetCheck();
            } else if (filter.getType().equals("province")) {
                General.provinceSelectedId = -1;
                txtTitle.setText("نوبت دهی  در همه استان ها");
                resetList();
                InternetCheck();
            }

            // Hides the chip strip once its adapter holds no more items.
            if (adapterFilter.getItemCount() == 0) {
                ryFilter.setVisibility(View.GONE);
            }
        });

        // Horizontal with reverseLayout set to true, so chips are laid out starting from the end
        // of the strip.
        LinearLayoutManager lyManagerFilter = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        ryFilter.setLayoutManager(lyManagerFilter);
        ryFilter.setAdapter(adapterFilter);

        ryView = layout.findViewById(R.id.ryView);
        btnMenu = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonProfileMenu);
        btnMenu.setOnClickListener(view1 -> iFragmentMenu.onOpenMenu());

        // Each tap builds a new full-screen dialog with a category list, a sub-list and a text box
        // that filters the categories.
        appCompatImageButtonFilter.setOnClickListener(v -> {
            DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(R.layout.popup_filter_booked))
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(0, 0, 0, 0)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();
            View dialogHolderView = dialog.getHolderView();

            LinearLayoutManager layoutManagerGroup = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            LinearLayoutManager layoutManagerGroupSub = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            Button btnfilter = dialogHolderView.findViewById(R.id.btnFilter);
            EditText ediSearchFilter = dialogHolderView.findViewById(R.id.ediSearchFilter);
            ediSearchFilter.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int Count) {
                    // Runs on every keystroke. It re-queries the database and empties the sub-list
                    // each time.
                    searchInListGroup(s.toString());

                }

                public void afterTextChanged(Editable s) {

                }
            });

            // Does nothing until a sub-list tap has set currentSp. Otherwise it adds a category
            // chip from currentSp's name and id, closes the dialog and reloads from page 0.
            btnfilter.setOnClickListener(view2 -> {
                if (currentSp == null) return;
                structsFilter f = new structsFilter();
                f.setCaption(currentSp.getName());
                f.setId(String.valueOf(currentSp.getCid()));
                f.setType("category");
                adapterFilter.addItem(f);

                ryFilter.setVisibility(View.VISIBLE);
                dialog.dismiss();
                resetList();
                InternetCheck();
            });

            RecyclerView listGroupTitle = dialogHolderView.findViewById(R.id.listTitle);
            RecyclerView listGroupSubTitle = dialogHolderView.findViewById(R.id.listSubTitle);
            listGroupSubTitle.setVisibility(View.VISIBLE);


            ArrayList<strutSpecialtiesTitle> GroupsubList = new ArrayList<>();
            // A sub-list tap only records the choice. The search runs when the filter button is
            // pressed.
            adapterSpecialtiesSubTitle = new AdapterSpecialtiesSubTitle(getContext(), GroupsubList, object -> {
                currentSp = (strutSpecialtiesTitle) object;
            });
            ArrayList<strutSpecialtiesTitle> GroupList = new ArrayList<>();
            // A category tap refills the sub-list with that category's entries through
            // initSubTitleSpi.
            adapterSpecialtiesTitle = new AdapterSpecialtiesTitle(getContext(), GroupList, 1, object -> {
                strutSpecialtiesTitle item = (strutSpecialtiesTitle) object;
                initSubTitleSpi(item);

            });
            listGroupTitle.setAdapter(adapterSpecialtiesTitle);
            listGroupTitle.setLayoutManager(layoutManagerGroup);
            listGroupSubTitle.setAdapter(adapterSpecialtiesSubTitle);
            listGroupSubTitle.setLayoutManager(layoutManagerGroupSub);
            // Fills the category list from the database before the dialog is shown.
            initListSpi();
            dialog.show();
        });

        ArrayList<structDoctor> SiknessObjects = new ArrayList<>();
        adapter = new AdapterBookedDocter(getContext(), SiknessObjects, new IAdapterBookedDocter() {
            @Override
            public void onOpenMap(Object object) {
                structDoctor doctor = (structDoctor) object;
                Intent intent = new Intent(getActivity(), ActivityMapDoctor.class);
                intent.putExtra("doctor", doctor);
                startActivity(intent);

            }

            @Override
            public void onCall(Object object) {
                String phonenubmer = (String) object;
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phonenubmer));
                startActivity(callIntent);
            }

            // ActivityOptions.makeCustomAnimation exists only from API 16, which is why this
            // method carries the API annotation.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onOpenConsulation(Object object) {
                structDoctor doctor = (structDoctor) object;
                Intent slideactivity = new Intent(getActivity(), ActivityConsultationDoctorProfile.class);

                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter,
                                R.anim.fragment_slide_left_exit).toBundle();

                // Concatenating with "" turns drguidconsu into a String. A null value becomes the
                // text "null".
                slideactivity.putExtra("doctorGid", "" + doctor.drguidconsu);
                slideactivity.putExtra("doctorName", doctor.caption);
                startActivity(slideactivity, bndlanimation);
            }

            @Override
            public void onOpenBooked(Object object) {
                structDoctor doctor = (structDoctor) object;
                structUserVisit userInfo = new structUserVisit();
                // Assumes Controll already holds a logged-in user; the booking screen receives
                // that user's guid together with the doctor.
                userInfo.setUguid(Controll.getInstance().getUser().getUserGuid());
                userInfo.setDoctorinfo(doctor);
                Intent intent = new Intent(getActivity(), ActivityBooked.class);
                intent.putExtra("userinfo", userInfo);
                startActivity(intent);
            }

            @Override
            public void onOpenDoctorProfile(Object object) {
                structDoctor doctor = (structDoctor) object;
                // The web profile address is built from doctorGId, which loadData fills from the
                // "Dg" field.
                String url = "https://www.medportal.example/doctorp-" + doctor.doctorGId + "/";
                Intent intent = new Intent(getActivity(), ActivityWebview.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        ryView.setAdapter(adapter);
        lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryView.setLayoutManager(lyManager);
        // Scrolling near the end calls loadMore, which goes through InternetCheck so each page
        // checks connectivity first. While a page is loading, extra calls are dropped by the
        // loading flag.
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InternetCheck();
            }
        });
        adapter.notifyDataSetChanged();

        // The Handler is created on the main thread, so the first load runs on that thread's
        // looper 250 ms after onViewCreated returns.
        Handler handler = new Handler();

        Runnable runnable = () -> {
            resetList();
            InternetCheck();

        };

        handler.postDelayed(runnable, 250);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_online_booking_search_list, container, false);
        return layout;

    }

    /**
     * Rebuilds the category list, keeping captions that contain value, from the local database on
     * each keystroke and empties the sub list. Any sub-list selection must then be made again.
     */
    public void searchInListGroup(String value) {

        dropdownsDao db = DbContext.newSession().getDropdownsDao();
        QueryBuilder<dropdowns> Qdb = db.queryBuilder();
        // Selects every dropdown row whose DdlType is "SpecialtyCategory". The value returned by
        // build() is unused, because list() on the builder runs the query.
        Qdb.where(dropdownsDao.Properties.DdlType.eq("SpecialtyCategory"))
                .build();
        List<dropdowns> dropdownses;
        dropdownses = Qdb.list();
        if (adapterSpecialtiesTitle != null)
            adapterSpecialtiesTitle.clear();
        if (adapterSpecialtiesSubTitle != null)
            adapterSpecialtiesSubTitle.clear();
        ArrayList<strutSpecialtiesTitle> GroupList = new ArrayList<>();
        for (Iterator<dropdowns> iterator = dropdownses.iterator();
             iterator.hasNext(); ) {
            if (iterator.hasNext()) {
                strutSpecialtiesTitle specialtiesTitle = new strutSpecialtiesTitle();
                dropdowns next = iterator.next();
                // The caption match is a case-sensitive substring test. An empty value matches
                // every row, since contains("") is true, so clearing the box restores the full
                // list.
                if (!next.getDdlCaption().contains(value)) continue;
                structDropDown st = new structDropDown();
                st.ddlID = next.getDdlID();
                st.ddlCaption = next.getDdlCaption();
                st.ddlType = next.getDdlType();
                st.ddlParentID = next.getDdlParentID();
                st.ddlValue = next.getDdlValue();
                specialtiesTitle.setName(next.getDdlCaption());
                specialtiesTitle.setCid(next.getDdlID());
                specialtiesTitle.setType(next.getDdlType());
                GroupList.add(specialtiesTitle);
            }
        }

        // adapterSpecialtiesTitle is used without a null check here. This works because the only
        // caller is the text watcher inside the filter dialog, which creates that adapter first.
        adapterSpecialtiesTitle.AddOder(GroupList);
        adapterSpecialtiesTitle.notifyDataSetChanged();
    }

    /**
     * Fills the category list with every "SpecialtyCategory" row, unfiltered. It runs each time
     * the filter dialog opens, on the new adapter created for that dialog.
     */
    private void initListSpi() {

        dropdownsDao db = DbContext.newSession().getDropdownsDao();
        QueryBuilder<dropdowns> Qdb = db.queryBuilder();
        Qdb.where(dropdownsDao.Properties.DdlType.eq("SpecialtyCategory"))
                .build();
        List<dropdowns> dropdownses;
        dropdownses = Qdb.list();

        ArrayList<strutSpecialtiesTitle> GroupList = new ArrayList<>();
        for (Iterator<dropdowns> iterator = dropdownses.iterator();
             iterator.hasNext(); ) {
            if (iterator.hasNext()) {
                strutSpecialtiesTitle specialtiesTitle = new strutSpecialtiesTitle();
                dropdowns next = iterator.next();
                structDropDown st = new structDropDown();
                st.ddlID = next.getDdlID();
                st.ddlCaption = next.getDdlCaption();
                st.ddlType = next.getDdlType();
                st.ddlParentID = next.getDdlParentID();
                st.ddlValue = next.getDdlValue();
                specialtiesTitle.setName(next.getDdlCaption());
                specialtiesTitle.setCid(next.getDdlID());
                specialtiesTitle.setType(next.getDdlType());
                GroupList.add(specialtiesTitle);
            }
        }

        adapterSpecialtiesTitle.AddOder(GroupList);
        adapterSpecialtiesTitle.notifyDataSetChanged();
    }

    /**
     * Builds the sub-list for one category in this order: an "All" entry carrying the category's
     * own id, then spetialityOrginal rows whose DdlID equals that id (type "Spetial"), then
     * spetiality rows whose DdlParentID equals it (type "SpetialAbo"). The type later decides the
     * URL parameter. For example, picking "All" for category 5 sends &ctid=5.
     */
    public void initSubTitleSpi(strutSpecialtiesTitle parent) {

        ArrayList<strutSpecialtiesTitle> GroupSubList = new ArrayList<>();
        // Clears earlier entries so the sub-list reflects only the category tapped last.
        if (adapterSpecialtiesSubTitle != null)
            adapterSpecialtiesSubTitle.clear();

        spetialityOrginalDao SpetialityOrginalDao = DbContext.newSession().getSpetialityOrginalDao();
        QueryBuilder<spetialityOrginal> SpetialityOrginalQb = SpetialityOrginalDao.queryBuilder();

        // Matches by the category's id, so the "Spetial" rows are the specialties linked to that
        // category.
        SpetialityOrginalQb.where(spetialityOrginalDao.Properties.DdlID.eq(parent.getCid()))
                .build();
        List<spetialityOrginal> SpetialityOrginalList;
        SpetialityOrginalList = SpetialityOrginalQb.list();
        // The caption is a fixed text with the category name in parentheses. Because its id is the
        // category id, choosing it filters by the whole category.
        strutSpecialtiesTitle specialtiesALl = new strutSpecialtiesTitle();
        specialtiesALl.setName("همه موارد (" + parent.getName() + ")");
        specialtiesALl.setCid(parent.getCid());
        specialtiesALl.setType("All");
        GroupSubList.add(specialtiesALl);

        for (Iterator<spetialityOrginal> iterator = SpetialityOrginalList.iterator();
             iterator.hasNext(); ) {
            if (iterator.hasNext()) {
                spetialityOrginal row = iterator.next();
                structDropDown item = new structDropDown();
                item.ddlLongID = (long) -3;
                item.ddlParentID = -1;
                item.ddlID = row.getSpecialtyId();
                item.ddlCaption = row.getSpecialtyCaption();
                item.ddlType = "Spetial";

                strutSpecialtiesTitle specialtiesTitle = new strutSpecialtiesTitle();

                specialtiesTitle.setName(item.ddlCaption);
                specialtiesTitle.setCid(item.ddlID);
                specialtiesTitle.setType("Spetial");
                GroupSubList.add(specialtiesTitle);


            }
        }


        spetialityDao ddlDao = DbContext.newSession().getSpetialityDao();
        QueryBuilder<spetiality> qb = ddlDao.queryBuilder();

        // These rows are linked by parent id rather than by DdlID, as the first query is.
        qb.where(spetialityDao.Properties.DdlParentID.eq(parent.getCid()))
                .build();
        List<spetiality> ddlList;
        ddlList = qb.list();
        for (Iterator<spetiality> iterator = ddlList.iterator();
             iterator.hasNext(); ) {
            if (iterator.hasNext()) {
                spetiality row = iterator.next();
                structDropDown item = new structDropDown();
                item.ddlLongID = row.getId();
                item.ddlParentID = row.getDdlParentID();
                item.ddlID = row.getDdlID();
                item.ddlCaption = row.getDdlCaption();
                item.ddlType = "SpetialAbo";

                strutSpecialtiesTitle specialtiesTitle = new strutSpecialtiesTitle();

                specialtiesTitle.setName(item.ddlCaption);
                specialtiesTitle.setCid(item.ddlID);
                specialtiesTitle.setType("SpetialAbo");
                GroupSubList.add(specialtiesTitle);


            }
        }

        adapterSpecialtiesSubTitle.AddOder(GroupSubList);
        adapterSpecialtiesSubTitle.notifyDataSetChanged();
    }


    /**
     * Callback through which the Volley success handler passes the parsed page back to the
     * fragment.
     */
    private interface ResponseListener {
        void onResponse(ArrayList<structDoctor> responceItems);
    }

    /**
     * Appends the page to what is already shown. The empty view (child 1) appears only when the
     * adapter is still empty afterwards, which means the first page returned no rows. Clearing
     * loading lets the next scroll fetch the following page.
     */
    private ResponseListener responseListener = responceItems -> {

        adapter.AddOder(responceItems);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            viewFlipper.setDisplayedChild(1);
        }
        loader.setVisibility(View.GONE);
        loading = false;
    };

    /**
     * Returns at once while a request is outstanding. This is what stops rapid scroll callbacks
     * from queueing duplicate pages.
     */
    public void loadData() {
        if (!loading) {

            loading = true;
            viewFlipper.setDisplayedChild(0);
            loader.setVisibility(View.VISIBLE);
            // The skip value is the number of rows already shown. For example, after two full
            // pages the adapter holds 40 rows, so the URL gets &take=20&skip=40.
            int startIndex = adapter.getItemCount();
            String url = GeneralUrl.DoctorBookedURL + "&take=20&skip=" + String.valueOf(startIndex);
            // The blank test uses the trimmed text, but the untrimmed text is what gets
            // URL-encoded as UTF-8.
            if (searchExpression.trim().length() > 0) {

                try {
                    url += "&strsrch=" + URLEncoder.encode(searchExpression, "utf-8");
                } catch (UnsupportedEncodingException e) {

                }
            }

            // Always sent. The value -1 stands for all provinces.
            url += "&prid=" + General.provinceSelectedId;

            // "All" sends ctid, "Spetial" or "SpetialOgrinal" sends spid, and any other type,
            // including "SpetialAbo", sends aspid, each with currentSp's id.
            if (currentSp != null) {
                if (currentSp.getType().equals("All"))
                    url += "&ctid=" + currentSp.getCid();
                else {
                    if (currentSp.getType().equals("Spetial") || currentSp.getType().equals("SpetialOgrinal"))
                        url += "&spid=" + currentSp.getCid();
                    else
                        url += "&aspid=" + currentSp.getCid();

                }

            }


            // Each array element must contain every field read below. A missing field or a wrong
            // type throws JSONException, which drops the whole page without touching the adapter
            // and shows child 3.
            JsonArrayRequest request = new JsonArrayRequest(url, response -> {
                ArrayList<structDoctor> DoctorObjects = new ArrayList<>();
                try {
                    for (int i = 0; i < response.length(); ++i) {
                        JSONObject jsonobject = response.getJSONObject(i);
                        String DoctorMatabGUID = jsonobject.getString("Dg");
                        String docFullName = jsonobject.getString("Dn");
                        String doctorSpecialty = jsonobject.getString("Drs");
                        String drMatabAddress = jsonobject.getString("DAd");
                        int DoctorID = jsonobject.getInt("Did");
                        String docterImages = jsonobject.getString("Dp");
                        String point = jsonobject.getString("pt");
                        boolean Cuns = jsonobject.getBoolean("Cuns");
                        String docg = jsonobject.getString("Docg");
                        String tp = jsonobject.getString("tp");
                        int price = jsonobject.getInt("pr");
                        structDoctor doctor = new structDoctor();
                        doctor.doctorId = DoctorID;
                        doctor.doctorGId = DoctorMatabGUID;
                        doctor.caption = docFullName;
                        // rowId gets the same value as doctorId.
                        doctor.rowId = DoctorID;
                        doctor.imageAddress = docterImages;
                        doctor.drSpetioality = doctorSpecialty;
                        doctor.drMatabAddress = drMatabAddress;
                        doctor.point = point;
                        doctor.IsCuns = Cuns;
                        doctor.IsBooked = true;
                        doctor.drguidconsu = docg;
                        doctor.price = price;
                        doctor.ptype = tp;

                        // The first ptype checked combined with a specialty that IsDentist accepts
                        // gives profile only, with no booking. "temp" gives neither. Any other
                        // ptype keeps IsBooked true and leaves IsProfile unchanged.
                        if (doctor.ptype.equals("saina") && IsDentist(doctor.drSpetioality)) {
                            doctor.IsBooked = false;
                            doctor.IsProfile = true;
                        } else {
                            if (doctor.ptype.equals("temp")) {
                                doctor.IsBooked = false;
                                doctor.IsProfile = false;

                            }
                        }
                        DoctorObjects.add(doctor);

                    }
                    responseListener.onResponse(DoctorObjects);
                } catch (JSONException e) {
                    loading = false;
                    viewFlipper.setDisplayedChild(3);
                }

            }, error -> {
                loading = false;
                viewFlipper.setDisplayedChild(2);
            });

            // A timeout of 6000 ms with one retry and a backoff multiplier of 1.0 gives at most
            // two attempts. Volley grows the timeout by timeout × multiplier, so the retry waits
            // 12000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(6000,
                    1, 1.0f));
            // resetList uses this tag to cancel the fragment's pending requests. Volley does not
            // deliver responses for cancelled requests.
            request.setTag(this);
            RequestManager.getRequestQueue().add(request);
        }
    }

    /**
     * Returns true when sp contains any of three fixed substrings; the third one includes a
     * leading space. sp must not be null.
     */
    public boolean IsDentist(String sp) {
        boolean IsDent = false;
        if (sp.contains("دندان") || sp.contains("دهان") || sp.contains(" ارتودنسی"))
            IsDent = true;

        return IsDent;
    }

    /**
     * readNetworkStatus returning 0 is treated as no connection. In that case child 2 is shown
     * together with a dialog that opens the mobile-data or Wi-Fi settings. Any other value hides
     * the internet-retry panel and calls loadData.
     */
    private void InternetCheck() {
        if (lyInternetTry == null) {
            lyInternetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(view -> InternetCheck());
        }
        if (lyServerTry == null) {
            lyServerTry = (LinearLayout) layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(view -> InternetCheck());
        }
        int NetworkState = HellperNetwork.readNetworkStatus(getContext());
        if (NetworkState == 0) {
            viewFlipper.setDisplayedChild(2);
            // A new dialog is created on every offline call, including each retry tap and each
            // scroll-triggered page load.
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(view -> SettingsScreen.showNetworkSettingScreen(getActivity()));
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(view -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));

            dialog.show();
        } else {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        }
    }

    /**
     * Forwards the uri to the host only if the host implements OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the listener leave mListener null, and onButtonPressed then
        // does nothing.
        if (context instanceof FragmentOnlineBookingSearchList.OnFragmentInteractionListener) {
            mListener = (FragmentOnlineBookingSearchList.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to an activity it is no longer
        // attached to.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Cancelling the tagged requests first means an old page can never land in the cleared list.
     * Resetting loading lets the next loadData start from skip=0.
     */
    public void resetList() {
        RequestManager.getRequestQueue().cancelAll(this);
        loading = false;
        if (adapter != null)
            adapter.clear();
        adapter.notifyDataSetChanged();
        // clearOnScrollListeners removes every scroll listener on ryView. A new LazyLoaderRecycler
        // built on the same layout manager then replaces the old one.
        ryView.clearOnScrollListeners();
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InternetCheck();
            }
        });
    }

    public void initToolbar() {
        txtTitle = layout.findViewById(R.id.appComCaption);
        AppCompatImageButton btnSearchVoice = layout.findViewById(R.id.AppCompatImageButtonMic);
        searchView = (SearchView) layout.findViewById(R.id.searchView);
        AppCompatImageButton btnSearch = layout.findViewById(R.id.AppCompatImageButtonSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the text currently typed, without waiting for submit, as the new search.
                searchExpression = searchView.getQuery().toString();
                resetList();
                InternetCheck();
            }
        });
        // search_src_text is the text field inside the support SearchView. Its hint and text are
        // set to white.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete)
                searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);
        SpinnerDataRow city;
        // With no province chosen, the title uses CityList entry 0. Otherwise provinceSelectedId
        // is used as a list index, so it must lie within CityList's range.
        if (General.provinceSelectedId == -1) {
            city = General.CityList.get(0);
        } else {
            city = General.CityList.get(General.provinceSelectedId);
        }
        txtTitle.setText("نوبت دهی در " + city.getDdlCaption());

        // Each tap opens a full-screen province picker over a copy of CityList. Picking a province
        // stores its id globally, updates the title, adds a province chip, reloads from page 0 and
        // closes the dialog.
        txtTitle.setOnClickListener(view -> {
            DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(R.layout.popup_province))
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(0, 0, 0, 0)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();
            View dialogHolderView = dialog.getHolderView();

            RecyclerView ryProvince = dialogHolderView.findViewById(R.id.ryProvince);
            TextInputEditText inputSearch = dialogHolderView.findViewById(R.id.searchinput);
            LinearLayoutManager lyManagerProvicne = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            AdapterProvince adapterProvince = new AdapterProvince(getContext(), new ArrayList<>(General.CityList), new IAdapterProvince() {
                @Override
                public void onItemClick(Object object) {
                    SpinnerDataRow province = (SpinnerDataRow) object;
                    General.provinceSelectedId = province.getDdlID();
                    txtTitle.setText("نوبت دهی در " + province.getDdlCaption());

                    structsFilter f=new structsFilter();
                    f.setId(String.valueOf(province.getDdlID()));
                    f.setCaption(province.getDdlCaption());
                    f.setType("province");
                    adapterFilter.addItem(f);

                    ryFilter.setVisibility(View.VISIBLE);

                    resetList();
                    InternetCheck();
                    dialog.dismiss();
                }
            });
            ryProvince.setLayoutManager(lyManagerProvicne);
            ryProvince.setAdapter(adapterProvince);
            inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Filters the full CityList again on each keystroke with a substring test.
                    // Empty input shows every province.
                    List<SpinnerDataRow> temp = new ArrayList<>();
                    for (SpinnerDataRow item : General.CityList) {
                        if (item.getDdlCaption().contains(inputSearch.getText().toString()))
                            temp.add(item);
                    }
                    if (adapterProvince != null)
                        adapterProvince.clear();
                    adapterProvince.AddOder(temp);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            dialog.show();
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves the SearchView's default submit handling in place after
                // the new search starts.
                searchExpression = query;
                resetList();
                InternetCheck();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The search button is visible only while the query has text.
                if (!newText.isEmpty() && newText.length() != 0) {
                    btnSearch.setVisibility(View.VISIBLE);
                } else {
                    btnSearch.setVisibility(View.GONE);
                }

                return true;
            }
        });
        // Closing the search restores the title and menu, hides the mic, drops the text filter and
        // reloads. Returning false lets the SearchView clear and collapse as usual.
        searchView.setOnCloseListener(() -> {
            txtTitle.setVisibility(View.VISIBLE);
            btnMenu.setVisibility(View.VISIBLE);
            btnSearchVoice.setVisibility(View.GONE);
            searchExpression = "";
            resetList();
            InternetCheck();
            return false;
        });
        // Expanding the search hides the title and menu to make room and shows the mic button.
        searchView.setOnSearchClickListener(view -> {
            txtTitle.setVisibility(View.GONE);
            btnMenu.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);
        });
        btnSearchVoice.setOnClickListener(view -> startVoiceInput());


    }

    /**
     * Asks for free-form recognition in Persian ("fa") with a prompt. The result returns to
     * onActivityResult under request code 262. If no recognizer activity is installed, the
     * exception is caught and the tap has no effect.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "سلام، دنبال چه هستید؟");

        try {
            startActivityForResult(intent, 262);
        } catch (ActivityNotFoundException a) {

        }
    }


}
