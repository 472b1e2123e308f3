/*
 * Runs a two-step phone sign-up: the user enters a name, a sex and a 10-digit mobile number, the
 * activity posts them to a registration endpoint, and then it posts the code the user received to
 * the same endpoint to confirm it. The identifier returned by the first request is held in
 * EnlistmentUserGUID, and the second request needs it, so regUser must succeed before regCheckCode
 * can finish sign-up. A three-minute CountDownTimer starts on each send and shows the resend
 * button when it runs out; Back cancels it and returns to the first form. On a confirmed code the
 * activity clears the local patient table and inserts one new row, fills in the shared Controll
 * user, posts the messaging token and opens ActivityIndex in place of this screen.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.iid.FirebaseInstanceId;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Utility.AnimationUtil;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HelperDevice;
import ir.co.mimeza.drsaina.Utility.UtilityDate;
import ir.co.mimeza.drsaina.Utility.saynaSnakbar;
import ir.co.mimeza.drsaina.model.patients;
import ir.co.mimeza.drsaina.model.patientsDao;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;
import ir.co.mimeza.drsaina.volley.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Keeps the form views, the sex choice, the registration identifier and the timer in fields that
 * the click lambdas and both request methods share.
 */
public class ActivityIntroEnlistments  extends BaseActivity {

