/*
 * Collects the patient's contact details for an appointment and then moves the pager on to the
 * service page. The form stays hidden until a radio choice is made. Choosing radioMyself runs
 * LoadProfile, which fetches the signed-in user's data with Volley, fills the fields and locks
 * those that already hold a complete value. Any other choice clears and unlocks all four fields.
 * The next button runs validation, copies the inputs into General.userInfo, asks FragmentNobatTree
 * at pager position 1 to load the doctor's services and switches to that page.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.volley.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentNobatTwo extends BaseFragment {

    /**
     * Textviews For Time and Date Information
     */

    TextView Time, date;
    /**
     * Inputs For Information
     */
    TextInputEditText phone, fullname, email, natinalcode;
    /**
     * Card holding the information inputs
     */
    CardView form;

    private FragmentActivity myContext;

    /**
     * Used for Loading
     */
    AVLoadingIndicatorView avi;

    /**
     * @return A new instance of this fragment.
     */
    public static Fragment instance() {
        Fragment fragment = new FragmentNobatTwo();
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
        final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_nobat_two, null);

        Time = (TextView) layout.findViewById(R.id.txtTime);
        date = (TextView) layout.findViewById(R.id.txtDate);
        form = (CardView) layout.findViewById(R.id.form);
        // The form stays hidden until the radio group reports a choice.
        form.setVisibility(View.GONE);
        phone = (TextInputEditText) layout.findViewById(R.id.txtphone);
        fullname = (TextInputEditText) layout.findViewById(R.id.txtfullname);
        natinalcode = (TextInputEditText) layout.findViewById(R.id.txtnatinalcode);

        email = (TextInputEditText) layout.findViewById(R.id.txtemail);
        avi = (AVLoadingIndicatorView) layout.findViewById(R.id.avi);
        // The loader stays hidden until LoadProfile shows it.
        avi.hide();

        Button btnnext = (Button) layout.findViewById(R.id.btnnext);
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If any field fails, nothing is stored and the pager does not move; validation
                // has already marked the failing fields.
                if (validation()) {
                    General.userInfo.setFullname(fullname.getText().toString());
                    General.userInfo.setPhone(phone.getText().toString());
                    General.userInfo.setEmail(email.getText().toString());
                    General.userInfo.setNationalCode(natinalcode.getText().toString());
                    // This is FragmentPagerAdapter's tag for the page at position 1, the service
                    // page. The cast and the call need that page to have been created.
                    String tag = "android:switcher:" + R.id.avp + ":" + 1;
                    FragmentNobatTree f = (FragmentNobatTree) getFragmentManager().findFragmentByTag(tag);
                    // This starts the service request; its response later fills
                    // FragmentNobatTree's spinner.
                    f.LoadDoctorService();
                    ((ViewPager) container).setCurrentItem(1, true);
                }
            }
        });


        RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button.
                if (i == R.id.radioMyself) {
                    LoadProfile();
                } else {
                    // Clearing drops any profile values filled in earlier and re-enables fields
                    // that LoadProfile may have locked.
                    phone.setText("");
                    phone.setEnabled(true);
                    fullname.setText("");
                    fullname.setEnabled(true);
                    email.setText("");
                    email.setEnabled(true);
                    natinalcode.setText("");
                    natinalcode.setEnabled(true);
                    form.setVisibility(View.VISIBLE);
                }

            }
        });


        showDate();
        return layout;
    }

    /**
     * Field Validations For Information
     */
    public boolean validation() {
        // No check returns early, so every invalid field gets its error at once.
        boolean check = true;
        if (phone.getText().toString().equals("")) {
            check = false;
            phone.setError("شماره موبایل را وارد کنید");
        } else if (phone.getText().length() != 11) {
            check = false;
            phone.setError("شماره موبایل را به درستی وارد کنید");
        }

        if (fullname.getText().toString().equals("")) {
            check = false;
            fullname.setError("نام و نام خانوادگی را وارد کنید");
        }
        if (natinalcode.getText().toString().equals("")) {
            check = false;
            natinalcode.setError("کد ملی را وارد کنید");

        }
        // This also runs when the field is empty. An empty code has length 0, so the 10-digit
        // message replaces the "enter code" message set just above.
        if (natinalcode.getText().length() != 10) {
            check = false;
            natinalcode.setError("کد ملی 10 رقمی را وارد کنید");
        }

        return check;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same labels are set again by showDate below, which also applies the shared typeface.
        Time.setText(General.userInfo.getTime());
        date.setText(General.userInfo.getDateFa());
        showDate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Date and Time
     * Showing
     */
    public void showDate() {
        Time.setText(General.userInfo.getTime());
        Time.setTypeface(General.typeface);
        date.setText(General.userInfo.getDateFa());
        date.setTypeface(General.typeface);
    }

    /**
     * Load Profile
     * From API
     */
    public void LoadProfile() {

        // The loader is hidden again in both the success path and the error path.
        avi.show();
        showDate();
        String url = "https://consu.clinic-portal.example/Modules/mConsultation/Mobile/getPatientProperty.aspx?uguid=[uguid]";
        // Uses the GUID of the signed-in user from Controll.
        url = url.replace("[uguid]", Controll.getInstance().getUser().getUserGuid());
        final JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonobject) {
                        try {
                            // isNull is true for a missing key or a JSON null, and either case
                            // becomes an empty string.
                            String ufname = jsonobject.isNull("ufname") ? "" : jsonobject.getString("ufname");
                            // getString throws when the key is absent, which sends control to the
                            // catch block. That block still shows the form.
                            String umphone = jsonobject.getString("umphone");
                            String uemail = jsonobject.isNull("uemail") ? "" : jsonobject.getString("uemail");
                            jsonobject.getString("uPicture");
                            String uNationalCode = jsonobject.getString("uNationalCode");


                            fullname.setText(ufname);
                            phone.setText(umphone);
                            phone.setTypeface(General.typeface);
                            email.setText(uemail);
                            form.setVisibility(View.VISIBLE);
                            // On Android, org.json's getString returns the text "null" for a JSON
                            // null, so that text is treated as empty.
                            if (uNationalCode == null || uNationalCode.equals("null"))
                                natinalcode.setText("");
                            else
                                natinalcode.setText(uNationalCode);
                            natinalcode.setTypeface(General.typeface);

                            // A field is locked only when the profile supplies a complete value.
                            // For example, an 11-character phone is locked, while a 10-character
                            // one stays editable so the user can correct it.
                            if (fullname.getText().length() != 0)
                                fullname.setEnabled(false);
                            else
                                fullname.setEnabled(true);
                            if (phone.getText().length() == 11)
                                phone.setEnabled(false);
                            else
                                phone.setEnabled(true);
                            if (natinalcode.getText().length() == 10)
                                natinalcode.setEnabled(false);
                            else
                                natinalcode.setEnabled(true);
                            if (email.getText().length() != 0) {
                                email.setEnabled(false);
                            } else
                                email.setEnabled(true);
                            avi.hide();
                            form.setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            // Fields filled before the failing key keep their values and stay
                            // editable.
                            avi.hide();
                            form.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                avi.hide();
                // The message uses the loader view's context. The form's visibility is not changed
                // here, so a hidden form stays hidden.
                Toast.makeText(avi.getContext(), "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
            }
        });
        // Each attempt waits 6000 ms with one retry at the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(6000,
                1,
                1.0f));


// Adding request to request queue
        RequestManager.getRequestQueue().add(request);
    }

}
