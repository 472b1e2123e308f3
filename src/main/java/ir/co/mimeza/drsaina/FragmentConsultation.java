/*
 * Shows a paged, searchable list of consultation doctors that can be filtered by a specialty group
 * picked from a side panel. onCreateView wires the views and listeners and, when InterNetInit
 * reports a connection, requests the first doctor page and the group list. Reloads from the
 * buttons and search go through showListDoctorConsulation, which cancels the pending request,
 * clears the adapter and calls ListDataBoundDocter. ListDataBoundDocter builds the page URL from
 * the adapter's item count, currentcid and valueSearch, and parsed rows are appended through
 * responseListenerDocter. The load flag is the shared guard that keeps one page request in flight,
 * and the static view fields are released in onDestroyView.
 */
package ir.co.mimeza.drsaina;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationDoctorProfile;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationMyQuestion;
import ir.co.mimeza.drsaina.Utility.AnimationUtil;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.adapter.AdapterConsulationBooked_v2;
import ir.co.mimeza.drsaina.adapter.AdapterSpecialtiesTitle;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterConsulationBooked_v2;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSpecialtiesTitle;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.network.GeneralUrl;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.struct.structDoctor;
import ir.co.mimeza.drsaina.struct.strutSpecialtiesTitle;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentConsultation extends Fragment {
    /**
     * Decides what the scroll listener added in onCreateView does when more items are wanted; only
     * Docter is handled there.
     */
    public enum ListViewTypeMode {Docter, Question}

    ViewGroup layout;
    private RecyclerView recyclerViewConsulation;
    ListViewTypeMode viewMode = ListViewTypeMode.Docter;
    /**
     * Static, so it is shared by every instance of this fragment; it is shown together with
     * txtNoData when a response leaves the doctor adapter empty, and nulled in onDestroyView.
     */
    public static ImageView imgDocterListRefreshed;
    static public TextView txtNoData;
    AVLoadingIndicatorView avi;
    AdapterSpecialtiesTitle adapterSpecialtiesTitle;
    AdapterConsulationBooked_v2 BookedOnlineDoctersAdapter;
    LinearLayout toolbarFilter;
    TextView txtCaptionFilter;
    public static LinearLayout btnConsultantList;
    ImageButton btncancelfilter;
    EditText ediSearch;
    /**
     * Specialty id substituted for [cid] in the doctor URL; -1 is both the starting value and the
     * value the cancel-filter button restores.
     */
    int currentcid = -1;
    /**
     * Full group list from the last group response, kept apart from the adapter's contents so
     * SearchInGroup can refilter it on every keystroke; null until the first group response
     * arrives.
     */
    ArrayList<strutSpecialtiesTitle> groupObjects;
    /**
     * Name of the last tapped specialty, used only to build the filter caption; cancelling the
     * filter does not reset it.
     */
    String currentSpName = "";
    /**
     * Search text sent as [strsrch]; it changes only on the search button, the IME search action
     * or the clear button, never while typing.
     */
    String valueSearch = "";
    static LinearLayout btnMyConsultion;
    /**
     * True while a doctor page request is pending; ListDataBoundDocter returns without doing
     * anything while it is set, so scroll events cannot start a second page.
     */
    public boolean load = false;
    /**
     * Latest doctor page request, kept so a reload or onDestroyView can cancel it before its
     * response is appended.
     */
    private JsonArrayRequest docterRequest;
    /**
     * Scroll listener installed by the last showListDoctorConsulation call, held so the next call
     * can remove it.
     */
    private LazyLoaderRecycler docterScrollListener;


    public FragmentConsultation() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_consultation, container, false);

        final FrameLayout frameList = layout.findViewById(R.id.framlist);
        final FrameLayout frameFilter = layout.findViewById(R.id.framfilter);
        EditText ediSearchFilter = layout.findViewById(R.id.ediSearchFilter);
        ediSearch = layout.findViewById(R.id.ediSearch);
        AppCompatImageButton AppCompatImageButtonFilter = layout.findViewById(R.id.AppCompatImageButtonFilter);
        AppCompatImageButton AppCompatImageButtonSearch = layout.findViewById(R.id.AppCompatImageButtonSearch);

        toolbarFilter = layout.findViewById(R.id.filterlist);

        btnConsultantList = layout.findViewById(R.id.btnConsultantList);
        btnMyConsultion = layout.findViewById(R.id.btnMyConsultion);

        LinearLayout LinearLayout_internetTry = layout.findViewById(R.id.LinearLayout_internetTry);

        LinearLayoutManager layoutManagerGroup = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        btncancelfilter = layout.findViewById(R.id.btncancelfilter);

        ImageButton btncloseFilter = layout.findViewById(R.id.btnFilterClose);
        final ImageButton clearSearch = layout.findViewById(R.id.btnClearSearch);
        Button btnfilter = layout.findViewById(R.id.btnFilter);
        txtCaptionFilter = layout.findViewById(R.id.txtTitleFilter);
        txtNoData = layout.findViewById(R.id.txtNoData);
        txtNoData.setVisibility(View.GONE);
        avi = layout.findViewById(R.id.avi);
        RecyclerView listGroupTitle = (RecyclerView) layout.findViewById(R.id.listTitle);
        recyclerViewConsulation = (RecyclerView) layout.findViewById(R.id.recyclerViewAnnouncementConsulation);

        // Drops the specialty filter: hides the filter bar, restores cid -1 and reloads from the
        // first page.
        btncancelfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbarFilter.setVisibility(View.GONE);
                currentcid = -1;
                showListDoctorConsulation();
            }
        });

        btnConsultantList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewMode = ListViewTypeMode.Docter;

                showListDoctorConsulation();
            }
        });

        // Hands both animations and both frames to AnimationUtil.HideShow to switch from the
        // doctor list to the specialty panel.
        AppCompatImageButtonFilter.setOnClickListener(v -> {
            Animation animhide = AnimationUtils.loadAnimation(getContext(), R.anim.view_hide);
            Animation animShow = AnimationUtils.loadAnimation(getContext(), R.anim.view_show_filter);

            AnimationUtil.HideShow(animhide, animShow, frameList, frameFilter);
        });

        // Refilters the specialty list on each text change, so the visible groups always match the
        // current panel text.
        ediSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchInGroup(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btncloseFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameFilter.setVisibility(View.INVISIBLE);
                frameList.setVisibility(View.VISIBLE);
            }
        });

        // Applies the specialty already recorded by the group item click; the caption is a fixed
        // prefix followed by currentSpName, and the list reloads from the first page with the new
        // cid.
        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameFilter.setVisibility(View.INVISIBLE);
                frameList.setVisibility(View.VISIBLE);
                txtCaptionFilter.setText("فیلتر براساس " + currentSpName);
                toolbarFilter.setVisibility(View.VISIBLE);
                if (BookedOnlineDoctersAdapter != null)
                    BookedOnlineDoctersAdapter.clear();
                showListDoctorConsulation();
            }
        });

        AppCompatImageButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueSearch = ediSearch.getText().toString();
                showListDoctorConsulation();
            }
        });

        // Returning true only for IME_ACTION_SEARCH tells the editor the search key was consumed;
        // other actions keep their default handling.
        ediSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    valueSearch = ediSearch.getText().toString();
                    showListDoctorConsulation();
                    handled = true;
                }
                return handled;
            }
        });

        // Typing only toggles the clear button; the query itself is read later by the search
        // actions.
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

        // Empties both the field and valueSearch before reloading, so the next URL carries an
        // empty search term.
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ediSearch.setText("");
                valueSearch = "";

                showListDoctorConsulation();
            }
        });


        // Opens the user's own questions screen, with the slide animation on JELLY_BEAN and later
        // and a plain start on older versions.
        btnMyConsultion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent slideActivity = new Intent(FragmentConsultation.this.getActivity(), ActivityConsultationMyQuestion.class);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    Bundle bndlanimation =
                            ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                    startActivity(slideActivity, bndlanimation);
                } else {
                    startActivity(slideActivity);
                }
            }
        });


        ArrayList<strutSpecialtiesTitle> GroupList = new ArrayList<>();
        // Tapping a specialty only records its cid and name; nothing reloads until the filter
        // button is pressed.
        adapterSpecialtiesTitle = new AdapterSpecialtiesTitle(getContext(), GroupList, 1, new IAdapterSpecialtiesTitle() {
            @Override
            public void onItemClick(Object object) {
                strutSpecialtiesTitle item = ((strutSpecialtiesTitle) object);
                currentcid = item.getCid();
                currentSpName = item.getName();
            }
        });
        listGroupTitle.setAdapter(adapterSpecialtiesTitle);
        listGroupTitle.setLayoutManager(layoutManagerGroup);

        txtNoData = layout.findViewById(R.id.txtNoData);
        txtNoData.setVisibility(View.GONE);

        imgDocterListRefreshed = (ImageView) layout.findViewById(R.id.imgDocterListRefreshed);
        imgDocterListRefreshed.setVisibility(View.GONE);

        if (BookedOnlineDoctersAdapter != null)
            BookedOnlineDoctersAdapter.clear();

        ArrayList<structDoctor> DocterList = new ArrayList<>();
        // The doctor adapter must exist before the first load, because ListDataBoundDocter reads
        // its item count as the skip offset and the response listener appends to it.
        BookedOnlineDoctersAdapter = new AdapterConsulationBooked_v2(getContext(), DocterList, new IAdapterConsulationBooked_v2() {
            @Override
            public void onItemClick(Object object) {

                structDoctor doctor = ((structDoctor) object);
                Intent intent = new Intent(FragmentConsultation.this.getActivity(), ActivityConsultationDoctorProfile.class);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                    // The doctor's GId is passed as a String extra under "doctorGid"; both
                    // branches put the same extra and differ only in the transition animation.
                    intent.putExtra("doctorGid", "" + doctor.doctorGId);
                    startActivity(intent, bndlanimation);
                } else {
                    intent.putExtra("doctorGid", "" + doctor.doctorGId);
                    startActivity(intent);
                }
            }
        });

        recyclerViewConsulation.setAdapter(BookedOnlineDoctersAdapter);
        recyclerViewConsulation.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewConsulation.setLayoutManager(layoutManager);
        // When more items are wanted in Docter mode, this listener calls
        // showListDoctorConsulation, which reloads from the first page rather than appending.
        recyclerViewConsulation.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                switch (viewMode) {
                    case Docter:
                        showListDoctorConsulation();

                        break;
                }
            }
        });
        BookedOnlineDoctersAdapter.notifyDataSetChanged();

        // The retry panel reloads only the doctor list; the specialty groups are not requested
        // again here.
        LinearLayout_internetTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean status = InterNetInit();
                if (status) {
                    showListDoctorConsulation();
                }
            }
        });

        // Both requests are started only when a connection is reported; when offline, InterNetInit
        // has already shown the retry panel and the settings dialog.
        if (InterNetInit()) {
            showListDoctorConsulation();
            LoadListDocterGroups();
        }

        return layout;
    }

    /**
     * Reloads the doctor list from the first page with the current specialty and search text. It
     * does nothing when InterNetInit reports no network; the retry panel is shown instead.
     * Clearing the adapter here is what resets the skip offset to 0. Each call installs a fresh
     * layout manager and replaces the scroll listener it added before with one that loads the
     * next page.
     */
    public void showListDoctorConsulation() {
        boolean status = InterNetInit();
        if (status) {

            if (docterRequest != null)
                docterRequest.cancel();
            load = false;
            if (BookedOnlineDoctersAdapter != null)
                BookedOnlineDoctersAdapter.clear();
            ListDataBoundDocter();

            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewConsulation.setLayoutManager(layoutManager);
            if (docterScrollListener != null)
                recyclerViewConsulation.removeOnScrollListener(docterScrollListener);
            docterScrollListener = new LazyLoaderRecycler(layoutManager) {
                @Override
                public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    ListDataBoundDocter();
                }
            };
            recyclerViewConsulation.addOnScrollListener(docterScrollListener);

        }
    }

    /**
     * Appends a parsed page to the doctor adapter and switches between the empty-state views and
     * the list.
     */
    private ResponseListenerDocter responseListenerDocter = new ResponseListenerDocter() {
        @Override
        public void onResponse(ArrayList<structDoctor> responceItems) {
            BookedOnlineDoctersAdapter.AddOder(responceItems);
            BookedOnlineDoctersAdapter.notifyDataSetChanged();

            // The count includes every page appended so far, so an empty later page leaves the
            // list visible; only an empty first page shows the no-data views.
            if (BookedOnlineDoctersAdapter.getItemCount() == 0) {
                txtNoData.setVisibility(View.VISIBLE);
                imgDocterListRefreshed.setVisibility(View.VISIBLE);
            } else {
                txtNoData.setVisibility(View.GONE);
                imgDocterListRefreshed.setVisibility(View.GONE);
                // Hides the loading panel that InterNetInit made visible once at least one doctor
                // is shown.
                LinearLayout LinearLayout_Load = layout.findViewById(R.id.LinearLayout_Load);
                LinearLayout_Load.setVisibility(View.GONE);
            }
            load = false;
            avi.hide();
        }
    };

    /**
     * Shared by the group download and SearchInGroup, so both full and filtered lists reach the
     * specialty adapter through AddOder.
     */
    private ResponseListenerDocterGroup responseListenerDocterGroup = new ResponseListenerDocterGroup() {
        @Override
        public void onResponse(ArrayList<strutSpecialtiesTitle> responceItems) {
            adapterSpecialtiesTitle.AddOder(responceItems);
            adapterSpecialtiesTitle.notifyDataSetChanged();
        }
    };

    /**
     * Requests one page of 15 doctors and appends it. Call it only while the view exists, since it
     * uses the views and the static buttons that onDestroyView nulls.
     */
    public void ListDataBoundDocter() {

        if (!load) {
            load = true;
            avi.show();

            // Marks the consultant-list tab as selected and resets the my-consultation tab to the
            // primary colour.
            btnConsultantList.setBackgroundResource(R.drawable.border_bottom_consulation);
            btnMyConsultion.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            recyclerViewConsulation.setVisibility(View.VISIBLE);

            String url = null;

            // The skip offset is the number of rows already shown: with two full pages loaded the
            // count is 30, so the next request asks for take 15, skip 30.
            int startIndex = BookedOnlineDoctersAdapter.getItemCount();
            try {
                // Fills the URL template's placeholders; the search text is form-encoded in UTF-8,
                // so "a b" is sent as "a+b". UTF-8 is always supported, so the catch branch is not
                // reached in practice.
                url = GeneralUrl.ConsulationDocterList
                        .replace("[take]", "15")
                        .replace("[skip]", String.valueOf(startIndex))
                        .replace("[cid]", String.valueOf(currentcid))
                        .replace("[strsrch]", URLEncoder.encode(valueSearch, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    ArrayList<structDoctor> DoctorObjects = new ArrayList<>();

                    try {

                        for (int i = 0; i < response.length(); ++i) {

                            // getString, getInt and getBoolean throw JSONException when a key is
                            // missing or has the wrong type, which sends the whole page to the
                            // catch branch.
                            final JSONObject jsonobject = response.getJSONObject(i);

                            String DoctorMatabGUID = jsonobject.getString("Dg");
                            String docFullName = jsonobject.getString("Dn");
                            String doctorSpecialty = jsonobject.getString("Drs");
                            Integer DoctorID = jsonobject.getInt("Did");
                            int score = jsonobject.getInt("DScr");
                            String docterImages = jsonobject.getString("Dp");
                            int questionCount = jsonobject.getInt("Dcq");
                            boolean state = jsonobject.getBoolean("Dst");
                            // Rewrites a host part of the image address before it is stored on the
                            // doctor.
                            docterImages = docterImages.replace("consult.medportal.example", "medportal.example");

                            structDoctor doctor = new structDoctor();
                            doctor.doctorGId = DoctorMatabGUID;
                            doctor.caption = docFullName;
                            doctor.rowId = DoctorID;
                            doctor.imageAddress = docterImages;
                            doctor.drSpetioality = doctorSpecialty;
                            doctor.score = score;
                            doctor.state = state;
                            doctor.questioncount = questionCount;
                            DoctorObjects.add(doctor);
                        }
                        // The page is appended only after every row has parsed, so the adapter
                        // never receives a partial page.
                        responseListenerDocter.onResponse(DoctorObjects);
                        load = false;
                        avi.hide();

                    } catch (JSONException e) {

                        load = false;
                        avi.hide();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On network failure or timeout nothing is appended; clearing load lets the
                    // next scroll retry the same skip offset.
                    load = false;
                    avi.hide();
                }
            });
            // Volley's policy here waits 6000 ms, retries once, and with a multiplier of 1.0 the
            // retry also waits 6000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
            // Stored so showListDoctorConsulation and onDestroyView can cancel it.
            docterRequest = request;
            RequestManager.getRequestQueue().add(request);
        }
    }

    /**
     * Rebuilds the specialty list from groupObjects using a case-sensitive substring match, so an
     * empty value keeps every group. Before the groups have loaded, the adapter is simply cleared
     * and an empty list passed on.
     */
    public void SearchInGroup(String value) {
        ArrayList<strutSpecialtiesTitle> catchList = new ArrayList<>();
        if (adapterSpecialtiesTitle != null)
            adapterSpecialtiesTitle.clear();

        if (groupObjects != null) {
            for (strutSpecialtiesTitle item : groupObjects) {
                if (item.getName().contains(value))
                    catchList.add(item);
            }
        }
        responseListenerDocterGroup.onResponse(catchList);
    }

    /**
     * Downloads all specialty groups in a single request with no paging, replacing groupObjects
     * and showing the result through responseListenerDocterGroup.
     */
    public void LoadListDocterGroups() {
        String url = "http://consult.medportal.example/Modules/mConsultation/Mobile/getDocterGroups.aspx";
        JsonArrayRequest request = new JsonArrayRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Replaced before parsing, so SearchInGroup filters the newest response. If
                // parsing fails midway, it holds the rows read so far while the adapter is left
                // unchanged.
                groupObjects = new ArrayList<>();
                try {

                    for (int i = 0; i < response.length(); ++i) {
                        final JSONObject jsonobject = response.getJSONObject(i);

                        int cid = jsonobject.getInt("Cid");
                        String name = jsonobject.getString("Cc");
                        strutSpecialtiesTitle group = new strutSpecialtiesTitle();
                        group.setCid(cid);
                        group.setName(name);
                        groupObjects.add(group);
                    }
                    responseListenerDocterGroup.onResponse(groupObjects);
                } catch (JSONException e) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Same timeout and single retry as the doctor request; a failure leaves the group list
        // empty with no retry.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Checks the network through HellperNetwork and switches the panels to match. It returns true
     * only when the status is not 0; when it is 0, it shows the retry panel and a dialog each time
     * it is called.
     */
    private boolean InterNetInit() {

        boolean status = false;
        LinearLayout LinearLayout_internetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
        LinearLayout LinearLayout_Load = layout.findViewById(R.id.LinearLayout_Load);
        int type = HellperNetwork.readNetworkStatus(getContext());
        switch (type) {
            case 0:
                LinearLayout_internetTry.setVisibility(View.VISIBLE);
                LinearLayout_Load.setVisibility(View.GONE);

                // The dialog offers two ways to reach the system settings: the mobile button goes
                // through SettingsScreen and the Wi-Fi button opens the system Wi-Fi settings.
                DialogPlus dialog = DialogPlus.newDialog(getContext())
                        .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                        .setGravity(Gravity.CENTER)
                        .create();
                View dView = dialog.getHolderView();

                Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
                btn_mobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SettingsScreen.showNetworkSettingScreen(getActivity());
                    }
                });

                Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
                btn_wifi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                dialog.show();
                break;
            default:
                // Shows the loading panel until responseListenerDocter hides it after a non-empty
                // page.
                LinearLayout_internetTry.setVisibility(View.GONE);
                LinearLayout_Load.setVisibility(View.VISIBLE);
                status = true;
        }
        return status;
    }

    /**
     * Cancels the pending page so its response cannot touch views that are gone, resets the guard
     * for a recreated view, and releases the static view references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (docterRequest != null)
            docterRequest.cancel();
        load = false;
        imgDocterListRefreshed = null;
        txtNoData = null;
        btnConsultantList = null;
        btnMyConsultion = null;
    }

    /**
     * Forwards the Uri to the hosting activity only when it implemented
     * OnFragmentInteractionListener at attach time.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Contexts that do not implement the interface are accepted and leave mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Callback through which a parsed doctor page reaches the adapter.
     */
    private interface ResponseListenerDocter {
        public void onResponse(ArrayList<structDoctor> responceItems);
    }

    /**
     * Callback through which a full or filtered specialty list reaches its adapter.
     */
    private interface ResponseListenerDocterGroup {
        public void onResponse(ArrayList<strutSpecialtiesTitle> responceItems);
    }
}
