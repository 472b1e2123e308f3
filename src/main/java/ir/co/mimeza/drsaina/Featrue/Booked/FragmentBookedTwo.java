/*
 * Collects patient details for a visit booking whose time and date come from the passed visit
 * info. The host callback and the visit info travel in the argument Bundle built by instance() and
 * are read back in onCreate, so every view step that shows the date relies on that having run
 * first. A radio choice either fills the form from the user's server profile, locking fields whose
 * values already pass the checks, or clears and unlocks every field. The next button runs
 * validation(), hands the four values to the host callback and asks it to move to the next page.
 */
package ir.co.mimeza.drsaina.Featrue.Booked;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.struct.structUserVisit;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentBookedTwo extends BaseFragment {
    private IFragmentBooked iFragmentBooked;
    private structUserVisit userInfo;
    private TextView Time, date;
    private CardView form;
    private TextInputEditText phone;
    private TextInputEditText natinalcode;
    private TextInputEditText fullname;
    private TextInputEditText email;
    private AVLoadingIndicatorView avi;

    /**
     * The callback goes in as a Parcelable, which is why IFragmentBooked extends Parcelable, and
     * the visit info goes in as a Serializable under its own key.
     */
    public static Fragment instance(IFragmentBooked iFragmentBooked, structUserVisit userInfo) {
        Fragment fr = new FragmentBookedTwo();
        Bundle args = new Bundle();
        args.putParcelable("iFragmentBooked", iFragmentBooked);
        args.putSerializable("UserInfo", userInfo);
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are restored only when the callback key is present, so the fragment must be
        // built through instance(), since showDate() and the next button dereference them.
        if (getArguments() != null && getArguments().containsKey("iFragmentBooked")) {
            this.iFragmentBooked = getArguments().getParcelable("iFragmentBooked");
            this.userInfo = (structUserVisit) getArguments().getSerializable("UserInfo");
        }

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
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_nobat_two, null);

        this.Time = layout.findViewById(R.id.txtTime);
        this.date = layout.findViewById(R.id.txtDate);

        this.form = layout.findViewById(R.id.form);
        // The form stays hidden until a radio choice either loads the profile or clears the
        // fields.
        this.form.setVisibility(View.GONE);
        this.phone = layout.findViewById(R.id.txtphone);
        this.fullname = layout.findViewById(R.id.txtfullname);
        this.natinalcode = layout.findViewById(R.id.txtnatinalcode);
        this.email = layout.findViewById(R.id.txtemail);
        this.avi = layout.findViewById(R.id.avi);
        // The spinner is shown only while the profile request from LoadProfile is in flight.
        this.avi.hide();
        Button btnnext = layout.findViewById(R.id.btnnext);
        btnnext.setOnClickListener(v -> {
            // Nothing is passed on unless every check passes, and validation() has already set the
            // error hints on failing fields; 1 is the page position handed to the host.
            if (validation()) {
                String fullName = FragmentBookedTwo.this.fullname.getText().toString();
                String phone = FragmentBookedTwo.this.phone.getText().toString();
                String email = FragmentBookedTwo.this.email.getText().toString();
                String natinalcode = FragmentBookedTwo.this.natinalcode.getText().toString();
                FragmentBookedTwo.this.iFragmentBooked.setInfoUser(fullName, phone, email, natinalcode);
                FragmentBookedTwo.this.iFragmentBooked.onNextPage(1);
            }
        });


        RadioGroup radioGroup = layout.findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            // Choosing the user themself starts a network load; any other choice empties and
            // re-enables all four fields, undoing any locks LoadProfile set.
            if (checkedId == R.id.radioMyself) {
                LoadProfile();
            } else {
                FragmentBookedTwo.this.phone.setText("");
                FragmentBookedTwo.this.phone.setEnabled(true);
                FragmentBookedTwo.this.fullname.setText("");
                FragmentBookedTwo.this.fullname.setEnabled(true);
                FragmentBookedTwo.this.email.setText("");
                FragmentBookedTwo.this.email.setEnabled(true);
                FragmentBookedTwo.this.natinalcode.setText("");
                FragmentBookedTwo.this.natinalcode.setEnabled(true);
                FragmentBookedTwo.this.form.setVisibility(View.VISIBLE);
            }

        });

        // showDate reads userInfo, so the arguments must have been restored in onCreate before the
        // view is created.
        showDate();

        return layout;
    }

    public boolean validation() {
        // No check returns early, so each invalid field gets its own error hint in one pass; the
        // email field is not checked at all.
        boolean check = true;
        // An empty phone and a wrong-length phone get different messages; the length test counts
        // raw characters, so a 10-character entry fails and only exactly 11 passes.
        if (phone.getText().toString().trim().equals("")) {
            check = false;

            this.phone.setError("شماره موبایل را وارد کنید");
        } else if (phone.getText().length() != 11) {
            this.phone.setError("شماره موبایل را به درستی وارد کنید");
            check = false;
        }
        if (this.fullname.getText().toString().trim().equals("")) {
            check = false;
            this.fullname.setError("نام و نام خانوادگی را وارد کنید");
        }
        if (!IsValidNationalCode(this.natinalcode.getText().toString())) {
            check = false;
            this.natinalcode.setError("کد ملی به درستی وارد نشده ");
        }
        return check;
    }

    /**
     * Expects ten digit characters: null, empty, other lengths and the ten same-digit strings are
     * rejected before the checksum, and a non-digit character makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static boolean IsValidNationalCode(String nationalCode) {
        boolean isValid = false;
        if (nationalCode == null || nationalCode.equals("")) {
            return isValid;

        } else if (nationalCode.length() != 10) {
            return isValid;
        } else {
            List<String> allDigitEqual = new ArrayList();
            allDigitEqual.add("0000000000");
            allDigitEqual.add("1111111111");
            allDigitEqual.add("2222222222");
            allDigitEqual.add("3333333333");
            allDigitEqual.add("4444444444");
            allDigitEqual.add("5555555555");
            allDigitEqual.add("6666666666");
            allDigitEqual.add("7777777777");
            allDigitEqual.add("8888888888");
            allDigitEqual.add("9999999999");
            if (allDigitEqual.contains(nationalCode)) {
                return isValid;
            } else {
                // Check digit: weighted sum (10..2) of the first nine digits, modulo 11
                char[] chArray = nationalCode.toCharArray();
                int num0 = Integer.parseInt(String.valueOf(chArray[0])) * 10;
                int num2 = Integer.parseInt(String.valueOf(chArray[1])) * 9;
                int num3 = Integer.parseInt(String.valueOf(chArray[2])) * 8;
                int num4 = Integer.parseInt(String.valueOf(chArray[3])) * 7;
                int num5 = Integer.parseInt(String.valueOf(chArray[4])) * 6;
                int num6 = Integer.parseInt(String.valueOf(chArray[5])) * 5;
                int num7 = Integer.parseInt(String.valueOf(chArray[6])) * 4;
                int num8 = Integer.parseInt(String.valueOf(chArray[7])) * 3;
                int num9 = Integer.parseInt(String.valueOf(chArray[8])) * 2;
                int a = Integer.parseInt(String.valueOf(chArray[9]));

                int b = (num0 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9);
                int c = b % 11;

                // The remainder picks the expected last digit: below 2 it must equal the
                // remainder, otherwise it must be 11 minus it. For "0000000018" the sum is 1*3 =
                // 3, remainder 3, expected 11 - 3 = 8, so it passes; for "1000000011" the sum is
                // 10 + 2 = 12, remainder 1, expected 1.
                if ((((c < 2) && (a == c)) || ((c >= 2) && ((11 - c) == a)))) {
                    isValid = true;
                } else isValid = false;


            }


            return isValid;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The labels are filled again once the activity exists; showDate then repeats this and
        // also applies the shared typeface.
        this.Time.setText(this.userInfo.getTime());
        this.date.setText(this.userInfo.getDateFa());
        showDate();
    }

    @Override
    public void onAttach(Context context) {
        // The context is wrapped before the base class receives it so that views inflated through
        // it get Calligraphy's font handling.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    @Override
    public void onStart() {
        super.onStart();


    }


    public void showDate() {
        this.Time.setText(this.userInfo.getTime());
        this.Time.setTypeface(General.typeface);
        this.date.setText(this.userInfo.getDateFa());
        this.date.setTypeface(General.typeface);


    }
    /**
     * Shows the spinner and requests the signed-in user's profile, with the user's guid
     * substituted into the query placeholder; Volley delivers both callbacks on the main thread,
     * so they can touch the views directly.
     */
    public void LoadProfile() {
        avi.show();
        showDate();
        String url = "https://consult.clinic-portal.example/Modules/mConsultation/Mobile/getPatientProperty.aspx?uguid=[uguid]";
        url = url.replace("[uguid]", Controll.getInstance().getUser().getUserGuid());
        JsonObjectRequest request = new JsonObjectRequest(url, null, jsonobject -> {
            try {
                // A JSON null name or email becomes an empty string, while phone and national code
                // are read directly.
                String ufname = jsonobject.isNull("ufname") ? "" : jsonobject.getString("ufname");
                String umphone = jsonobject.getString("umphone");
                String uemail = jsonobject.isNull("uemail") ? "" : jsonobject.getString("uemail");
                jsonobject.getString("uPicture");
                String uNationalCode = jsonobject.getString("uNationalCode");

                this.fullname.setText(ufname);
                this.phone.setText(umphone);
                this.phone.setTypeface(General.typeface);
                this.email.setText(uemail);
                this.form.setVisibility(View.VISIBLE);
                // A national code that arrives as the text "null" is shown as empty, which leaves
                // the field editable below.
                if (uNationalCode != null && !uNationalCode.equals("null"))
                    this.natinalcode.setText(uNationalCode);
                else
                    this.natinalcode.setText("");
                this.natinalcode.setTypeface(General.typeface);

                // Fields already filled with valid profile data are locked
                if (this.fullname.getText().length() != 0) {
                    this.fullname.setEnabled(false);
                } else {
                    this.fullname.setEnabled(true);
                }

                // The phone locks only at exactly 11 characters, the same length validation()
                // requires, so a shorter stored number stays editable; the national code likewise
                // locks only if it passes the checksum.
                if (this.phone.getText().length() == 11) {
                    this.phone.setEnabled(false);
                } else {
                    this.phone.setEnabled(true);
                }

                if (IsValidNationalCode(this.natinalcode.getText().toString())) {
                    this.natinalcode.setEnabled(false);
                } else {
                    this.natinalcode.setEnabled(true);
                }
                if (this.email.getText().length() != 0) {
                    this.email.setEnabled(false);
                } else {
                    this.email.setEnabled(true);
                }
                avi.hide();
                this.form.setVisibility(View.VISIBLE);
            } catch (JSONException ex) {

            }

        }, error -> {
            // On a request failure the form is still shown, holding whatever the fields contained,
            // so the user can type the details by hand.
            avi.hide();
            this.form.setVisibility(View.VISIBLE);
        });

        // Six-second initial timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(6 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(request);
    }


}