    private Button btnUserRejester;
    private Button btnBack;
    private Button btnReCode;
    private Button btnCheckCode;
    private EditText txtlognDocphone;
    private EditText txtActiveCode;
    private EditText UserFullName;
    /**
     * Set from the giud field of a successful registration response and empty until then;
     * regCheckCode finishes sign-up only when it is non-empty after trimming.
     */
    private String EnlistmentUserGUID="";
    private LinearLayout layoutRegDoc;
    private LinearLayout layoutCheckCode;
    private LinearLayout layoutRegisterHeader;
    private ImageButton imageButtonWoman;
    /**
     * True means the man button is selected, which is also the default; regUser sends true as sex
     * 1 and false as 0, and the saved patient row keeps the boolean.
     */
    private boolean sexual=true;
    /**
     * Holds the same timer as the local one built in onCreate, so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_login);
        btnUserRejester = (Button) findViewById(R.id.btnUserRejester);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnReCode = (Button)findViewById(R.id.btnReCode);
        txtlognDocphone=(EditText)findViewById(R.id.txtlognDocphone);
        UserFullName=(EditText)findViewById(R.id.UserFullName);
        layoutRegDoc=(LinearLayout)findViewById(R.id.layoutRegDoc);
        layoutRegisterHeader=(LinearLayout)findViewById(R.id.layoutRegisterHeader);
        layoutCheckCode=(LinearLayout)findViewById(R.id.layoutCheckCode);
        btnCheckCode=(Button)findViewById(R.id.btnCheckCode);
        txtActiveCode=(EditText)findViewById(R.id.txtActiveCode);
        imageButtonWoman=(ImageButton)findViewById(R.id.imageButtonWoman);
        // The resend button stays hidden until the timer's onFinish shows it, so a new code can be
        // requested only after the countdown runs out.
        btnReCode.setVisibility(View.GONE);

        final TextView txttimer = (TextView)findViewById(R.id.txttimer);
        txttimer.setTypeface(General.typeface);

        // 180000 ms with a 1000 ms interval gives a three-minute countdown that updates once a
        // second; the send listener starts it and Back cancels it.
        final CountDownTimer CountDownTimer = new CountDownTimer(180000, 1000) {

            public void onTick(long millisUntilFinished) {

                txttimer.setText(UtilityDate.milliSecondsToTimer(millisUntilFinished));
            }

            public void onFinish() {

                // When the countdown reaches zero, the label shows a prompt and the resend button
                // appears; that button reruns the same validation and send path as registration.
                txttimer.setText("کد تائیدی دریافت نکردید ؟");
                btnReCode.setVisibility(View.VISIBLE);
            }

        };
        countDownTimer = CountDownTimer;


        final TextView txtmsgphone = (TextView) findViewById(R.id.txtmsgphone);

        // The two image buttons act as a radio pair: each click recolours both buttons and sets
        // sexual, to false for this one and true for the man button.
        imageButtonWoman.setOnClickListener(v -> {
            ImageButton imageButtonWoman = (ImageButton)findViewById(R.id.imageButtonWoman);
            imageButtonWoman.setBackgroundColor(getResources().getColor(R.color.radioSelectedwoman));
            ImageButton imageButtonMan = (ImageButton)findViewById(R.id.imageButtonMan);
            imageButtonMan.setBackgroundColor(getResources().getColor(R.color.radioNoSelected));
                    sexual=false;
        });
        ImageButton imageButtonMan = (ImageButton)findViewById(R.id.imageButtonMan);
        imageButtonMan.setOnClickListener(v -> {

            ImageButton imageButtonWoman = (ImageButton)findViewById(R.id.imageButtonWoman);
            imageButtonWoman.setBackgroundColor(getResources().getColor(R.color.radioNoSelected));
            imageButtonMan.setBackgroundColor(getResources().getColor(R.color.colorBlueActionBar));
            sexual=true;
        });

        Spinner  spinnerCountry = (Spinner)findViewById(R.id.spinnerCountry);
        // Each row pairs a display name with its international dialling code; the capacity of 3 is
        // only an initial size, and the list grows to hold every added row.
        List<SpinnerDataRow>  keyListType= new ArrayList<SpinnerDataRow>(3);
        keyListType.add(new SpinnerDataRow("ایران",98));
        keyListType.add(new SpinnerDataRow("العراق",964));
        keyListType.add(new SpinnerDataRow("\u0627\u064e\u0644\u0625\u0645\u064e\u0627\u0631\u064e\u0627\u062a",971));
        keyListType.add(new SpinnerDataRow("البحرین",973));
        keyListType.add(new SpinnerDataRow("Qatar",974));
        keyListType.add(new SpinnerDataRow("Kuwait",965));
        keyListType.add(new SpinnerDataRow("Turkey",90));
        keyListType.add(new SpinnerDataRow("Pakistan",92));
        keyListType.add(new SpinnerDataRow("افغانستان",93));
        keyListType.add(new SpinnerDataRow("Armenia",374));
        keyListType.add(new SpinnerDataRow("Tajikistan",992));
        ArrayAdapter<SpinnerDataRow> spinnerAdapter =
                new ArrayAdapter<SpinnerDataRow>(this, android.R.layout.simple_spinner_item, keyListType) {
                    // Returns the default text view for each row unchanged.
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);

                        return view;
                    }


                };
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(spinnerAdapter);

        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                Spinner  spinnerCountry = (Spinner)findViewById(R.id.spinnerCountry);
                // On each selection, the row's code is written into PreMobileNumber after a plus
                // sign; for example, selecting the row with 964 shows +964.
                if(spinnerCountry != null && spinnerCountry.getSelectedItem()!=null){
                    int countryCode =  ((SpinnerDataRow) spinnerCountry.getSelectedItem()).getDdlID();
                    EditText PreMobileNumber = (EditText)findViewById(R.id.PreMobileNumber);
                    if (PreMobileNumber != null) {
                        PreMobileNumber.setText("+"+String.valueOf(countryCode));
                    } else {
                        PreMobileNumber = (EditText)findViewById(R.id.PreMobileNumber);
                        if (PreMobileNumber != null) {
                            PreMobileNumber.setText("+"+String.valueOf(countryCode));
                        }
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {


            }

        });
        // Cancelling stops the countdown, so its onFinish will not later show the resend button
        // while the registration form is up.
        btnBack.setOnClickListener(v -> {
            btnReCode.setVisibility(View.GONE);
            CountDownTimer.cancel();
            AnimationUtil.HideShow(getApplicationContext(), layoutCheckCode, layoutRegDoc);
            layoutRegisterHeader.setVisibility(View.VISIBLE);


        });
        // Both the register button and the resend button use this listener, so the same checks run
        // before anything is sent.
        View.OnClickListener  getUserGuid=v -> {

                boolean isvalid = true;
                if (UserFullName.getText().toString().trim().length() == 0) {
                    UserFullName.setError("اسم شریفتون لطفا .");
                    isvalid = false;
                }


                // A valid number is exactly 10 characters after trimming and does not start with
                // 0, because regUser adds the leading 0 itself: 9 characters fail the first
                // branch, 11 fail the second, and a 10-character entry starting with 0 fails the
                // third.
                if (txtlognDocphone.getText().toString().trim().length() == 0) {
                    txtlognDocphone.setError("برای ثبت نام شماره تلفنتون لازمه.");
                    isvalid = false;
                } else {


                    if (!txtlognDocphone.getText().toString().equals("") && txtlognDocphone.getText().toString().trim().length() < 10) {
                        txtlognDocphone.setError("شماره تلفن  همراه اشتباه است ");
                        isvalid = false;
                    } else if (!txtlognDocphone.getText().toString().equals("") && txtlognDocphone.getText().toString().trim().length() >= 11) {
                        txtlognDocphone.setError("شماره تلفن  همراه اشتباه است ،بدون صفر وارد نمائید.");
                        isvalid = false;
                    } else if (!txtlognDocphone.getText().toString().equals("") && txtlognDocphone.getText().toString().trim().startsWith("0")) {
                        txtlognDocphone.setError("شماره تلفن  همراه اشتباه است ،بدون صفر وارد نمائید.");
                        isvalid = false;

                    }

                }




            // InterNetInit runs only when the fields are valid, because && stops at a false
            // isvalid; the register button stays disabled until regUser's response or error
            // listener enables it again.
            if (isvalid && InterNetInit()) {
                btnUserRejester.setEnabled(false);
                CountDownTimer.start();
                btnReCode.setEnabled(false);
                btnReCode.setVisibility(View.GONE);
                txtmsgphone.setText("کد ارسالی به شماره " + txtlognDocphone.getText() + " وارد نمائید");
                layoutRegisterHeader.setVisibility(View.GONE);
                regUser();

            }

        };
        btnReCode.setOnClickListener(getUserGuid);
        btnUserRejester.setOnClickListener(getUserGuid);
        btnCheckCode.setOnClickListener(v -> {
            if (InterNetInit())
                regCheckCode();
        });
    }

    /**
     * Posts mode new with the 0-prefixed number used as user name, password and phone, plus the
     * full name, a fixed email and the sex flag.
     */
    private void regUser() {
        Map<String, String> params = new HashMap<>();
        params.put("mode", "new");
        String strNumber = "";
        // The input has already been checked not to start with 0, so this adds the prefix: a
        // 10-character entry becomes the 11-character value sent in uname, ps and ph. If the text
        // did start with 0, the value would stay empty.
        if (!txtlognDocphone.getText().toString().trim().startsWith("0")) {
            strNumber = "0" + txtlognDocphone.getText().toString().trim();

        }
        int sexualValue=1;
        if(sexual==false){
            sexualValue=0;
        }
        params.put("uname",strNumber );
        params.put("fn", UserFullName.getText().toString());
        params.put("ps", strNumber);
        params.put("em", "sample@email.ir");
        params.put("ph",strNumber );
        params.put("sex", String.valueOf(sexualValue));

        // Both progress bars are shown because the request can start from either layout; each
        // listener path below hides both again and re-enables both buttons.
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarRegister);
        progressBar.setVisibility(View.VISIBLE);
        ProgressBar progressBarCheckCode = (ProgressBar) findViewById(R.id.progressBarCheckCode);
        progressBarCheckCode.setVisibility(View.VISIBLE);


