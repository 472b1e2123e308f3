/*
 * Shows a summary of the chosen doctor, the appointment slot and the patient's details, all read
 * from the shared General.userInfo, and submits the booking. Display fills the views that
 * onCreateView binds, so it must run after the view exists. The button disables itself and calls
 * registerInfo, which builds a GET URL from the booking data and queues a Volley JSON request. On
 * a non-error status the callback opens the payment page in an external viewer and finishes the
 * host activity. btnRegisterInfoLocked and the disabled button block a second submission until a
 * response or error listener clears both.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;

import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.vimages.ImageCacheManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentNobatfour extends Fragment {
    NetworkImageView doctorimage;
    TextView txtcaption, txtSummery, txtAddress, txtdeteil, Time, date, fullnameuser, phoneuser, natinalcodeuser;
    public Button btnBookedPayment;
    /**
     * Set when a booking request is queued and cleared only in the Volley response or error
     * listener, so registerInfo returns without doing anything while a request is pending.
     */
    boolean btnRegisterInfoLocked = false;

    public static Fragment instance() {
        Fragment f = new FragmentNobatfour();
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_nobat_four, null);

        txtcaption = (TextView) layout.findViewById(R.id.txtCaption);
        txtSummery = (TextView) layout.findViewById(R.id.txtSummery);
        txtAddress = (TextView) layout.findViewById(R.id.txtAddress);
        txtdeteil = (TextView) layout.findViewById(R.id.txtdeteil);
        doctorimage = (NetworkImageView) layout.findViewById(R.id.networkImageView);
        Time = (TextView) layout.findViewById(R.id.txtTime);
        date = (TextView) layout.findViewById(R.id.txtDate);
        fullnameuser = (TextView) layout.findViewById(R.id.txtfullnameuser);
        phoneuser = (TextView) layout.findViewById(R.id.txtphoneuser);
        phoneuser.setTypeface(null,Typeface.BOLD);
        natinalcodeuser = (TextView) layout.findViewById(R.id.txtnatinalcodeuser);
        natinalcodeuser.setTypeface(null,Typeface.BOLD);

        btnBookedPayment = (Button) layout.findViewById(R.id.btnBookedPayment);
        // The button is disabled before the request is built, so repeated taps have no effect;
        // only the request callbacks enable it again.
        btnBookedPayment.setOnClickListener(v -> {
            btnBookedPayment.setEnabled(false);
            registerInfo();
        });
        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    /**
     * Every value comes from General.userInfo and its doctor info, which must already be
     * populated; the view fields are null until onCreateView has run.
     */
    public void Display() {
        txtcaption.setText(General.userInfo.getDoctorinfo().caption);
        txtSummery.setText(General.userInfo.getDoctorinfo().drSpetioality);
        txtAddress.setText(General.userInfo.getDoctorinfo().drMatabAddress);
        txtAddress.setTypeface(General.typeface);
        txtdeteil.setTypeface(General.typeface);

        // A price of 0 gives a plain booking label; any other price, e.g. 50000, gives a payment
        // label that includes that amount in rials.
        if (General.userInfo.getDoctorinfo().price != 0) {
            btnBookedPayment.setText("پرداخت "+ General.userInfo.getDoctorinfo().price +  " ریال");
        } else {
            btnBookedPayment.setText("ثبت نوبت");
        }

        String comment = "جهت اخذ نوبت می بایست مبلغ [price] ریال علی الحساب (بابت ویزیت) پرداخت نمایید.\n این مبلغ به حساب کلینیک یا مطب واریز شده و هنگام مراجعه از مبلغ شما کسر خواهد شد.";
        // The [price] placeholder takes the raw numeric price, so a free visit still shows the
        // text with 0 in it.
        comment = comment.replace("[price]", General.userInfo.getDoctorinfo().price + "");
        txtdeteil.setText(comment);

        String url = General.userInfo.getDoctorinfo().imageAddress;
        // The image is fetched only for a non-blank URL; the default and error resources set below
        // cover a blank URL and a failed load.
        if (!url.trim().isEmpty() && !url.equals("")) {
            doctorimage.setImageUrl(url, ImageCacheManager.getInstance().getImageLoader());
        }
        doctorimage.setDefaultImageResId(R.mipmap.ic_docter_profile);
        doctorimage.setErrorImageResId(R.mipmap.ic_docter_profile);

        Time.setTypeface(General.typeface);
        Time.setText(General.userInfo.getTime());

        date.setTypeface(General.typeface);
        date.setText(General.userInfo.getDateFa());

        fullnameuser.setText(General.userInfo.getFullname());

        phoneuser.setText(General.userInfo.getPhone());
        phoneuser.setTypeface(General.typeface);
        natinalcodeuser.setText(General.userInfo.getNationalCode());
        natinalcodeuser.setTypeface(General.typeface);
    }

    public void registerInfo() {
        if (!btnRegisterInfoLocked) {
            btnRegisterInfoLocked = true;

            // selected service ids joined with '_'
            String stservice = "";
            if (General.userInfo.getListSelectedService().size() != 0) {
                for (int i = 0; i < General.userInfo.getListSelectedService().size(); i++) {
                    stservice = stservice + General.userInfo.getListSelectedService().get(i).id + "_";
                }
                stservice = stservice.substring(0, stservice.length() - 1);
            }

            String url;
            String name = null;

            try {
                // The full name is URL-encoded as UTF-8 so that spaces and non-ASCII letters
                // survive in the query string; the other values are inserted unencoded.
                name = URLEncoder.encode(General.userInfo.getFullname().toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // String.replace swaps every occurrence of each bracketed placeholder for the matching
            // booking value: doctor guid, Gregorian date, time, user guid, phone, service ids and
            // name.
            url = "https://www.booking-service.example/Modules/mDarmanJoo/Mobile/SetMatabDoctorTimeVisitForPatient.aspx?g=[DoctorGuid]&d=[date]&t=[time]&gu=[guid]&na=[name]&ph=[phone]&svc=[svc]"
                    .replace("[DoctorGuid]", General.userInfo.getDoctorinfo().doctorGId)
                    .replace("[date]",General.userInfo.getDateEn())
                    .replace("[time]",General.userInfo.getTime())
                    .replace("[guid]",Controll.getInstance().getUser().getUserGuid())
                    .replace("[phone]",General.userInfo.getPhone())
                    .replace("[svc]",stservice)
                    .replace("[name]",name);

            JsonObjectRequest request = new JsonObjectRequest(url, null, jsonobject -> {

                try {
                    String status = jsonobject.getString("status");
                    // getString throws JSONException when either key is missing; the empty catch
                    // then falls through to the unlock below.
                    String serilnum = jsonobject.getString("serilnum");

                    // isAdded guards startActivity and getActivity, which need an attached
                    // fragment. A status of "error" leaves the user on this screen with the button
                    // enabled again.
                    if (!status.equals("error") && isAdded()) {
                        // The serial number returned by the booking call, together with the user
                        // guid, identifies the booking on the payment page.
                        String url2 = "https://www.booking-service.example/p/bookedMobilePayment.aspx?sr=[serial]&gu=[guid]".replace("[serial]", serilnum).replace("[guid]", Controll.getInstance().getUser().getUserGuid());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                        startActivity(intent);
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                }
                btnRegisterInfoLocked = false;
                btnBookedPayment.setEnabled(true);
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    btnRegisterInfoLocked = false;
                    btnBookedPayment.setEnabled(true);
                }
            });
            // Timeout of 6000 ms, one retry and a backoff multiplier of 1.0, so the retry also
            // waits 6000 ms, about 12 s in the worst case.
            request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
            RequestManager.getRequestQueue().add(request);
        }
    }
}
