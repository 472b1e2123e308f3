/*
 * Shows a paged clinic list that can be narrowed by province, category and search text.
 * onViewCreated wires the toolbar, the clinic list, a strip of filter chips and a fixed category
 * slider, then posts the first load. Each filter change follows one path: update searchExpression,
 * searchCatgory or General.provinceSelectedId, then call resetList, then InternetCheck.
 * InternetCheck either calls loadData or shows the offline state. loadData posts the filters with
 * take 20 and a skip equal to the rows already held, and responseListener appends the page. The
 * fields loading and requestGeneration are shared by every callback to stop overlapping requests
 * and stale pages.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.orhanobut.dialogplus.DialogPlus;

import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.adapter.AdapterProvince;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterProvince;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequestArrayJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentClinic extends BaseFragment {

    private OnFragmentInteractionListener mListener;
    private LinearLayout lyServerTry;
    //controll
    private RecyclerView ryView;
    private AdapterClinic adapter;
    private AdapterFilter adapterFilter;
    /**
     * Root view from onCreateView; every lookup goes through it, so no method here may run before
     * onCreateView.
     */
    private ViewGroup layout;
    private ProgressBar loader;
    private LinearLayoutManager lyManagerClinic;
    /**
     * Child index shown: 0 while loading or with rows, 1 when no rows are held, 2 when offline or
     * on a request error, 3 when a response fails to parse.
     */
    private ViewFlipper viewFlipper;
    /**
     * Looked up lazily on the first InternetCheck, which also attaches its retry click listener.
     */
    private LinearLayout lyInternetTry;
    private LinearLayout LinearLayout_internetTry;

    //search
    SearchView searchView;
    /**
     * Sent as "se". Set by submitting a query or tapping the search button, and cleared when the
     * search view closes.
     */
    private String searchExpression="";
    /**
     * Sent as "cid". Holds the tapped slider's id, and goes back to "-1" when the category chip is
     * removed.
     */
    private String searchCatgory="-1";
    /**
     * Keeps to one page request in flight. Success, parse failure, request error and a list reset
     * each set it back to false.
     */
    private boolean loading=false;
    /**
     * Raised when the rows are cleared, so a response for an earlier filter is dropped.
     */
    private int requestGeneration=0;

    @Override
    public boolean onBackPressed() {
      return true;
    }


    public static FragmentClinic newInstance() {
        FragmentClinic fragment = new FragmentClinic();
        return fragment;
    }

    public FragmentClinic() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        // Captured by the chip callback below, so removing the province chip can rewrite the
        // title.
        final AppCompatTextView txtTitle=  (AppCompatTextView)layout.findViewById(R.id.appComCaption);
        RecyclerView ryslider= (RecyclerView) layout.findViewById(R.id.ryslider);
        final RecyclerView ryFilter=(RecyclerView) layout.findViewById(R.id.ryFilter);
        ryView=(RecyclerView) layout.findViewById(R.id.ryView);

        final List<ClinicModel> list=new ArrayList<>();
        // Starts empty; rows arrive only through responseListener.
        adapter = new AdapterClinic(getContext(), new ArrayList<ClinicModel>(), new IAdapterClinic() {
            @Override
            public void onRowClick(Object object) {
                ClinicModel clinic=(ClinicModel)object;
                // The link ends with the clinic id and then the caption with every space replaced,
                // so a caption "Eye Care" becomes "Eye_Care".
                String link="https://www.clinic-portal.example/cn-clp-"+clinic.getCLGid()+"/"+clinic.getCLDsc().replaceAll(" ","_");
                Intent intent =new Intent(getActivity(),ActivityWebview.class);
                intent.putExtra("url",link);
                startActivity(intent);
            }
        });
        lyManagerClinic =new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        ryView.setLayoutManager(lyManagerClinic);
        ryView.setAdapter(adapter);

        List<structsFilter> listFilter=new ArrayList<>();
        adapterFilter=new AdapterFilter(getContext(), listFilter, new IAdapterFilter() {
            @Override
            public void removeItem(structsFilter filter) {
                // Only the "category" and "province" chip types reset a filter. Any other type
                // just falls through to the visibility check.
                if(filter.getType().equals("category")){
                    searchCatgory="-1";
                    resetList();
                    InternetCheck();
                }else if(filter.getType().equals("province")){
                    // Removing the province chip restores province id 8 and a fixed title, then
                    // reloads from skip 0.
                    General.provinceSelectedId=8;
                    txtTitle.setText("کلینیک های تهران");
                    resetList();
                    InternetCheck();
                }
                // Checked after the reload starts, so the strip hides once no chips remain.
                if(adapterFilter.getItemCount()==0){
                    ryFilter.setVisibility(View.GONE);
                }

            }
        });
        // reverseLayout true lays the chips out from the end edge of the strip.
        LinearLayoutManager lyManagerFilter =new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,true);
        ryFilter.setLayoutManager(lyManagerFilter);
        ryFilter.setAdapter(adapterFilter);

        loader=(ProgressBar) layout.findViewById(R.id.Loader);
        // Tints the spinner's indeterminate drawable red; SRC_ATOP keeps its shape and replaces
        // its color.
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        viewFlipper= (ViewFlipper) layout.findViewById( R.id.viewFlipper);










        //region dataCAtegory
        List<SliderModel> sliderModels=new ArrayList<>();

        // Fixed category entries. Each id becomes the "cid" parameter when its slider item is
        // tapped.
        SliderModel eye=new SliderModel();
        eye.setImageUrl("https://www.clinic-portal.example/Upload/Image/Cat/100fc7cc-f437-4c15-a28d-41d718c314fd748.jpg");
        eye.setId("748");
        eye.setCaption("کلینیک چشم پزشکی");
        sliderModels.add(eye);
        SliderModel dental=new SliderModel();
        dental.setImageUrl("https://www.clinic-portal.example/Upload/Image/Cat/7cf9cf5b-fd39-47e3-8f57-0963ced8351e749.jpg");
        dental.setId("749");
        dental.setCaption("کلینیک دندانپزشکی");
        sliderModels.add(dental);

        SliderModel physiotherapist=new SliderModel();
        physiotherapist.setImageUrl("https://www.clinic-portal.example/Upload/Image/Cat/967ad2b7-bd3d-435e-a478-b20348b115bb771.jpg");
        physiotherapist.setId("771");
        physiotherapist.setCaption("کلینیک فیزیوتراپی");
        sliderModels.add(physiotherapist);


        SliderModel Surgery=new SliderModel();
        Surgery.setImageUrl("https://www.clinic-portal.example/Upload/Image/Cat/e78182d9-68c6-45de-bac8-57f4d0c5a938773.jpg");
        Surgery.setId("773");
        Surgery.setCaption("کلینیک جراحی");
        sliderModels.add(Surgery);



        SliderModel Psychiatrist=new SliderModel();
        Psychiatrist.setImageUrl("https://www.clinic-portal.example/Upload/Image/Cat/528ea2a6-abf1-4c0b-8a86-065854eccb5c774.jpg");
        Psychiatrist.setId("774");
        Psychiatrist.setCaption("کلینیک روانپزشکی");
        sliderModels.add(Psychiatrist);



        SliderModel skin=new SliderModel();
        skin.setImageUrl("https://www.clinic-portal.example/Upload/Image/Cat/08e817ad-2fe2-4d22-8ab7-76fd3262a843776.jpg");
        skin.setId("776");
        skin.setCaption("کلینیک پوست و مو");
        sliderModels.add(skin);




        LinearLayoutManager lyManagerSlider =new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,true);
        AdapterSlider adapterSlider = new AdapterSlider(getContext(), sliderModels, new IAdapterSlider() {
            @Override
            public void onRowClick(Object object) {
                // Clears the rows and bumps requestGeneration, so the next load starts at skip 0.
                // Any page still in flight for the old category is then ignored. A chip is added
                // for the category on every tap.
                SliderModel slider=(SliderModel)object;
                searchCatgory=slider.getId();
                adapter.clear();
                requestGeneration++;
                loading=false;
                structsFilter f=new structsFilter();
                f.setCaption(slider.getCaption());
                f.setId(slider.getId());
                f.setType("category");

                adapterFilter.addItem(f);
                InternetCheck();
                ryFilter.setVisibility(View.VISIBLE);

            }
        });
        ryslider.setAdapter(adapterSlider);
        ryslider.setLayoutManager(lyManagerSlider);
        //endregion------------------


        TypeClinicList m=new TypeClinicList();
        // The list handed to this object is the empty one created above.
        m.setListData(list);
        //region  load data
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                resetList();
                InternetCheck();
            }
        };
        // The first reset and load are posted 250 ms later on this thread's Handler, not run
        // inline.
        handler.postDelayed(runnable, 250);
        //endregion


        HellperUI.ChangFonts(layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field; onViewCreated and every later method look up views through it.
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_clinic, container, false);
     return layout;
    }








    /**
     * Gate for every load. When the network status is nonzero it hides the offline row and calls
     * loadData. When it is zero it shows flipper child 2, the offline row and a new dialog on each
     * call. Both retry rows call InternetCheck again.
     */
    public void InternetCheck(){
        if(lyInternetTry==null) {
            lyInternetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(
                    v -> InternetCheck()
            );
        }

        if(lyServerTry==null) {
            lyServerTry = (LinearLayout) layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(
                    v -> InternetCheck()
            );
        }
        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            // The two dialog buttons open the mobile-network and Wi-Fi settings screens; neither
            // dismisses the dialog.
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(getActivity()));
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));

            dialog.show();
        }
    }














    public void searchHospital(){

    }




    /**
     * Clearing the adapter makes the next loadData start at skip 0. Each call replaces the scroll
     * listeners with a new one, which asks for more rows through InternetCheck.
     */
    public void resetList() {

        if (adapter != null)
            adapter.clear();
        // Any response still in flight captured the old generation, so it is dropped on arrival.
        requestGeneration++;
        // Cleared so the next loadData is not blocked by a request whose reply will be ignored.
        loading=false;

        adapter.notifyDataSetChanged();
        // Removes the previous lazy loader so only one scroll listener triggers loads.
        ryView.clearOnScrollListeners();
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManagerClinic) {
            @Override
            public void loadMore(int current_page, int totalItemsCount, int totalItemCount) {
                 // The page numbers passed in are ignored; loadData works out the next page from
                 // the number of rows held.
                 InternetCheck();
            }
        });
    }

    public void loadData() {
        // Drops calls while a page is pending, so scrolling cannot send the same skip twice.
        if(loading)
            return;
        loading=true;
        int skip=0;
        if (adapter != null)
            skip = adapter.getItemCount();

        viewFlipper.setDisplayedChild(0);
        loader.setVisibility(View.VISIBLE);

        String url="https://www.clinic-portal.example/Modules/HealthDatabase/Mobile/GetClinicsList.aspx";
        Map<String, String> params = new HashMap<>();
        params.put("pi", String.valueOf(General.provinceSelectedId));
        params.put("se", searchExpression);
        params.put("cid", searchCatgory);
        params.put("take", "20");
        params.put("skip",skip+"");
        // Snapshot compared in both callbacks; a reset in between makes them return without
        // touching the UI or loading.
        final int generation=requestGeneration;


        SendAnnounRequestArrayJson jsonObjectRequest = new SendAnnounRequestArrayJson(Request.Method.POST,params,url,
                response -> {
                    if(generation!=requestGeneration)
                        return;
                    List<ClinicModel> clinicModels = new ArrayList<>();
                    ClinicModel clinicModel;
                    try {
                        // A missing key in any element throws JSONException, so the whole page is
                        // dropped and flipper child 3 is shown.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonobject = response.getJSONObject(i);

                            clinicModel = new ClinicModel();

                            clinicModel.setCLAdrs(jsonobject.getString("CLAdrs"));
                            clinicModel.setCLDsc(jsonobject.getString("CLCpt"));
                            clinicModel.setCLGid(jsonobject.getString("CLGid"));
                            clinicModel.setCLPhto(jsonobject.getString("CLPhto"));
                            clinicModels.add(clinicModel);
                        }
                        // Hands the whole parsed page to responseListener only after every element
                        // parsed.
                        responseListener.onResponse(clinicModels);
                    } catch (JSONException e) {
                        viewFlipper.setDisplayedChild(3);
                        loader.setVisibility(View.GONE);
                        loading=false;
                    }

                }, error -> {
            // A stale error is ignored in the same way as a stale response.
            if(generation!=requestGeneration)
                return;
            viewFlipper.setDisplayedChild(2);
            loader.setVisibility(View.GONE);
            loading=false;
        }

        );
        // Waits 30 s on the first attempt and allows one retry. With a backoff multiplier of 1,
        // Volley doubles the timeout to 60 s for that retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        RequestManager.getRequestQueue().add(jsonObjectRequest);






    }



    /**
     * Forwards to the host only when onAttach found it implements OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface leaves mListener null, and onButtonPressed then does
        // nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    //region search voice
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 262 matches the request code used by startVoiceInput.
            case 262:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the top result is used. Passing true submits it, which runs
                    // onQueryTextSubmit and reloads the list.
                    searchView.setQuery(result.get(0), true);
                }
                break;
        }
    }
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // specify the language
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "سلام، دنبال چه هستید؟");
        try {
            startActivityForResult(intent, 262);
        } catch (ActivityNotFoundException a) {
        }
    }

    //endregion------------------

    public void initToolbar(){
        final AppCompatTextView txtTitle=  (AppCompatTextView)layout.findViewById(R.id.appComCaption);
        AppCompatImageButton
                btnBack=(AppCompatImageButton)layout. findViewById(R.id.btnBack),
                imgLocation=(AppCompatImageButton)layout. findViewById(R.id.imgLocation);
        final AppCompatImageButton btnSearch=(AppCompatImageButton)layout.findViewById(R.id.AppCompatImageButtonSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchExpression=searchView.getQuery().toString();
                resetList();
                InternetCheck();
            }
        });
        AppCompatImageButton btnSearchVoice=(AppCompatImageButton)layout.findViewById(R.id.AppCompatImageButtonMic);
        btnSearchVoice.setOnClickListener(view -> startVoiceInput());

        searchView=(SearchView)layout. findViewById(R.id.searchView);
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete)searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);

        SpinnerDataRow city;

        // -1 falls back to the first city. Otherwise the stored id is used as an index, and a
        // province pick stores getDdlID, so this needs ids that fit CityList's positions.
        if(General.provinceSelectedId==-1)
            city=General.CityList.get(0);
        else
            city=General.CityList.get(General.provinceSelectedId);
        txtTitle.setText("کلینیک های "+city.getDdlCaption());

        // Tapping the title opens a province picker built from General.CityList.
        txtTitle.setOnClickListener(view -> {
            final DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.popup_province))
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(0,0,0,0)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();
            View view1 = dialog.getHolderView();
            RecyclerView ryProvince=(RecyclerView)view1.findViewById(R.id.ryProvince);
            LinearLayoutManager lyManagerProvicne =new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);

            AdapterProvince adapterProvince=new AdapterProvince(getContext(), General.CityList, new IAdapterProvince() {
                @Override
                public void onItemClick(Object object) {
                    SpinnerDataRow province=(SpinnerDataRow)object;
                    // A pick stores the id globally, retitles the screen, reloads from skip 0 and
                    // closes the dialog.
                    General.provinceSelectedId=province.getDdlID();
                    txtTitle.setText("کلینیک های "+province.getDdlCaption());
                    resetList();
                    InternetCheck();
                    dialog.dismiss();
                }
            });

            ryProvince.setLayoutManager(lyManagerProvicne);
            ryProvince.setAdapter(adapterProvince);
            dialog.show();
        });


        btnBack.setOnClickListener(
                view-> getFragmentManager().popBackStackImmediate()
        );
        imgLocation.setOnClickListener(v->{

        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchExpression=query;
                resetList();
                InternetCheck();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The search button shows only while the query has text.
                if (newText.isEmpty() || newText.length() == 0) {
                    btnSearch.setVisibility(View.GONE);
                }else{
                    btnSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        searchView.setOnCloseListener( new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view undoes what expanding it did, then clears the text
                // filter and reloads.
                btnBack.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.VISIBLE);
                btnSearchVoice.setVisibility(View.GONE);
                searchExpression="";
                resetList();
                InternetCheck();
                return false;
            }
        });
        searchView.setOnSearchClickListener(view -> {
            // Expanding the search view hides the back button and title to make room, and shows
            // the mic.
            btnBack.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

   interface ResponseListener{
        void onResponse(List<ClinicModel> responseItems);
    }
    //response listener
   private ResponseListener responseListener=responseItems->{
       adapter.AddOder(responseItems);

       if (adapter.getItemCount() == 0) {
           viewFlipper.setDisplayedChild(1);
       } else {
           viewFlipper.setDisplayedChild(0);

       }
       loader.setVisibility(View.GONE);
       // Reset last, so the next scroll can request the following page.
       loading=false;
    };
}
