/*
 * Shows the signed-in user's booked visits as a paged list and lets the user cancel one.
 * onViewCreated builds a fresh AdapterPatient and requests the first page, and the scroll listener
 * requests later pages; each POST asks for 10 rows and skips as many as the adapter already holds.
 * Parsed rows go through responseListener, which appends them and switches the ViewFlipper between
 * its list child and its empty-list child. Tapping a row opens a confirm dialog whose yes button
 * calls cancelBookd; that method posts the visit id with the user GUID and removes the row when
 * the result is true. Two flags, isFetchData and request, keep at most one page load and one
 * cancel in flight at a time.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Utility.DialogPlusCustom;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.Utility.RippleView;
import ir.co.mimeza.drsaina.adapter.AdapterPatient;
import ir.co.mimeza.drsaina.struct.structsPatient;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;
import ir.co.mimeza.drsaina.volley.SendAnnounRequestArrayJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyBooked extends BaseFragment {

    private RecyclerView recyclerViewBookeds;
    private RippleView btnBooked;
    private ViewFlipper viewFlipper;
    /**
     * Set while a cancel request is in flight. cancelBookd ignores calls until the response or
     * error listener clears it.
     */
    boolean request = false;
    /**
     * Holds the confirm dialog from the most recent row tap. cancelBookd and its callbacks act on
     * this instance, so it must be assigned before cancelBookd runs.
     */
    private DialogPlusCustom dialog;

    public FragmentMyBooked() {
    }

    public static FragmentMyBooked newInstance() {
        FragmentMyBooked fragmentFirst = new FragmentMyBooked();
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_booked, container, false);
        recyclerViewBookeds = (RecyclerView) view.findViewById(R.id.recyclerViewBookeds);
        btnBooked = (RippleView) view.findViewById(R.id.btnBooked);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    /**
     * This field outlives a destroyed view, which is why onViewCreated clears the old adapter
     * before replacing it.
     */
    private AdapterPatient adapterPatient;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the view is rebuilt while the fragment lives on, the earlier adapter still holds
        // rows, so it is cleared first.
        if (adapterPatient != null) {

            adapterPatient.clear();
        }
        // The button is hidden but still wired. When its ripple finishes, it opens ActivityIndex
        // with fragmentName set to Booked.
        btnBooked.setVisibility(View.INVISIBLE);
        btnBooked.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(getActivity(), ActivityIndex.class);
                intent.putExtra("fragmentName", "Booked");
                getActivity().startActivity(intent);
            }
        });
        ArrayList<structsPatient> SiknessObjects = new ArrayList<>();
        // The adapter starts from an empty list, so the first ListPatientTimeVisit call sends skip
        // 0. The callback receives the tapped structsPatient.
        adapterPatient = new AdapterPatient(getContext(), SiknessObjects, object -> {
            structsPatient patient = (structsPatient) object;
            dialog = new DialogPlusCustom(getContext());
            // Yes cancels the visit by its visitId. The row's id field is passed as the position
            // that cancelBookd later hands to removeitem.
            dialog.setOnclickButtonYes(v -> {
                structsPatient booked = (structsPatient) object;
                cancelBookd(booked.visitId,booked.id);

            });
            dialog.setOnclickButtonNo(v -> {
                dialog.dismiss();

            });
            // These are Persian labels: dismiss on the no button, and cancel appointment on the
            // yes button and the title.
            dialog.setTextButtonNo("انصراف");
            dialog.setTextButtonYes("لغو نوبت");
            dialog.setTextTitle("لغو نوبت");
            dialog.setTextSubTitle("آیا می خواهید نوبت لغو شود؟");
            dialog.setImageIcon(R.drawable.ic_booked_cancel);
            dialog.show();

        });


        recyclerViewBookeds.setAdapter(adapterPatient);
        recyclerViewBookeds.setHasFixedSize(true);
        recyclerViewBookeds.setAdapter(adapterPatient);
        recyclerViewBookeds.setHasFixedSize(true);
        //Set layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewBookeds.setLayoutManager(layoutManager);
        // LazyLoaderRecycler decides when more rows are needed. Each trigger only asks for the
        // next page, and isFetchData drops triggers that arrive while a page is still loading.
        recyclerViewBookeds.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                ListPatientTimeVisit();

            }
        });

        adapterPatient.notifyDataSetChanged();
        // Loads the first page at once instead of waiting for a scroll.
        ListPatientTimeVisit();
    }

    /**
     * Posts a cancellation for visit vid together with the user's GUID. Only a Resualt value equal
     * to the string true dismisses the dialog and removes the row at position. Any other value, a
     * missing field or a network error leaves the row in place and sets dialog view 1.
     */
    public void cancelBookd(final int vid, final int position) {


        // A second tap while a cancel is pending does nothing.
        if (!request) {
            request = true;
            // Changes the dialog's view state before the request starts; every failure path sets
            // it to 1 instead.
            dialog.changeView(2);
            Map<String, String> params = new HashMap<>();
            params.put("vid", String.valueOf(vid));
            params.put("ugid", Controll.getInstance().getUser().getUserGuid());
            SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, params, "https://www.booking-portal.example/Modules/AppMobile/Mobile/setVisitCancel.aspx", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        if (response.getString("Resualt").equals("true")) {
                            dialog.dismiss();
                            adapterPatient.removeitem(position);
                            // After the removal, the flipper shows the list child if any rows
                            // remain and the empty-list child otherwise.
                            if (adapterPatient.getItemCount() != 0) {
                                viewFlipper.setDisplayedChild(view.list.ordinal());
                            } else {
                                viewFlipper.setDisplayedChild(view.emptyList.ordinal());
                            }
                        }
                        else {
                            dialog.changeView(1);
                        }
                    } catch (JSONException e) {
                        dialog.changeView(1);
                    }
                    // Cleared on both the success and the JSON-failure path, so the next cancel
                    // can run.
                    request = false;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    request = false;
                    dialog.changeView(1);
                }
            });
            // 6,000 ms per attempt before Volley's default retries and backoff apply, matching the
            // list request.
            int socketTimeout = 6000;// 6 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsObjRequest.setRetryPolicy(policy);
            RequestManager.getRequestQueue().add(jsObjRequest);
        }
    }

    /**
     * True while a page request is in flight. Every callback clears it, so the next loadMore can
     * proceed.
     */
    public boolean isFetchData = false;
    /**
     * Appends a parsed page and picks the flipper child from the new total; a total of zero shows
     * the empty-list child.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structsPatient> responceItems) {

            adapterPatient.AddOder(responceItems);
            adapterPatient.notifyDataSetChanged();
            if (adapterPatient.getItemCount() != 0) {
                viewFlipper.setDisplayedChild(view.list.ordinal());
            } else {
                viewFlipper.setDisplayedChild(view.emptyList.ordinal());
            }
        }
    };

    /**
     * Requests the next page of 10 visits. skip equals the adapter's current count: with 20 rows
     * loaded, the call sends take 10 and skip 20, and the reply is appended after those rows.
     * Calls made while isFetchData is set are dropped, not queued.
     */
    public void ListPatientTimeVisit() {

        if (!isFetchData) {
            isFetchData = true;
            int startIndex = adapterPatient.getItemCount();
            String url = "https://www.booking-portal.example/Modules/AppMobile/Mobile/GetPatientVisit.aspx";
            Map<String, String> params = new HashMap<String, String>();
            params.put("take", "10");
            params.put("skip", String.valueOf(startIndex));
            params.put("gu", Controll.getInstance().getUser().getUserGuid());
            SendAnnounRequestArrayJson request = new SendAnnounRequestArrayJson(Request.Method.POST, params, url, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    ArrayList<structsPatient> DoctorObjects = new ArrayList<>();
                    try {
                        // Each element needs all nine keys. A missing key or a wrong type throws
                        // and ends the loop, but the rows parsed before it are still delivered
                        // below.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonobject = response.getJSONObject(i);
                            String Visitdate = jsonobject.getString("VisitD");
                            String Time = jsonobject.getString("VisitH");
                            String Drname = jsonobject.getString("DName");
                            String Specialty = jsonobject.getString("Specialty");
                            Boolean IsValidat = jsonobject.getBoolean("IsValidat");
                            String Pic = jsonobject.getString("Pic");
                            String pn = jsonobject.getString("pn");
                            int serial = jsonobject.getInt("sr");
                            int visitId = jsonobject.getInt("ID");

                            // One host string inside the picture URL is replaced by another before
                            // the URL is stored.
                            Pic = Pic.replace("booking-portal.example", "consu.booking-portal.example");

                            structsPatient patient = new structsPatient();
                            patient.urlimage = Pic;
                            patient.drname = Drname;
                            patient.time = Time;
                            patient.date = Visitdate;
                            patient.specialty = Specialty;
                            // The server's IsValidat flag becomes the row's IsCancelValidat field.
                            patient.IsCancelValidat = IsValidat;
                            patient.patientname = pn;
                            // The numeric sr value is kept as text.
                            patient.serialnumber = String.valueOf(serial);
                            patient.visitId = visitId;
                            DoctorObjects.add(patient);
                        }

                        isFetchData = false;


                    } catch (JSONException e) {
                        isFetchData = false;
                    }
                    // Runs after a successful parse and after a parse failure alike. After a
                    // failure it may receive fewer rows or none, and the flipper is still updated.
                    responseListener.onResponse(DoctorObjects);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error nothing is added and the flipper keeps its current child.
                    isFetchData = false;
                }
            });

            // Uses the same per-attempt timeout and Volley defaults as the cancel request.
            int socketTimeout = 6000;// 6 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            RequestManager.getRequestQueue().add(request);


        }


    }

    /**
     * Carries parsed rows from the Volley callback to the adapter update.
     */
    private interface ResponseListener {
        void onResponse(ArrayList<structsPatient> responceItems);
    }


}
