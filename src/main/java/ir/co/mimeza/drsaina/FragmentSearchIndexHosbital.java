/*
 * Shows the hospitals of the selected province, taken from the local greenDAO database ten rows at
 * a time as the list scrolls, and filtered by the search box on caption or address. When
 * General.currentposition is set, it asks a web service for hospitals near that point instead, and
 * matches the returned guids against local rows. The list view, adapter, progress footer and
 * isFetchData flag are static and shared by the instance code, the static network methods and the
 * single responseListener. Both paths end in responseListener, which appends rows and clears
 * isFetchData. onCreateView must run before InterNetInit or LoadHospitalGPS, because those methods
 * use the static views it assigns.
 */
package ir.co.mimeza.drsaina;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoader;
import ir.co.mimeza.drsaina.adapter.AdapterHospitals;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterHospitals;
import ir.co.mimeza.drsaina.model.hospitals;
import ir.co.mimeza.drsaina.model.hospitalsDao;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.otherClass.HeaderMenuClass;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structHospital;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSearchIndexHosbital extends BaseFragment {
    EditText inputSearch;
    ImageButton imgSearch;
    /**
     * Static so that the static InterNetInit, LoadHospitalGPS and responseListener can reach them.
     * They point at the views of the most recently created view hierarchy.
     */
    static ListView ListHospitalList;
    static ArrayAdapter hospitalObjectsAdapter;
    static LinearLayout LinearLayout_internetTry;
    static LinearLayout filterlist;
    /**
     * True while a page load is in flight, and cleared in responseListener or when typing cancels
     * the running load. It keeps two scroll events from starting FetchData tasks with the same
     * offset.
     */
    static boolean isFetchData = false;
    /**
     * The last started load, kept so that typing can cancel it while isFetchData is still set.
     */
    FetchData fetchTask;
    /**
     * Footer spinner under the list. responseListener removes it once a load returns five rows or
     * fewer.
     */
    static ProgressBar listProgress;
    private OnFragmentInteractionListener mListener;
    public FragmentSearchIndexHosbital() {
    }

    @Override
    public boolean onBackPressed(){
        return true;
    }

    /**
     * Both parameters are ignored; this returns a plain fragment.
     */
    public static FragmentSearchIndexHosbital newInstance(String param1, String param2) {
        FragmentSearchIndexHosbital fragment = new FragmentSearchIndexHosbital();
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    ViewGroup layout;
    ImageButton imgLocation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout=(ViewGroup) inflater.inflate(R.layout.fragment_search_index_hosbital, container, false);
        HeaderMenuClass.InitFragment(getContext(),layout,"بیمارستان های استان:", getFragmentManager());
        ListHospitalList=(ListView)layout.findViewById(R.id.listViewHosbital);
        inputSearch=(EditText)layout.findViewById(R.id.HospitalFullName);
        imgSearch=(ImageButton) layout.findViewById(R.id.imgSearch);
        imgLocation=(ImageButton) layout.findViewById(R.id.imgLocation);
        AppCompatSpinner AppCompatSpinnerCity = (AppCompatSpinner) layout.findViewById(R.id.AppCompatSpinnerCity);
        LinearLayout_internetTry=(LinearLayout)layout.findViewById(R.id.LinearLayout_internetTry);
        // Retry panel: the network status is checked again on each tap. A status of 0 is handled
        // as offline, which keeps the panel and opens the settings dialog; any other status hides
        // the panel and reloads the nearby list.
        LinearLayout_internetTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HellperNetwork.readNetworkStatus(getContext())==0) {
                    LinearLayout_internetTry.setVisibility(View.VISIBLE);
                    ListHospitalList.setVisibility(View.GONE);
                    filterlist.setVisibility(View.VISIBLE);
                    // Dialog with two buttons, one opening mobile-network settings and one opening
                    // Wi-Fi settings.
                    final DialogPlus dialog = DialogPlus.newDialog(getContext())
                            .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                            .setGravity(Gravity.CENTER)
                            .create();
                    View dView=dialog.getHolderView();
                    Button btn_mobile=(Button)dView.findViewById(R.id.btn_mobile);
                    btn_mobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SettingsScreen.showNetworkSettingScreen(getActivity());
                        }
                    });
                    Button btn_wifi=(Button)dView.findViewById(R.id.btn_wifi);
                    btn_wifi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
                    dialog.show();
                }
                else{
                    LinearLayout_internetTry.setVisibility(View.GONE);
                    ListHospitalList.setVisibility(View.VISIBLE);
                    filterlist.setVisibility(View.VISIBLE);
                    LoadHospitalGPS();
                }
            }
        });
        filterlist=(LinearLayout)layout.findViewById(R.id.filterlist);
        ImageButton btncancelfilter=(ImageButton)layout.findViewById(R.id.btncancelfilter);
        // Cancelling the filter drops the position, so the list goes back to paging the province
        // from the database. The adapter is cleared before ListDataBound, so getCount() gives
        // offset 0 and the first page loads again.
        btncancelfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterlist.setVisibility(View.GONE);
                LinearLayout_internetTry.setVisibility(View.GONE);
                ListHospitalList.setVisibility(View.VISIBLE);
                if(hospitalObjectsAdapter!=null)
                    hospitalObjectsAdapter.clear();
                General.currentposition = null;
                ListHospitalList.setAdapter(hospitalObjectsAdapter);
                ListHospitalList.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        ListDataBound("",-1,-1);
                    }
                });
                ListDataBound("",-1,-1);
            }
        });
        // The code maps a province id to a spinner position as id minus one. For example, id 3
        // selects position 2.
        AppCompatSpinnerCity.setSelection(General.provinceSelectedId-1);
        // skips the selection event fired when the spinner is first set up
        final boolean[] isSpinnerCityLoad = {false};
        AppCompatSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first event is skipped because the flag is only set to true after this
                // check.
                if(isSpinnerCityLoad[0]) {
                    // The new province id is read by every later FetchData query.
                    General.provinceSelectedId = ((SpinnerDataRow) parent.getSelectedItem()).getDdlID();
                    // Setting the text also calls the text watcher registered below.
                    inputSearch.setText("");
                    General.currentposition=null;
                    if(hospitalObjectsAdapter!=null)
                        hospitalObjectsAdapter.clear();
                    ListHospitalList.setAdapter(hospitalObjectsAdapter);
                    ListHospitalList.setOnScrollListener(new LazyLoader() {
                        @Override
                        public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            ListDataBound("",-1,-1);
                        }
                    });
                    ListDataBound("",-1,-1);
                    filterlist.setVisibility(View.GONE);
                    ListHospitalList.setVisibility(View.VISIBLE);
                    LinearLayout_internetTry.setVisibility(View.GONE);
                    // Recolours the chosen row's text. Any failure is ignored, for example when
                    // view is null.
                    try {
                        ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.header_text_color));
                    }catch (Exception ex){}
                }
                isSpinnerCityLoad[0]=true;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        inputSearch.clearFocus();
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // cancel(false) lets a running query finish, but AsyncTask then skips
                // onPostExecute, so stale rows are never appended. Clearing the flag here is what
                // lets the new search start at once.
                if(isFetchData && fetchTask!=null) {
                    fetchTask.cancel(false);
                    isFetchData = false;
                }
                if(hospitalObjectsAdapter!=null)
                    hospitalObjectsAdapter.clear();
                // A new scroll listener is set with each keystroke, replacing the previous one.
                ListHospitalList.setAdapter(hospitalObjectsAdapter);
                ListHospitalList.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // On scroll, the search box is read again so later pages use the current
                        // text, not the text from when the listener was made. Nearby hospitals
                        // come in one answer, so there is no later page to load.
                        if(General.currentposition==null && inputSearch!=null){
                            String searchText = inputSearch.getText().toString();
                            ListDataBound(searchText,-1,-1);
                        }
                    }
                });
                // With a position set, the typed text does not filter the results; the nearby list
                // is requested again.
                if(General.currentposition!=null)
                    InterNetInit(getContext());
                else
                    ListDataBound(s.toString(),-1,-1);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ActivityMaps.class);
                intent.putExtra("preActivity", "hospital");
                startActivity(intent);
            }
        });
        if(hospitalObjectsAdapter!=null)
            hospitalObjectsAdapter.clear();
        // The footer is added before the adapter is attached. Only responseListener takes it away.
        listProgress=new ProgressBar(getContext());
        ListHospitalList.addFooterView(listProgress);
        ArrayList<structHospital> hospitalObjects = new ArrayList<>();
        // The adapter passes back the clicked hospital's row id as a boxed long. That id is sent
        // as "id" to the profile screen, which opens with a slide animation.
        hospitalObjectsAdapter = new AdapterHospitals(getContext(),hospitalObjects, new IAdapterHospitals() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(Object object) {
                long hospitalId=(long)object;
                Intent main = new Intent(getActivity(), ActivityProfileHospital.class);
                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter,
                                R.anim.fragment_slide_left_exit).toBundle();
                main.putExtra("id", hospitalId);
                startActivity(main, bndlanimation);
            }
        });
        ListHospitalList.setAdapter(hospitalObjectsAdapter);
        ListHospitalList.setOnScrollListener(new LazyLoader() {
            @Override
            public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Nearby hospitals come in one answer, so there is no later page to load.
                if(General.currentposition==null)
                    ListDataBound("",-1,-1);
            }
        });
        hospitalObjectsAdapter.notifyDataSetChanged();
        // First load: nearby hospitals if a position is known, otherwise the first database page
        // with no filter.
        if(General.currentposition!=null)
            InterNetInit(getContext());
        else
            ListDataBound("",-1,-1);
        HellperUI.ChangFonts(layout);
        return layout;
    }
    /**
     * Static, so it can be called from elsewhere, but only after onCreateView has assigned the
     * static views. It sends the same status check as the retry panel to either the retry panel or
     * LoadHospitalGPS.
     */
    public static void InterNetInit(Context context){
        if(HellperNetwork.readNetworkStatus(context)==0) {
            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            ListHospitalList.setVisibility(View.GONE);
            filterlist.setVisibility(View.VISIBLE);
        }
        else{
            LinearLayout_internetTry.setVisibility(View.GONE);
            ListHospitalList.setVisibility(View.VISIBLE);
            filterlist.setVisibility(View.VISIBLE);
            LoadHospitalGPS();
        }
    }
    /**
     * Replaces the whole list with a single network answer. The point is sent as
     * "latitude,longitude", or as an empty string if no position is set. The radius has a floor of
     * 1000: for example, a redius of 500 is sent as 1000, while 2500 is sent unchanged.
     */
    public static void LoadHospitalGPS() {
        hospitalObjectsAdapter.clear();
        ListHospitalList.setAdapter(hospitalObjectsAdapter);
        String point="";
        if(General.currentposition!=null)
            point=General.currentposition.latitude + "," +General.currentposition.longitude;
        if(General.redius<1000)
            General.redius=1000;
        String url = "https://www.clinicfinder.example/Modules/mDarmanJoo/Mobile/GetNearPointOfCenterProcedure.aspx?point=[point]&m=[m]&cn=[cn]"
                .replace("[point]", point).replace("[m]", General.redius + "").replace("[cn]", "hs");
        // Each array element is resolved through its guid against the local table. A guid with no
        // local row still adds an empty structHospital, and when several rows match, the last one
        // fills the item. A missing key makes getString throw, which stops the loop; the rows
        // built so far are still delivered below.
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ArrayList<structHospital> hospitalObjects = new ArrayList<>();
                try {
                    hospitalsDao hDao = DbContext.newSession().getHospitalsDao();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonobject = response.getJSONObject(i);
                        String guid = jsonobject.getString("guid");
                        jsonobject.getString("dmeter");
                        structHospital hospital = new structHospital();
                        List<hospitals> list = hDao.queryBuilder().where(hospitalsDao.Properties.HospitalGuid.eq(guid)).list();
                        for (hospitals item : list) {
                            hospital.rowId = item.getId();
                            hospital.caption = item.getHospitalCaption();
                            hospital.summary = item.getHospitalAddress();
                        }
                        hospitalObjects.add(hospital);
                    }
                    // The radius goes back to 1000 only after the whole array has been parsed.
                    General.redius=1000;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                responseListener.onResponse(hospitalObjects);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any network failure the list is hidden, the retry panel is shown, and the
                // rows already cleared stay cleared.
                LinearLayout_internetTry.setVisibility(View.VISIBLE);
                ListHospitalList.setVisibility(View.GONE);
                filterlist.setVisibility(View.VISIBLE);
            }
        });
        // 6000 ms timeout per attempt, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(request);
    }
    @NonNull
    public String ListDataBound(String inputSearch, int HospitalActivityType,int HospitalType) {
        if(!isFetchData) {
            isFetchData = true;
            int startIndex = hospitalObjectsAdapter.getCount();
            fetchTask = new FetchData(startIndex,inputSearch,responseListener);
            fetchTask.execute();
        }
        return "";
    }

    /**
     * Shared by both load paths and run on the main thread. Clearing isFetchData at the end is
     * what allows the next scroll to load more.
     */
    private static ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structHospital> responceItems)
        {
            hospitalObjectsAdapter.addAll(responceItems);
            hospitalObjectsAdapter.notifyDataSetChanged();
            // The footer stays when a page has six to ten rows. For example, with pages of 10 and
            // 7 it stays; a page of 4 or an empty page removes it. A last page of 6 to 9 rows
            // therefore leaves the footer until the next scroll brings back an empty page.
            if(responceItems.isEmpty())
                ListHospitalList.removeFooterView(listProgress);
            else if (responceItems.size()<=5)
                ListHospitalList.removeFooterView(listProgress);
            isFetchData = false;
        }
    };

    /**
     * Forwards the uri to the host activity, if that host implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Runs one province page query off the main thread. It carries its own offset and search text,
     * so later typing does not change a query that is already running.
     */
    private class FetchData extends AsyncTask<String,Void,ArrayList<structHospital>>
    {
        private int startIndex;
        private String inputSearch="";
        ResponseListener responceListener;
        public FetchData(int startIndex, String inputSearch,ResponseListener responseListener) {
            this.startIndex = startIndex;
            this.inputSearch=inputSearch;
            this.responceListener=responseListener;
        }

        @Override
        protected void onPostExecute(ArrayList<structHospital> structHospitals) {
            responseListener.onResponse(structHospitals);
        }
        @Override
        protected ArrayList<structHospital> doInBackground(String... params) {
            hospitalsDao hDao = DbContext.newSession().getHospitalsDao();
            ArrayList<structHospital> hospitalObjects = new ArrayList<>();
            // Arabic yeh and kaf are replaced with their Persian forms, and the text is trimmed,
            // so input typed with either keyboard matches the stored text.
            inputSearch=inputSearch.replace("ي","ی").replace("ك","ک").trim();
            QueryBuilder qb = hDao.queryBuilder();
            // With text, rows must contain it in the caption or the address and be in the selected
            // province. With no text, only the province is filtered.
            if(!inputSearch.equals("")) {
                qb.where(qb.and(
                        qb.or(hospitalsDao.Properties.HospitalCaption.like("%" + inputSearch + "%")
                                , hospitalsDao.Properties.HospitalAddress.like("%" + inputSearch + "%"))
                        ,hospitalsDao.Properties.HospitalProvince.eq(General.provinceSelectedId)
                )).build();
            }else{
                qb.where(hospitalsDao.Properties.HospitalProvince.eq(General.provinceSelectedId)).build();
            }
            // Fetches at most 10 rows, starting at startIndex, in the query's natural order.
            List page = qb.offset(startIndex).limit(10).list();
            hospitalObjects.clear();
            Iterator<hospitals> obj=page.iterator();
            while (obj.hasNext()) {
                if(obj.hasNext()) {
                    hospitals row=obj.next();
                    structHospital item = new structHospital();
                    item.caption = row.getHospitalCaption();
                    item.rowId = row.getId();
                    item.summary = row.getHospitalAddress();
                    hospitalObjects.add(item);
                }
            }
            return hospitalObjects;
        }
    }
    private interface ResponseListener{
        void onResponse(ArrayList<structHospital> responceItems);
    }
    /**
     * The host is kept only if it implements OnFragmentInteractionListener; otherwise mListener
     * stays null and onButtonPressed does nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * The host reference is dropped so the detached fragment no longer calls into it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
