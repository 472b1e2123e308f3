/*
 * Shows a paged list of doctors open for online booking, loaded from the server, with a text
 * search and a filter panel whose specialty categories and sub-specialties come from the local
 * greenDAO database. The search, clear, apply-filter and cancel-filter controls each clear the
 * shared adapter, call InterNetInit and install a fresh lazy-scroll listener that calls
 * InterNetInit again on scroll. InterNetInit checks connectivity and, when online, ListDataBound
 * builds a URL from the adapter's item count, General.DocterSearchValue and currentSp, then queues
 * a Volley request. The static responseListener appends each parsed page to the static adapter.
 * Views and the adapter are stored in static fields, so onCreateView must run before any loading
 * method.
 */
package ir.co.mimeza.drsaina;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.IFragmentMenu;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Utility.AnimationUtil;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.adapter.AdapterBookedDocter;
import ir.co.mimeza.drsaina.adapter.AdapterSpecialtiesSubTitle;
import ir.co.mimeza.drsaina.adapter.AdapterSpecialtiesTitle;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterBookedDocter;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSpecialtiesSubTitle;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSpecialtiesTitle;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.model.dropdowns;
import ir.co.mimeza.drsaina.model.dropdownsDao;
import ir.co.mimeza.drsaina.model.spetiality;
import ir.co.mimeza.drsaina.model.spetialityDao;
import ir.co.mimeza.drsaina.model.spetialityOrginal;
import ir.co.mimeza.drsaina.model.spetialityOrginalDao;
import ir.co.mimeza.drsaina.network.GeneralUrl;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.notification.ActivityNotifications;
import ir.co.mimeza.drsaina.struct.structDoctor;
import ir.co.mimeza.drsaina.struct.structDropDown;
import ir.co.mimeza.drsaina.struct.strutSpecialtiesTitle;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOnlineBookingSearchList extends Fragment {
    /**
     * Bundle key that newInstance writes the caption under and onCreate reads it back from.
     */
    private static  final  String SEARCH_CAPTION  ="search";

    private String searchCaption;

    /**
     * Shared with the static responseListener, which can only reach static state. Each
     * onCreateView clears the previous adapter and replaces it with a new one.
     */
    public static AdapterBookedDocter BookedOnlineDoctersAdapter;
    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerViewAnnouncement;
    ViewGroup layout;
    /**
     * Called from the Volley success callback in ListDataBound. It appends the parsed page and
     * shows the no-data label only when the adapter is still empty after the append. Because it
     * reads static fields, it always updates the views from the most recent onCreateView.
     */
    private static ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structDoctor> responceItems) {
            BookedOnlineDoctersAdapter.AddOder(responceItems);
            BookedOnlineDoctersAdapter.notifyDataSetChanged();
            if (BookedOnlineDoctersAdapter.getItemCount()==0){
                txtNoData.setVisibility(View.VISIBLE);
            } else{txtNoData.setVisibility(View.GONE);}
            avi.hide();
        }
    };
    static android.widget.EditText ediSearch;
    IFragmentMenu iFragmentMenu;
    public static ImageView imgDocterListRefreshed;
    public static TextView txtNoData;
    AdapterSpecialtiesSubTitle adapterSpecialtiesSubTitle;
    AdapterSpecialtiesTitle adapterSpecialtiesTitle;
    /**
     * Sub-specialty chosen in the filter panel, or null for no filter. ListDataBound picks the
     * query parameter from its type, and the banner shows its name.
     */
    strutSpecialtiesTitle currentSp;

    static LinearLayout linearfilter;
    static TextView txtTitleFilter;

    public FragmentOnlineBookingSearchList() {
        // Required empty public constructor
    }


    /**
     * putParcelable only accepts a Parcelable, so IFragmentMenu must extend it. A fragment built
     * without this factory has no iFragmentMenu, and the profile-menu button then calls onOpenMenu
     * on null.
     */
    public static FragmentOnlineBookingSearchList newInstance(String searchCaption, IFragmentMenu iFragmentMenu) {
        FragmentOnlineBookingSearchList fragment = new FragmentOnlineBookingSearchList();
        Bundle args = new Bundle();
        args.putString(SEARCH_CAPTION, searchCaption);
        args.putParcelable("iFragmentMenu", iFragmentMenu);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchCaption = getArguments().getString(SEARCH_CAPTION);
        }
        // The key is checked separately so that arguments holding only the caption still leave
        // iFragmentMenu unset rather than failing.
        if (getArguments() != null && getArguments().containsKey("iFragmentMenu")) {
            iFragmentMenu = getArguments().getParcelable("iFragmentMenu");
        }
    }

    static AVLoadingIndicatorView avi;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          layout = (ViewGroup) inflater.inflate(R.layout.fragment_online_booking_search_list,
                    container, false);

        // The host activity must be an ActivityIndex or this cast throws. The footer menu is made
        // visible each time the view is created.
        ActivityIndex activityIndex = (ActivityIndex) getActivity();
        activityIndex.footer_menu.setVisibility(View.VISIBLE);
        FrameLayout frameList = (FrameLayout) layout.findViewById(R.id_2.framlist);
        FrameLayout frameFilter = (FrameLayout) layout.findViewById(R.id_2.framfilter);

        LinearLayoutManager layoutManagerGroup = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        LinearLayoutManager layoutManagerGroupSub = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        //filter
        Button btnfilter= (Button)layout. findViewById(R.id_2.btnFilter);
        ImageButton btncloseFrameFilter= (ImageButton)layout. findViewById(R.id_2.btnFrameFilterClose);
        ImageButton btncloseFilter= (ImageButton)layout. findViewById(R.id_2.btncancelfilter);
        // Closing the panel only swaps the frames back. It neither changes the selection nor
        // reloads the list.
        btncloseFrameFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameFilter.setVisibility(View.GONE);
                frameList.setVisibility(View.VISIBLE);
            }
        });
        // Drops the filter and reloads from the first page. The adapter is cleared before
        // InterNetInit so that ListDataBound sees a count of 0, sends skip=0 and cancels any page
        // still in flight.
        btncloseFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                General.docterSpetioal_selectedID = 0;
                currentSp = null;
                linearfilter.setVisibility(View.GONE);

                if (BookedOnlineDoctersAdapter != null) {
                    BookedOnlineDoctersAdapter.clear();
                }
                InterNetInit();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerViewAnnouncement.setLayoutManager(layoutManager);
                // Removes the old lazy loader first. Otherwise every press would add another
                // listener and one scroll would start several identical page requests.
                recyclerViewAnnouncement.clearOnScrollListeners();
                recyclerViewAnnouncement.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {

                    @Override
                    public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        InterNetInit();
                    }
                });
            }
        });


        EditText ediSearchFilter=(EditText)layout. findViewById(R.id_2.ediSearchFilter);
        // Each keystroke in the filter box re-queries the database and rebuilds the category list
        // through searchInListGroup.
        ediSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchInListGroup(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RecyclerView listGroupTitle= (RecyclerView)layout. findViewById(R.id_2.listTitle);
        RecyclerView listGroupSubTitle= (RecyclerView)layout. findViewById(R.id_2.listSubTitle);
        listGroupSubTitle.setVisibility(View.VISIBLE);
        ArrayList<strutSpecialtiesTitle> GroupsubList = new ArrayList<>();
        // Picking a sub-specialty only records it. The doctor list reloads only when the
        // apply-filter button is pressed.
        adapterSpecialtiesSubTitle = new AdapterSpecialtiesSubTitle(getContext(), GroupsubList, new IAdapterSpecialtiesSubTitle() {
            @Override
            public void onItemClick(Object object) {
                strutSpecialtiesTitle item = (strutSpecialtiesTitle) object;
                currentSp = item;
            }
        });

        ArrayList<strutSpecialtiesTitle> GroupList = new ArrayList<>();
        // Picking a category replaces the sub-specialty list with that category's entries.
        adapterSpecialtiesTitle = new AdapterSpecialtiesTitle(getContext(), GroupList, 1, new IAdapterSpecialtiesTitle() {
            @Override
            public void onItemClick(Object object) {
                strutSpecialtiesTitle item = (strutSpecialtiesTitle) object;
                initSubTitleSpi(item);
            }
        });
        listGroupTitle.setAdapter(adapterSpecialtiesTitle);
        listGroupTitle.setLayoutManager(layoutManagerGroup);

        listGroupSubTitle.setAdapter(adapterSpecialtiesSubTitle);
        listGroupSubTitle.setLayoutManager(layoutManagerGroupSub);
        linearfilter = (LinearLayout) layout.findViewById(R.id_2.filterlist);
        txtTitleFilter = (TextView) linearfilter.findViewById(R.id_2.txtTitleFilter);

        //endfilter
        ediSearch = (android.widget.EditText) layout.findViewById(R.id_2.ediSearch);

        ImageButton clearSearch = (ImageButton) layout.findViewById(R.id_2.btnClearSearch);
        android.support.v7.widget.AppCompatImageButton AppCompatImageButtonSearch = (android.support.v7.widget.AppCompatImageButton) layout.findViewById(R.id_2.AppCompatImageButtonSearch);
        // The typed text is copied into General.DocterSearchValue, which is where ListDataBound
        // reads the search term from.
        AppCompatImageButtonSearch.setOnClickListener(v -> {
            General.DocterSearchValue = ediSearch.getText().toString();
            if (BookedOnlineDoctersAdapter != null) {
                BookedOnlineDoctersAdapter.clear();
            }
            InterNetInit();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewAnnouncement.setLayoutManager(layoutManager);
            recyclerViewAnnouncement.clearOnScrollListeners();
            recyclerViewAnnouncement.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
                @Override
                public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    InterNetInit();
                }
            });
        });

        // Applies whatever currentSp holds, which may still be null, and restarts paging from the
        // first page.
        btnfilter.setOnClickListener(v -> {
            frameFilter.setVisibility(View.INVISIBLE);
            frameList.setVisibility(View.VISIBLE);
            if (BookedOnlineDoctersAdapter != null) {
                BookedOnlineDoctersAdapter.clear();
            }
            InterNetInit();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewAnnouncement.setLayoutManager(layoutManager);
            recyclerViewAnnouncement.clearOnScrollListeners();
            recyclerViewAnnouncement.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
                @Override
                public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    InterNetInit();
                }
            });
        });



        // Responds only to the keyboard's search action. It returns true to consume that action
        // and false so other actions keep their default behaviour.
        ediSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                General.DocterSearchValue = ediSearch.getText().toString();
                if (BookedOnlineDoctersAdapter != null) {
                    BookedOnlineDoctersAdapter.clear();
                }
                InterNetInit();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerViewAnnouncement.setLayoutManager(layoutManager);
                recyclerViewAnnouncement.clearOnScrollListeners();
                recyclerViewAnnouncement.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
                    @Override
                    public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        InterNetInit();
                    }
                });
                return true;
            }
            return false;
        });


        // The clear button is visible only while the search box holds text.
        ediSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Resets the search term on every view creation, so a term from an earlier visit does not
        // narrow the first load.
        General.DocterSearchValue = "";
        // The search term is blanked before reloading, so the first page is requested without
        // strsrch.
        clearSearch.setOnClickListener(v -> {
            General.DocterSearchValue = "";
            ediSearch.setText("");
            if (BookedOnlineDoctersAdapter != null) {
                BookedOnlineDoctersAdapter.clear();
            }

            InterNetInit();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewAnnouncement.setLayoutManager(layoutManager);
            recyclerViewAnnouncement.clearOnScrollListeners();
            recyclerViewAnnouncement.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
                @Override
                public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    InterNetInit();
                }
            });
        });
        // Clears the selection id and hides the banner on every view creation. currentSp itself is
        // not touched here.
        General.docterSpetioal_selectedID = 0;
        linearfilter.setVisibility(View.GONE);

        android.support.v7.widget.AppCompatImageButton AppCompatImageButtonProfileMenu = (android.support.v7.widget.AppCompatImageButton) layout.findViewById(R.id_2.AppCompatImageButtonProfileMenu);
        AppCompatImageButtonProfileMenu.setOnClickListener(view -> {
            iFragmentMenu.onOpenMenu();
        });

        android.support.v7.widget.AppCompatImageButton AppCompatImageButtonFilter = (android.support.v7.widget.AppCompatImageButton) layout.findViewById(R.id_2.AppCompatImageButtonFilter);
        // The filter icon only animates the list frame out and the filter frame in. No data is
        // loaded.
        AppCompatImageButtonFilter.setOnClickListener(v -> {

            Animation animhide = AnimationUtils.loadAnimation(getContext(), R.anim.view_hide);
            Animation animShow = AnimationUtils.loadAnimation(getContext(), R.anim.view_show_filter);
            AnimationUtil.HideShow(animhide, animShow, frameList, frameFilter);

        });


        android.support.v7.widget.AppCompatImageButton AppCompatImageButtonNotification = (android.support.v7.widget.AppCompatImageButton) layout.findViewById(R.id_2.AppCompatImageButtonNotification);
        AppCompatImageButtonNotification.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ActivityNotifications.class);
            startActivity(intent);
        });

  recyclerViewAnnouncement = (RecyclerView) layout.findViewById(R.id_2.recyclerViewAnnouncement);

        txtNoData = (TextView) layout.findViewById(R.id_2.txtNoData);
        txtNoData.setVisibility(View.GONE);
        avi = (AVLoadingIndicatorView) layout.findViewById(R.id_2.avi);
        // Empties the adapter from an earlier view before the static field is pointed at the new
        // one.
        if (BookedOnlineDoctersAdapter != null) {
            BookedOnlineDoctersAdapter.clear();
        }
        ArrayList<structDoctor> SiknessObjects = new ArrayList<>();

        BookedOnlineDoctersAdapter = new AdapterBookedDocter(getContext(), SiknessObjects, new IAdapterBookedDocter() {
            @Override
            public void onOpenMap(Object object) {
                structDoctor doctor = (structDoctor) object;
                Intent intent = new Intent(getActivity(),
                        ActivityMapDoctor.class);
                intent.putExtra("doctor", doctor);
                startActivity(intent);
            }

            @Override
            public void onCall(Object object) {
                // The object is the phone number string. ACTION_DIAL opens the dialer with the
                // number filled in but does not place the call.
                String phonenubmer = (String) object;
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phonenubmer));
                startActivity(callIntent);
            }

            @Override
            @RequiresApi(api = 16)
            public void onOpenConsulation(Object object) {
                structDoctor doctor = (structDoctor) object;
                Intent slideactivity = new Intent(getActivity(),
                        ActivityConsultationDoctorProfile.class);
                // Builds a slide-left transition bundle, which is why this callback is marked as
                // needing API 16.
                final Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                // Prefixing with an empty string turns the value into a String, and a null value
                // becomes the text "null".
                slideactivity.putExtra("doctorGid", "" + doctor.drguidconsu);
                startActivity(slideactivity, bndlanimation);

            }

            @Override
            public void onOpenBooked(Object object) {
                structDoctor doctor = (structDoctor) object;
                // Stores the current user's guid and the chosen doctor in General.userInfo, then
                // starts ActivityBooked.
                General.userInfo.setUguid(Controll.getInstance().getUser().getUserGuid());
                General.userInfo.setDoctorinfo(doctor);
                Intent intent = new Intent(getActivity(), ActivityBooked.class);
                startActivity(intent);
            }
        });
        recyclerViewAnnouncement.setAdapter(BookedOnlineDoctersAdapter);
        recyclerViewAnnouncement.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewAnnouncement.setLayoutManager(layoutManager);

        // The first lazy loader for this view. The reload handlers replace it with a new one each
        // time they run.
        recyclerViewAnnouncement.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InterNetInit();
            }
        });
        BookedOnlineDoctersAdapter.notifyDataSetChanged();
        // The retry row shown when offline runs the same connectivity check and load again.
        LinearLayout LinearLayout_internetTry = (LinearLayout) layout.findViewById(R.id_2.LinearLayout_internetTry);
        LinearLayout_internetTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterNetInit();
            }
        });
        // Categories come from the local database and need no network, so they are filled before
        // the first page request.
        initListSpi();
        InterNetInit();
        return layout;
    }

    /**
     * Rebuilds the category list from the dropdown rows of type SpecialtyCategory whose caption
     * contains value, and empties the sub-title list. A sub-title must then be picked again from a
     * category.
     */
    public void searchInListGroup(String value) {
        final dropdownsDao db = DbContext.newSession().getDropdownsDao();
        QueryBuilder<dropdowns> Qdb = db.queryBuilder();
        Qdb.where(dropdownsDao.Properties.DdlType.eq("SpecialtyCategory")).build();
        List<dropdowns> dropdownses = Qdb.list();
        if (adapterSpecialtiesTitle != null) {
            adapterSpecialtiesTitle.clear();
        }
        if (adapterSpecialtiesSubTitle != null) {
            adapterSpecialtiesSubTitle.clear();
        }
        ArrayList<strutSpecialtiesTitle> GroupList = new ArrayList<>();
        for (Iterator<dropdowns> obj = dropdownses.iterator(); obj.hasNext(); ) {
            if (obj.hasNext()) {
                strutSpecialtiesTitle specialtiesTitle = new strutSpecialtiesTitle();
                dropdowns next = obj.next();
                // String.contains is case-sensitive, and an empty value matches every caption, so
                // clearing the box lists all categories again.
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
        // Unlike the clears above, this call has no null guard, so adapterSpecialtiesTitle must
        // already exist, which holds once onCreateView has run.
        adapterSpecialtiesTitle.AddOder(GroupList);
        adapterSpecialtiesTitle.notifyDataSetChanged();
    }
    /**
     * Lists every dropdown row of type SpecialtyCategory in the category adapter without
     * filtering. onCreateView calls it once.
     */
    public void initListSpi() {
        final dropdownsDao db = DbContext.newSession().getDropdownsDao();
        QueryBuilder<dropdowns> Qdb = db.queryBuilder();
        Qdb.where(dropdownsDao.Properties.DdlType.eq("SpecialtyCategory")).build();
        List<dropdowns> dropdownses = Qdb.list();
        ArrayList<strutSpecialtiesTitle> GroupList = new ArrayList<>();
        for (Iterator<dropdowns> obj = dropdownses.iterator(); obj.hasNext(); ) {
            if (obj.hasNext()) {
                strutSpecialtiesTitle specialtiesTitle = new strutSpecialtiesTitle();
                dropdowns next = obj.next();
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
     * Builds the sub-list for a category in three parts. First comes an "All" entry carrying the
     * parent's cid, then spetialityOrginal rows whose DdlID equals that cid (type "Spetial"), then
     * spetiality rows whose DdlParentID equals it (type "SpetialAbo"). For example, a category
     * with two original rows and one child row yields four entries. ListDataBound maps these types
     * to ctid, spid and aspid.
     */
    public void initSubTitleSpi(strutSpecialtiesTitle parent) {
        ArrayList<strutSpecialtiesTitle> GroupSubList = new ArrayList<>();
        if (adapterSpecialtiesSubTitle != null) {
            adapterSpecialtiesSubTitle.clear();
        }
        final spetialityOrginalDao SpetialityOrginalDao = DbContext.newSession().getSpetialityOrginalDao();
        QueryBuilder<spetialityOrginal> SpetialityOrginalQb = SpetialityOrginalDao.queryBuilder();
        SpetialityOrginalQb.where(spetialityOrginalDao.Properties.DdlID.eq(parent.getCid())).build();
        List<spetialityOrginal> SpetialityOrginalList = SpetialityOrginalQb.list();
        strutSpecialtiesTitle specialtiesALl = new strutSpecialtiesTitle();
        // The label wraps the parent category's name, and its type "All" makes ListDataBound
        // filter by category id.
        specialtiesALl.setName("همه موارد (" + parent.getName() + ")");
        specialtiesALl.setCid(parent.getCid());
        specialtiesALl.setType("All");
        GroupSubList.add(specialtiesALl);
        for (Iterator<spetialityOrginal> obj = SpetialityOrginalList.iterator(); obj.hasNext(); ) {
            if (obj.hasNext()) {
                spetialityOrginal row = obj.next();
                structDropDown item = new structDropDown();

                item.ddlLongID = -3L;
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
        final spetialityDao ddlDao = DbContext.newSession().getSpetialityDao();
        QueryBuilder<spetiality> qb = ddlDao.queryBuilder();
        qb.where(spetialityDao.Properties.DdlParentID.eq(parent.getCid())).build();
        List<spetiality> ddlList = qb.list();
        for (Iterator<spetiality> obj = ddlList.iterator(); obj.hasNext(); ) {
            if (obj.hasNext()) {
                spetiality row = obj.next();
                structDropDown item = new structDropDown();
                // ddlLongID takes the row id here, and that is the key containsDropDown compares.
                item.ddlLongID = row.getId();
                item.ddlParentID = row.getDdlParentID();
                item.ddlID = row.getDdlID();
                item.ddlCaption = row.getDdlCaption();
                item.ddlType = "SpetialAbo";
                // Each "SpetialAbo" entry is also appended to General.dropdownSpetionalObjects
                // unless an entry with the same id is already there.
                if (!containsDropDown(item)) {
                    General.dropdownSpetionalObjects.add(item);
                }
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
    private interface ResponseListener {
        void onResponse(ArrayList<structDoctor> responceItems);
    }

    /**
     * Scans General.dropdownSpetionalObjects linearly, ignoring elements that are not
     * structDropDown. It matches on the string forms of ddlLongID, so the caption and other fields
     * play no part.
     */
    private static boolean containsDropDown(structDropDown item) {
        for (Object o : General.dropdownSpetionalObjects) {
            if (o instanceof structDropDown && String.valueOf(((structDropDown) o).ddlLongID).equals(String.valueOf(item.ddlLongID))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Requests the next page of 20, using the current item count as the skip. With 40 doctors
     * already shown, the URL gets take=20&skip=40. A count of 0 means a fresh list, so pending
     * requests tagged with this class are cancelled and an older query cannot append onto it.
     */
    public void ListDataBound() {
        txtNoData.setVisibility(View.GONE);
        avi.show();
        final int startIndex = BookedOnlineDoctersAdapter.getItemCount();
        if (startIndex == 0) {
            RequestManager.getRequestQueue().cancelAll(FragmentOnlineBookingSearchList.class);
        }
        String url = GeneralUrl.DoctorBookedURL + "&take=20&skip=" + String.valueOf(startIndex);
        // The parameter is added only when the trimmed term is non-empty, but the untrimmed text
        // is what gets encoded. UTF-8 is a charset every Java platform must support, so the catch
        // is not expected to run.
        if (General.DocterSearchValue.trim().length() > 0) {
            try {
                url += "&strsrch=" + URLEncoder.encode(General.DocterSearchValue, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        // Only when a filter is set does the banner appear. "All" sends the category id as ctid,
        // "Spetial" or "SpetialOgrinal" send spid, and every other type, including "SpetialAbo",
        // sends aspid.
        if (currentSp != null) {
            linearfilter.setVisibility(View.VISIBLE);
            txtTitleFilter.setText("فیلتر براساس " + currentSp.getName());
            if (currentSp.getType().equals("All")) {
                url += "&ctid=" + currentSp.getCid();
            } else if (currentSp.getType().equals("Spetial") || currentSp.getType().equals("SpetialOgrinal")) {
                url += "&spid=" + currentSp.getCid();
            } else {
                url += "&aspid=" + currentSp.getCid();
            }

        }


        JsonArrayRequest request = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Every key is read with a throwing getter. One missing or mistyped field
                        // raises JSONException, which discards the whole page and only hides the
                        // spinner. The server's Did fills both doctorId and rowId.
                        ArrayList<structDoctor> DoctorObjects = new ArrayList<>();
                        try {
                            for (int i = 0; i < response.length(); i++) {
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
                                doctor.rowId = DoctorID;
                                doctor.imageAddress = docterImages;
                                doctor.drSpetioality = doctorSpecialty;
                                doctor.drMatabAddress = drMatabAddress;
                                doctor.point = point;
                                doctor.IsCuns = Cuns;
                                doctor.drguidconsu = docg;
                                doctor.price = price;
                                doctor.ptype = tp;

                                DoctorObjects.add(doctor);


                            }
                            // An empty page appends nothing, and the no-data label then depends on
                            // whether earlier pages were loaded.
                            responseListener.onResponse(DoctorObjects);

                        } catch (JSONException e) {
                            avi.hide();
                        }
                    }
                }, error -> {

            // On a network or server error the spinner is hidden but the no-data label and the
            // retry row stay as they were.
            avi.hide();

        });


        // Sets a 6000 ms timeout per attempt and uses Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // This tag is what cancelAll matches when a new first page is requested.
        request.setTag(FragmentOnlineBookingSearchList.class);
        RequestManager.getRequestQueue().add(request);

    }


    /**
     * Gate for every list load. A network status of 0 counts as offline. In that case it shows the
     * retry row, hides the spinner and no-data label, and opens a new dialog offering
     * mobile-network or Wi-Fi settings. Otherwise it hides the retry row and calls ListDataBound.
     */
    private void InterNetInit() {
        // operations for checking internet connection
        LinearLayout LinearLayout_internetTry = (LinearLayout) layout.findViewById(R.id_2.LinearLayout_internetTry);
        // This local variable shadows the layout field, which is why the line reads the field
        // through this.
        LinearLayout layout = (LinearLayout) this.layout.findViewById(R.id_2.LinearLayout_Load);
        if (HellperNetwork.readNetworkStatus(getContext()) == 0) {
            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            avi.hide();
            txtNoData.setVisibility(View.GONE);
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id_2.btn_mobile);
            btn_mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingsScreen.showNetworkSettingScreen(getActivity());
                }
            });
            Button btn_wifi = (Button) dView.findViewById(R.id_2.btn_wifi);
            btn_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
            dialog.show();
        } else {
            LinearLayout_internetTry.setVisibility(View.GONE);
            ListDataBound();

        }
    }

    /**
     * Clears the search term and notifies the host, but only when the host implements the
     * listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            General.DocterSearchValue = "";
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentInteractionListener leaves mListener null, and
        // onButtonPressed then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the old host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
