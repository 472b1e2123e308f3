/*
 * Shows the last step of the booking: the doctor's details, the picked visit slot, the patient's
 * phone and national code, and a button that registers the visit. The visit record arrives as a
 * serializable argument. onCreateView only binds the views, and Display fills them from the
 * record. The button disables itself and calls registerInfo, which sends one GET request to the
 * booking service. Unless the reply's status is "error", registerInfo then opens the payment
 * address through an ACTION_VIEW intent and closes the booking activity. A lock flag and the
 * disabled button together block a second request until the reply or error handler releases them.
 */
package ir.co.mimeza.drsaina.Featrue.Booked;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.struct.structUserVisit;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentBookedFour extends Fragment {

    private structUserVisit userInfo;

    TextView txtcaption;
    TextView txtSummery;
    TextView txtAddress;
    CircleImageView doctorimage;
    TextView Time;
    TextView date;
    TextView txtdeteil;
    TextView phoneuser;
    TextView natinalcodeuser;
    public Button btnBookedPayment;
    /**
     * True while a registration request is in flight. registerInfo sets it and both response
     * handlers clear it.
     */
    boolean btnRegisterInfoLocked = false;

    /**
     * Passes the visit record as a fragment argument, so the framework restores it if the fragment
     * is recreated.
     */
    public static Fragment instance(IFragmentBooked iFragmentBooked, structUserVisit userInfo) {
        Fragment fragment = new FragmentBookedFour();
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userInfo stays null when no argument was given, so Display and registerInfo depend on
        // the record having been supplied.
        if (getArguments() != null && getArguments().containsKey("UserInfo")) {
            userInfo = (structUserVisit) getArguments().getSerializable("UserInfo");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_nobat_four, null, false);
        txtcaption = (TextView) view.findViewById(R.id.txtCentralCaption);
        txtSummery = (TextView) view.findViewById(R.id.txtSummery);
        txtAddress = (TextView) view.findViewById(R.id.txtAddress);
        txtdeteil = (TextView) view.findViewById(R.id.txtdeteil);
        doctorimage = (CircleImageView) view.findViewById(R.id.networkImageView);
        Time = (TextView) view.findViewById(R.id.txtTime);
        date = (TextView) view.findViewById(R.id.txtDate);
        phoneuser = (TextView) view.findViewById(R.id.txtphoneuser);
        phoneuser.setTypeface(null, Typeface.BOLD);
        natinalcodeuser = (TextView) view.findViewById(R.id.txtnatinalcodeuser);
        natinalcodeuser.setTypeface(null, Typeface.BOLD);
        btnBookedPayment = (Button) view.findViewById(R.id.btnBookedPayment);
        // Disables the button before registering, so repeated taps do nothing while the request
        // runs.
        btnBookedPayment.setOnClickListener(v -> {
            btnBookedPayment.setEnabled(false);
            registerInfo();
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // Wraps the context so Calligraphy can apply its custom fonts to this fragment's views.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    /**
     * Must run after onCreateView, because it writes into the views bound there. It also needs
     * userInfo with its doctor info set.
     */
    public void Display() {
        txtcaption.setText(userInfo.getDoctorinfo().caption);
        txtcaption.setTypeface(General.typefaceBold);
        txtSummery.setText(userInfo.getDoctorinfo().drSpetioality);
        txtAddress.setText(userInfo.getDoctorinfo().drMatabAddress);
        txtAddress.setTypeface(General.typeface);
        String price = "";
        // A price of 0 shows a plain booking label on the button. Otherwise the last digit is
        // dropped and the rest shown as the amount in toman, so 150000 is shown as "15000".
        if (userInfo.getDoctorinfo().price != 0) {
            price = String.valueOf(userInfo.getDoctorinfo().price);
            price = price.substring(0, price.length() - 1);
            btnBookedPayment.setText("پرداخت " + price + " تومان");
        } else {
            btnBookedPayment.setText("ثبت نوبت");
        }
        // Builds the notice as HTML so the amount and key phrases render in bold. When the price
        // is 0, the amount in the notice stays blank.
        StringBuilder text = new StringBuilder();
        text.append(userInfo.getFullname() + " عزیز");
        text.append("، ");
        text.append("برای تایید نوبت لازمه مبلغ ");
        text.append("<b>" + price + " تومان </b>");
        text.append("به عنوان ");
        text.append("<b> علی الحساب </b>");
        text.append(" از حساب شما کسر بشه. ");
        text.append("البته این مبلغ به حساب کلینیک یا مطب واریز میشه، و بعد از مراجعه از مبلغ ");
        text.append("<b> ویزیت شما کسر </b>");
        text.append("خواهد شد.");
        txtdeteil.setText(Html.fromHtml(text.toString()));
        String url = userInfo.getDoctorinfo().imageAddress;
        // Loads the image only when the address is non-empty. If the load fails, the default
        // profile icon is shown instead.
        if (url != null && !url.equals(""))
            Picasso.get().load(url).error(R.mipmap.ic_docter_profile).into(doctorimage);
        Time.setTypeface(General.typeface);
        Time.setText(userInfo.getTime());
        date.setTypeface(General.typeface);
        date.setText(userInfo.getDateFa());
        phoneuser.setText(userInfo.getPhone());
        phoneuser.setTypeface(General.typefaceBold);
        natinalcodeuser.setText(userInfo.getNationalCode());
        natinalcodeuser.setTypeface(General.typefaceBold);
    }

    public void registerInfo() {
        // Returns at once while a request is already running.
        if (!btnRegisterInfoLocked) {
            btnRegisterInfoLocked = true;
            // The service field is sent empty.
            String stservice = "";
            String name = "";
            try {
                // Only the name is URL-encoded, as UTF-8. A null name is sent as an empty string.
                if (userInfo.getFullname() != null) {
                    name = URLEncoder.encode(userInfo.getFullname().toString(), "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Replaces each bracketed placeholder in the request address with the doctor id,
            // dateEn, time, the signed-in user's guid, phone, service, national code and encoded
            // name.
            String url = "https://www.booking-service.example/Modules/mDarmanJoo/Mobile/SetMatabDoctorTimeVisitForPatient.aspx?g=[DoctorGuid]&d=[date]&t=[time]&gu=[guid]&na=[name]&ph=[phone]&svc=[svc]&nat=[nat]"
                    .replace("[DoctorGuid]", userInfo.getDoctorinfo().doctorGId)
                    .replace("[date]", userInfo.getDateEn())
                    .replace("[time]", userInfo.getTime())
                    .replace("[guid]", Controll.getInstance().getUser().getUserGuid())
                    .replace("[phone]", userInfo.getPhone()).replace("[svc]", stservice)
                    .replace("[nat]", userInfo.getNationalCode())
                    .replace("[name]", name);
            JsonObjectRequest req = new JsonObjectRequest(url, null, jsonobject -> {
                try {
                    // Both keys must be present; a missing one lands in the empty catch and only
                    // releases the lock. Any status other than "error" counts as success. The
                    // payment page opens only while the screen is still attached.
                    String status = jsonobject.getString("status");
                    String serilnum = jsonobject.getString("serilnum");
                    if (!status.equals("error") && isAdded()) {
                        // The payment address carries the serial number from the reply and the
                        // user's guid.
                        String url1 = "https://www.booking-service.example/p/bookedMobilePayment.aspx?sr=[serial]&gu=[guid]".replace("[serial]", serilnum)
                                .replace("[guid]", Controll.getInstance().getUser().getUserGuid());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
                        startActivity(intent);
                        getActivity().finish();
                    }
                } catch (JSONException e) {

                }
                // Reached after success, after an "error" status and after a missing key, so the
                // button is unlocked in each of these cases.
                btnRegisterInfoLocked = false;
                btnBookedPayment.setEnabled(true);
            }, error -> {
                // A network or server error only unlocks the button, so the user can try again.
                btnRegisterInfoLocked = false;
                btnBookedPayment.setEnabled(true);
            });
            // Times out after 6 seconds and retries once, using Volley's default backoff
            // multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy(6 * 1000, 1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Volley delivers the response and error callbacks on the main thread, so they can
            // update the button directly.
            RequestManager.getRequestQueue().add(req);
        }
    }

}