        VolleyRequest sendRequest = new VolleyRequest(Request.Method.POST, params, "https://www.clinic-app.example/Modules/mDarmanJoo/Mobile/setRegisterUserAndriod.aspx",
                    response -> {


                        try {

                            String resualt = response.getString("Status");

                            // A status of no or error leaves the user on the current layout with a
                            // snackbar message; any other status counts as success and must carry
                            // a giud field.
                            if (resualt.equals("no") || resualt.equals("error")) {


                                CoordinatorLayout RelativeLayoutMainEnrolment = (CoordinatorLayout) findViewById(R.id.RelativeLayoutMainEnrolment);
                                saynaSnakbar.newMessage(getApplicationContext(), RelativeLayoutMainEnrolment, "تلفن های وارد شده در سیستم ثبت نگردیده است. لطفا با بخش پشتیبانی سلامت نو تماس حاصل فرمائید.");


                            } else {

                                // Storing the identifier is what lets regCheckCode finish later;
                                // if giud is absent, getString throws and the catch below only
                                // resets the controls.
                                EnlistmentUserGUID = response.getString("giud");
                                layoutRegisterHeader.setVisibility(View.GONE);
                                AnimationUtil.HideShow(getApplicationContext(),layoutRegDoc,layoutCheckCode);


                            }
                            btnReCode.setEnabled(true);
                            btnUserRejester.setEnabled(true);
                            // Each hide has its own try, so a failure in one does not skip the
                            // other.
                            try {
                                progressBarCheckCode.setVisibility(View.GONE);
                            }catch (Exception ignored){

                            }
                            try {
                                progressBar.setVisibility(View.GONE);
                            }catch (Exception ignored){

                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            progressBarCheckCode.setVisibility(View.GONE);
                            btnReCode.setEnabled(true);
                            btnUserRejester.setEnabled(true);
                        }

                    }, error -> {

                        progressBar.setVisibility(View.GONE);

                        progressBarCheckCode.setVisibility(View.GONE);

                        btnReCode.setEnabled(true);
                        btnUserRejester.setEnabled(true);



                });


        // Volley policy with a 60 s timeout, one retry and a multiplier of 1.0, so the retry grows
        // the timeout to 60 + 60 = 120 s.
        sendRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));





        // Queues the request on the shared Volley queue; the listeners run later on the main
        // thread, after this method has returned.
        RequestManager.getRequestQueue().add(sendRequest);






    }


    /**
     * Posts mode check with the same 0-prefixed number and the trimmed code the user typed.
     */
    private void regCheckCode() {


        String strNumber =  "";

        if (!txtlognDocphone.getText().toString().trim().startsWith("0")) {
            strNumber = "0" + txtlognDocphone.getText().toString().trim();

        }
        Map<String, String> params = new HashMap<>();
        params.put("mode", "check");
        params.put("ph",strNumber);
        params.put("code", txtActiveCode.getText().toString().trim());
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarCheckCode);
        progressBar.setVisibility(View.VISIBLE);



        VolleyRequest sendRequest  = new VolleyRequest(Request.Method.POST, params, "https://www.clinic-app.example/Modules/mDarmanJoo/Mobile/setRegisterUserAndriod.aspx",
                    response -> {


                        try {

                            String resualt = response.getString("Status");

                            // Only an exact status of true counts as success; any other value,
                            // including false, shows an invalid-code message.
                            if (resualt.equals("false") || !resualt.equals("true")) {


                                CoordinatorLayout RelativeLayoutMainEnrolment=(CoordinatorLayout) findViewById(R.id.RelativeLayoutMainEnrolment);
                                saynaSnakbar.newMessage(getApplicationContext(), RelativeLayoutMainEnrolment, "کد وارد شده نامعتبر می باشد.");

                            } else  {
                                // Without the identifier from a successful regUser, nothing is
                                // saved and the user stays on this screen, even if the code is
                                // correct.
                                if (!EnlistmentUserGUID.trim().isEmpty()) {



                                    // Clearing the patient table first means the new row replaces
                                    // any earlier rows; a failure while clearing is ignored and
                                    // the insert still runs.
                                    try {

                                        patientsDao modeldo = DbContext.newSession()
                                                .getPatientsDao();
                                        modeldo.deleteAll();
                                    }catch (Exception ignored){

                                    }

                                    final patientsDao patientsdo = DbContext.newSession()
                                            .getPatientsDao();
                                    final patients patients = new patients();
                                    patients.setPaFullName(UserFullName.getText().toString());
                                    patients.setPaEmail("");
                                    patients.setPaRegesterdGuid(EnlistmentUserGUID);
                                    // The phone is saved as typed, without the 0 that was added
                                    // for the requests.
                                    patients.setPaPhoneNumber(txtlognDocphone.getText().toString());
                                    patients.setPaSexual(sexual);
                                    patients.setPaRegesterd(false);
                                    patients.setPaAqe(0);
                                    patientsdo.insert(patients);


                                    // The shared user must be filled in before setUserToken runs,
                                    // because setUserToken reads getUserGuid from it for the ugid
                                    // parameter.
                                    Controll.getInstance().getUser().setUserGuid(EnlistmentUserGUID.trim());
                                    Controll.getInstance().getUser().setUserGUIDConsulation(EnlistmentUserGUID.trim());
                                    Controll.getInstance().getUser().setPhone(txtlognDocphone.getText().toString());
                                    Controll.getInstance().getUser().setName(UserFullName.getText().toString());

                                    setUserToken();

                                    Intent mainIntent = new Intent(ActivityIntroEnlistments.this,ActivityIndex.class);

                                    startActivity(mainIntent);
                                    // finish removes this activity, so Back from the index screen
                                    // does not return to sign-up; onDestroy then cancels the
                                    // timer.
                                    finish();

                                }
                            }
                            // Runs on every response that parsed, whether the code was accepted or
                            // not.
                            progressBar.setVisibility(View.GONE);
                            btnReCode.setEnabled(true);
                            btnUserRejester.setEnabled(true);

                        } catch (JSONException e) {
                            // A missing Status field lands here and gets the same network message
                            // as a failed request.
                            try {
                                Snackbar snackbar = Snackbar
                                        .make((CoordinatorLayout) findViewById(R.id.RelativeLayoutMainEnrolment), "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید.", Snackbar.LENGTH_INDEFINITE);

                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.snack_bar_backgroundMessage));
                                snackbar.show();
                                progressBar.setVisibility(View.GONE);
                            }catch (Exception ignored){

                            }


                            btnReCode.setEnabled(true);
                            btnUserRejester.setEnabled(true);
                        }

                    }, error -> {
                        try {
                            progressBar.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar
                                    .make((CoordinatorLayout) findViewById(R.id.RelativeLayoutMainEnrolment), "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید.", Snackbar.LENGTH_INDEFINITE);

                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.snack_bar_backgroundMessage));

                            snackbar.show();
                        }catch (Exception ignored)
                        {

                        }
                        btnReCode.setEnabled(true);
                        btnUserRejester.setEnabled(true);



                });


        // 6 s timeout with one retry, so the retry allows up to 12 s, much shorter than the
        // registration request's limit.
        sendRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));

        RequestManager.getRequestQueue().add(sendRequest);








    }
    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // this activity's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns false and shows an indefinite snackbar when HellperNetwork reports a status of 0;
     * any other status counts as connected.
     */
    private boolean InterNetInit() {
        boolean isNetworkStatus = true;

        if (HellperNetwork.readNetworkStatus(getApplicationContext()) == 0) {

            Snackbar snackbar = Snackbar
                    .make((CoordinatorLayout) findViewById(R.id.RelativeLayoutMainEnrolment), "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید.", Snackbar.LENGTH_INDEFINITE);

            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.snack_bar_backgroundMessage));
            snackbar.show();
            isNetworkStatus = false;


        }

        return isNetworkStatus;

    }

    /**
     * Sends the device id, the device caption, the Firebase messaging token and the user
     * identifier; both listeners are empty, so the outcome is never checked and sign-up goes on
     * regardless.
     */
    private void setUserToken(){

        String strDeviceUnicCaption = HelperDevice.DeviceUnicCaption();

        String token = FirebaseInstanceId.getInstance().getToken();
        String url = "https://www.clinic-app.example/Modules/DrsainaMobile/Mobile/setUserToken.aspx";
        Map<String, String> params = new HashMap<String, String>();

        String deviceId = HelperDevice.DeviceUnicId(getApplicationContext());
        params.put("dvcp", deviceId);
        params.put("duinc", strDeviceUnicCaption);
        params.put("token", token);
        params.put("ugid", Controll.getInstance().getUser().getUserGuid());

        SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, params, url, response -> {

        },  error -> {

        });


        // Uses the same 6 s timeout and single retry as the code check.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(jsObjRequest);

    }
}
