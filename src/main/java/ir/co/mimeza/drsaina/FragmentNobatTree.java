/*
 * Lets the user pick one or more of a doctor's services for an appointment and passes them on to
 * the next pager page. FragmentNobatTwo calls LoadDoctorService, which sets the visit-type radio
 * texts, fetches the service list as a JSON array with Volley and hands the parsed list to
 * responseListenerplan. That listener installs the list as the spinner's adapter. Each later
 * spinner selection adds the chosen service to listser, which the two-column grid shows. The next
 * button stores listser in General.userInfo, refreshes the page at pager position 0 and switches
 * to it. The response writes to views bound in onCreateView, so that must have run first.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.adapter.AdapterListService;
import ir.co.mimeza.drsaina.struct.structDoctorService;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentNobatTree extends BaseFragment {

    RadioGroup radioGroup;
    /**
     * Radio button for a first visit by the doctor
     */
    RadioButton Rbfrist;
    /**
     * Card holding the doctor's services
     */
    CardView cardViewservice;
    /**
     * Radio button for an earlier visit by the doctor
     */
    RadioButton Rbnfrist;
    /**
     * Spinner Used Select Service Doctor
     */
    AppCompatSpinner spinner;
    /**
     * Adapter of the service spinner
     */
    ArrayAdapter<structDoctorService> adapter;

    /**
     * @return A new instance of this fragment.
     */
    public static Fragment instance() {
        Fragment fragment = new FragmentNobatTree();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, and both the spinner listener and the next button use them through
        // final locals captured by the anonymous classes.
        final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_nobat_tree, null);
        radioGroup = (RadioGroup) layout.findViewById(R.id.radiogroup);
        Rbfrist = (RadioButton) layout.findViewById(R.id.radiofrist);
        Rbnfrist = (RadioButton) layout.findViewById(R.id.radionfrist);
        // The "earlier visit" option starts checked.
        Rbnfrist.setChecked(true);
        cardViewservice = (CardView) layout.findViewById(R.id.cardViewservice);

        Button btnnext = (Button) layout.findViewById(R.id.btnnext);

        spinner = (AppCompatSpinner) layout.findViewById(R.id.spinner);

        // adapter is only assigned in responseListenerplan, so on a first creation the spinner
        // starts with no adapter and stays empty until the service response arrives.
        spinner.setAdapter(adapter);
        final TextView msgEmptyList = (TextView) layout.findViewById(R.id.msgEmptyList);
        RecyclerView listservice = (RecyclerView) layout.findViewById(R.id.listservice);
        // listser is shared by the grid adapter, the empty-message check and the next button,
        // which hands this same list to General.userInfo.
        final List<structDoctorService> listser = new ArrayList<>();
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        listservice.setLayoutManager(gridLayoutManager);

        final AdapterListService adapterListService = new AdapterListService(listser);
        listservice.setAdapter(adapterListService);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Holds the adapter whose automatic first selection has already been swallowed.
            private Object shownAdapter;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner reports a selection by itself when a new adapter is set. The first
                // callback for each adapter is therefore ignored, so a service is only added by a
                // real user choice. For example, after a load nothing is added, and a later pick
                // of the third entry adds that service.
                if (adapterView.getAdapter() != shownAdapter) {
                    shownAdapter = adapterView.getAdapter();
                    return;
                }
                structDoctorService selected = (structDoctorService) adapterView.getAdapter().getItem(i);
                adapterListService.additem(selected);
                // Shows the empty message only while the shared list holds no services.
                if (listser.size() == 0)
                    msgEmptyList.setVisibility(View.VISIBLE);
                else
                    msgEmptyList.setVisibility(View.GONE);
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgEmptyList.setVisibility(View.GONE);
                General.userInfo.setListSelectedService(listser);
                // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
                // this finds the page at position 0. The cast and the Display call need that page
                // to exist, and container must be the ViewPager itself.
                String tag = "android:switcher:" + R.id.avp + ":" + 0;
                FragmentNobatfour f = (FragmentNobatfour) getFragmentManager().findFragmentByTag(tag);
                f.Display();
                ((ViewPager) container).setCurrentItem(0, true);
            }
        });


        return layout;
    }

    /**
     * Listener Returned Response For Doctor Services
     */
    private ResponseListenerService responseListenerplan = new ResponseListenerService() {
        @Override
        public void onResponse(List<structDoctorService> list) {

            // The response can arrive after the fragment has detached; ArrayAdapter needs a
            // Context, so the update is dropped then.
            if (getContext() == null)
                return;
            adapter = new ArrayAdapter<structDoctorService>(getContext(), android.R.layout.simple_list_item_1, list);
            adapter.notifyDataSetChanged();
            // Setting a new adapter makes the spinner fire one automatic selection, which the
            // listener in onCreateView ignores.
            spinner.setAdapter(adapter);

        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        // The base class receives the Calligraphy-wrapped context rather than the raw one.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    /**
     * Sets the radio button texts with the doctor's name
     */
    public void display() {
        // Needs General.userInfo to already hold the doctor info; the doctor's caption is put into
        // both option texts.
        Rbfrist.setText("اولین ویزیت توسط " + General.userInfo.getDoctorinfo().caption);
        Rbnfrist.setText("قبلا توسط " + General.userInfo.getDoctorinfo().caption + " ویزیت شدم");
    }

    /**
     * Load Doctor Service
     * From API
     */
    public void LoadDoctorService() {
        // Runs before the request, so the texts change even if the request fails.
        display();
        String url = "http://www.clinic-portal.example/Modules/mDarmanJoo/Mobile/GetDoctorServices.aspx?g=[guid]";
        // The doctor's doctorGId fills the g query parameter.
        url = url.replace("[guid]", General.userInfo.getDoctorinfo().doctorGId);
        // A fresh list is built on every call, so the spinner never mixes services from an earlier
        // load.
        final List<structDoctorService> list = new ArrayList<>();
        final JsonArrayRequest request = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < response.length(); i++) {

                                // Every element must carry all five keys. A missing one throws
                                // JSONException, which ends the loop, but the items parsed before
                                // it are still delivered below.
                                JSONObject jsonobject = response.getJSONObject(i);
                                String caption = jsonobject.getString("Cp");
                                String AvgT = jsonobject.getString("AvgT");
                                String price = jsonobject.getString("Prc");
                                String comment = jsonobject.getString("Cmnt");
                                String id = jsonobject.getString("ID");
                                structDoctorService ds = new structDoctorService();
                                ds.AvgT = AvgT;
                                ds.caption = caption;
                                ds.id = id;
                                ds.price = price;
                                ds.comment = comment;
                                list.add(ds);

                            }

                            // The service card is hidden when the server returns no services.
                            // After a parse error this step is skipped and the card keeps its
                            // previous visibility.
                            if (response.length() == 0)
                                cardViewservice.setVisibility(View.GONE);
                            else
                                cardViewservice.setVisibility(View.VISIBLE);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch, so a partly parsed or empty list still
                        // replaces the spinner's adapter.
                        responseListenerplan.onResponse(list);
                    }
                }, new Response.ErrorListener() {
            // On a network error nothing changes, and the spinner keeps whatever adapter it had.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        // Each attempt waits 6000 ms and one retry is allowed. A multiplier of 1.0 keeps the retry
        // at 6000 ms, so the worst case is about 12 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(6000,
                1,
                1.0f));

// Adding request to request queue
        RequestManager.getRequestQueue().add(request);
    }


    /**
     * Interface Doctor Service Listener
     */
    private interface ResponseListenerService {
        /**
         * Receives the parsed services once per LoadDoctorService response.
         */
        void onResponse(List<structDoctorService> list);
    }

}
