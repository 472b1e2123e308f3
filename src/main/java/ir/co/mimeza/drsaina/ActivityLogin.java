/*
 * Signs a user up by phone: after validating a full name, gender and ten-digit mobile number, it
 * posts a registration request, then shows a code form and posts the entered code for checking.
 * The registration reply supplies a GUID; a successful check replaces the local patient records
 * with this user, copies the details into the shared Controll user, sends the push token and opens
 * the index screen. A three-minute countdown runs while a code is awaited and reveals the resend
 * button when it ends. The check step reads the phone and GUID that the register step sets.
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
import ir.co.mimeza.drsaina.struct.UserInformation;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;
import ir.co.mimeza.drsaina.volley.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ActivityLogin extends BaseActivity {

    private Button btnUserRejester,btnBack,btnReCode,btnCheckCode;

    private ImageButton imageButtonWoman;

    private EditText txtlognDocphone;//فیلد شماره تلفن
    private EditText UserFullName;
    private EditText txtActiveCode;

    /**
     * GUID from the registration reply's "giud" key; empty until then, and regCheckCode only
     * completes the login when it is non-empty.
     */
    private String EnlistmentUserGUID="";

    private LinearLayout layoutRegDoc;
    private LinearLayout layoutRegisterHeader;
    private LinearLayout layoutCheckCode;
    /**
     * Holds the phone as typed, without the leading zero, from the moment the register handler
     * passes validation; both requests rebuild the zero-prefixed number from it.
     */
    private UserInformation userTemp;
    private CountDownTimer countDownTimer;

    /**
     * Gender choice: true for the man button (the default), false for the woman button; sent as
     * "1" or "0" and stored on the patient record.
     */
    private boolean sexual=true;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);

        setContentView(R.layout.activity_login);

        userTemp=new UserInformation();


        btnUserRejester=(Button)findViewById(R.id.btnUserRejester);
        btnBack=(Button)findViewById(R.id.btnBack);
        btnReCode=(Button)findViewById(R.id.btnReCode);
        txtlognDocphone=(EditText)findViewById(R.id.txtlognDocphone);
        UserFullName=(EditText)findViewById(R.id.UserFullName);
        layoutRegDoc=(LinearLayout)findViewById(R.id.layoutRegDoc);
        layoutRegisterHeader=(LinearLayout)findViewById(R.id.layoutRegisterHeader);
        layoutCheckCode=(LinearLayout)findViewById(R.id.layoutCheckCode);
        btnCheckCode=(Button)findViewById(R.id.btnCheckCode);
        txtActiveCode=(EditText)findViewById(R.id.txtActiveCode);

        imageButtonWoman=(ImageButton)findViewById(R.id.imageButtonWoman);

        btnReCode.setVisibility(View.GONE);

        final TextView txttimer=(TextView) findViewById(R.id.txttimer);
        txttimer.setTypeface(General.typeface);

        // 180000 ms with 1000 ms ticks gives a three-minute countdown whose label updates once a
        // second; it is restarted each time a registration is sent.
        countDownTimer = new CountDownTimer(180000, 1000) {

            public void onTick(long millisUntilFinished) {
                txttimer.setText(UtilityDate.milliSecondsToTimer(millisUntilFinished));

            }

            // When time runs out the label becomes a prompt and the resend button, which shares
            // the register handler, is shown.
            public void onFinish() {
                txttimer.setText("کد تائیدی دریافت نکردید ؟");
                btnReCode.setVisibility(View.VISIBLE);

            }
        };

        final TextView txtmsgphone=(TextView) findViewById(R.id.txtmsgphone);
        // The two gender buttons act as a radio pair: each click recolors both buttons and sets
        // the gender flag.
        imageButtonWoman.setOnClickListener(view -> {
            ImageButton imageButtonWoman=(ImageButton) findViewById(R.id.imageButtonWoman);
            imageButtonWoman.setBackgroundColor(getResources().getColor(R.color.radioSelectedwoman));
            ImageButton imageButtonMan=(ImageButton) findViewById(R.id.imageButtonMan);
            imageButtonMan.setBackgroundColor(getResources().getColor(R.color.radioNoSelected));
            sexual=false;
        });
        final ImageButton imageButtonMan=(ImageButton) findViewById(R.id.imageButtonMan);
        imageButtonMan.setOnClickListener(view -> {
            ImageButton imageButtonWoman=(ImageButton) findViewById(R.id.imageButtonWoman);
            imageButtonWoman.setBackgroundColor(getResources().getColor(R.color.radioNoSelected));
            ImageButton imageButtonMan1=(ImageButton) findViewById(R.id.imageButtonMan);
            imageButtonMan1.setBackgroundColor(getResources().getColor(R.color.colorBlueActionBar));
            sexual=true;
        });
        final Spinner spinnerCountry=(Spinner)findViewById(R.id.spinnerCountry);
        // Each row pairs a display name with its numeric dial code, read back through getDdlID.
        List<SpinnerDataRow> keyListType=new ArrayList<SpinnerDataRow>(3);
        keyListType.add(new SpinnerDataRow("ایران",98));
        keyListType.add(new SpinnerDataRow("العراق",964));
        keyListType.add(new SpinnerDataRow("\u0627\u064e\u0644\u0625\u0645\u064e\u0627\u0631\u064e\u0627\u062a",971));
        keyListType.add(new SpinnerDataRow("\u0627\u0644\u0628\u062d\u0631\u06cc\u0646",973));
        keyListType.add(new SpinnerDataRow("Qatar",974));
        keyListType.add(new SpinnerDataRow("Kuwait",965));
        keyListType.add(new SpinnerDataRow("Turkey",90));
        keyListType.add(new SpinnerDataRow("Pakistan",92));
        keyListType.add(new SpinnerDataRow("افغانستان",93));
        keyListType.add(new SpinnerDataRow("Armenia",374));
        keyListType.add(new SpinnerDataRow("Tajikistan",992));
        ArrayAdapter<SpinnerDataRow> spinnerAdapter=new ArrayAdapter<SpinnerDataRow> (this, android.R.layout.simple_spinner_item,keyListType){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(spinnerAdapter);
        // On selection the prefix field shows "+" plus the chosen dial code, so the row holding 98
        // gives "+98".
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                Spinner spinnerCountry = (Spinner)findViewById(R.id.spinnerCountry);
                if (spinnerCountry!= null && spinnerCountry.getSelectedItem() != null) {

                    int dialCode = ((SpinnerDataRow) spinnerCountry.getSelectedItem()).getDdlID();
                    EditText PreMobileNumber = (EditText) findViewById(R.id.PreMobileNumber);
                    if (PreMobileNumber !=null) {
                        PreMobileNumber.setText("+" + String.valueOf(dialCode));
                    } else {
                        PreMobileNumber = (EditText) findViewById(R.id.PreMobileNumber);
                        if (PreMobileNumber !=null)
                            PreMobileNumber.setText("+" + String.valueOf(dialCode));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        // Returns from the code form to the signup form. Calling onFinish directly after cancel
        // sets the timer label to the prompt and makes the resend button visible again.
        btnBack.setOnClickListener(view -> {
            btnReCode.setVisibility(View.GONE);

            countDownTimer.cancel();
            countDownTimer.onFinish();
            AnimationUtil.HideShow(getApplicationContext(),layoutCheckCode,layoutRegDoc);

            layoutRegisterHeader.setVisibility(View.VISIBLE);
        });

        //ثبت نام و ارسال کد تایید
        View.OnClickListener getUserGuid=view -> {
            // Checks run in order and stop at the first failure, marking the field: the name must
            // be non-blank, and the phone non-blank, exactly ten characters after trimming, and
            // not starting with "0"; "9123456789" passes, while "09123456789" fails on length.
            if (UserFullName.getText().toString().trim().length()==0){
                UserFullName.setError("نام و خانوادگی ");
                return;
            }

            if (txtlognDocphone.getText().toString().trim().length()==0){
                txtlognDocphone.setError("برای ثبت نام شماره تلفنتون لازمه.");
                return;
            }
            if (!txtlognDocphone.getText().toString().equals("") && txtlognDocphone.getText().toString().trim().length()!=10){
                txtlognDocphone.setError("شماره تلفن  همراه اشتباه است ،بدون صفر وارد نمائید.");
                return;
            }
            if (!txtlognDocphone.getText().toString().equals("") && txtlognDocphone.getText().toString().trim().startsWith("0")){
                txtlognDocphone.setError("شماره تلفن  همراه اشتباه است ،بدون صفر وارد نمائید.");
                return;
            }


            // Without a connection only the snackbar appears. Otherwise the register button stays
            // disabled until a reply or error re-enables it, and the resend button is hidden and
            // disabled while the new countdown runs.
            if (InterNetInit()) {

                btnUserRejester.setEnabled(false);
                countDownTimer.start();
                btnReCode.setEnabled(false);
                btnReCode.setVisibility(View.GONE);
                userTemp.setPhone(txtlognDocphone.getText().toString());
                txtmsgphone.setText("کد ارسالی به شماره " + txtlognDocphone.getText() + " وارد نمائید");
                layoutRegisterHeader.setVisibility(View.GONE);
                regUser();
            }

        };
        // Resend reuses the same validation and registration path, so each press restarts the
        // countdown and sends a fresh registration request.
        btnReCode.setOnClickListener(getUserGuid);

        btnUserRejester.setOnClickListener(getUserGuid);
        //فرم تایید کد
        btnCheckCode.setOnClickListener(view -> {
            if (InterNetInit()) {
                regCheckCode();

            }
        });

    }

    /**
     * Posts a "new" registration. Validation guarantees the phone lacks a leading zero, so the
     * zero is always prepended: "9123456789" is sent as "09123456789" in the username, password
     * and phone fields alike.
     */
    private void regUser() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mode", "new");

        String strNumber="";
        int sexualValue;
        if (userTemp.getPhone().toString().trim().startsWith("0")==false){
            strNumber="0" + userTemp.getPhone().toString().trim();
        }

        if (sexual){
            sexualValue=1;
        } else {
            sexualValue=0;
        }
        params.put("uname",  strNumber);
        params.put("fn",  UserFullName.getText().toString());
        params.put("ps", strNumber );
        params.put("em", "sample@email.ir" );
        params.put("ph", strNumber );
        params.put("sex", String.valueOf(sexualValue) );

        // Both progress bars are shown because the request can start from the signup form or from
        // the resend button on the code form.
        ProgressBar progressBar=(ProgressBar)findViewById(R.id.progressBarRegister);
        progressBar.setVisibility(View.VISIBLE);

        ProgressBar progressBarCheckCode=(ProgressBar)findViewById(R.id.progressBarCheckCode);
        progressBarCheckCode.setVisibility(View.VISIBLE);

        VolleyRequest sendRequest=new VolleyRequest(Request.Method.POST, params,"https://www.health-portal.example/Modules/mDarmanJoo/Mobile/setRegisterUserAndriod.aspx", response -> {

            try {

                String resualt = response.getString("Status");
                // A Status of "no" or "error" keeps the user on the current form with a message;
                // any other status counts as success and "giud" is read, which throws
                // JSONException if that key is absent.
                if (resualt.equals("no") || resualt.equals("error")) {
                    CoordinatorLayout RelativeLayoutMainEnrolment=(CoordinatorLayout)findViewById(R.id.RelativeLayoutMainEnrolment) ;
                    saynaSnakbar.newMessage(getApplicationContext(),RelativeLayoutMainEnrolment,"تلفن های وارد شده در سیستم ثبت نگردیده است. لطفا با بخش پشتیبانی آرمان طب تماس حاصل فرمائید.");
                } else {
                    EnlistmentUserGUID= response.getString("giud");
                    layoutRegisterHeader.setVisibility(View.GONE);
                    AnimationUtil.HideShow(getApplicationContext(), layoutRegDoc,layoutCheckCode);

                }
                // Buttons are re-enabled on every outcome: success, rejected status, unreadable
                // JSON and network error.
                btnReCode.setEnabled(true);
                btnUserRejester.setEnabled(true);

                try{

                    progressBarCheckCode.setVisibility(View.GONE);
                } catch (Exception e){}

                try{
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e){}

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

        }
        );

        // 60-second timeout with one retry and a backoff multiplier of 1, so the second attempt
        // also waits up to 60 seconds.
        sendRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
        RequestManager.getRequestQueue().add(sendRequest);
    }


    /**
     * Posts a "check" request with the zero-prefixed phone and the trimmed code; userTemp must
     * already hold the phone from the register step.
     */
    private void regCheckCode() {
        String strNumber="";
        if (userTemp.getPhone().toString().trim().startsWith("0")==false){
            strNumber="0" + userTemp.getPhone().toString().trim();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("mode", "check");

        params.put("ph", strNumber);
        params.put("code",txtActiveCode.getText().toString().trim());

        ProgressBar progressBarCheckCode=(ProgressBar)findViewById(R.id.progressBarCheckCode);
        progressBarCheckCode.setVisibility(View.VISIBLE);

        VolleyRequest sendRequest=new VolleyRequest(Request.Method.POST, params, "https://www.health-portal.example/Modules/mDarmanJoo/Mobile/setRegisterUserAndriod.aspx", response -> {

            try {

                String resualt = response.getString("Status");
                // Only a Status of exactly "true" counts as a valid code; "false" or any other
                // value shows the invalid-code message.
                if (resualt.equals("false") || resualt.equals("true") == false) {
                    CoordinatorLayout RelativeLayoutMainEnrolment=(CoordinatorLayout)findViewById(R.id.RelativeLayoutMainEnrolment) ;
                    saynaSnakbar.newMessage(getApplicationContext(),RelativeLayoutMainEnrolment,"کد وارد شده نامعتبر می باشد.");



                } else {
                    // With no stored GUID a valid code does nothing beyond hiding the progress bar
                    // and re-enabling buttons.
                    if (!EnlistmentUserGUID.trim().isEmpty()) {

                        // Clears existing patient rows first, ignoring any failure, so that after
                        // the insert below this user is the stored patient.
                        try {
                            patientsDao patients = DbContext.newSession().getPatientsDao();
                            patients.deleteAll();

                        }catch (Exception e){

                        }
                        patientsDao patients = DbContext.newSession().getPatientsDao();
                        patients patientsobj=new patients();
                        patientsobj.setPaFullName(UserFullName.getText().toString());
                        patientsobj.setPaEmail("");
                        patientsobj.setPaRegesterdGuid(EnlistmentUserGUID);
                        patientsobj.setPaPhoneNumber(userTemp.getPhone());
                        patientsobj.setPaSexual(sexual);
                        // Stored as not yet registered with age 0; only name, phone, gender and
                        // GUID come from this screen.
                        patientsobj.setPaRegesterd(false);
                        patientsobj.setPaAqe(0);

                        patients.insert(patientsobj);


                        // The same GUID fills both the user GUID and the consultation GUID;
                        // setUserToken reads the user GUID back, so these assignments must come
                        // before that call.
                        Controll.getInstance().getUser().setUserGuid(EnlistmentUserGUID.trim());
                        Controll.getInstance().getUser().setUserGUIDConsulation(EnlistmentUserGUID.trim());
                        Controll.getInstance().getUser().setPhone(userTemp.getPhone().toString());
                        Controll.getInstance().getUser().setName(UserFullName.getText().toString());


                        setUserToken();

                        Intent mainIntent = new Intent(ActivityLogin.this, ActivityIndex.class);
                        startActivity(mainIntent);
                        // finish removes the login screen so back navigation from the index does
                        // not return here.
                        finish();
                    }
                }
                progressBarCheckCode.setVisibility(View.GONE);
                btnReCode.setEnabled(true);
                btnUserRejester.setEnabled(true);

            } catch (JSONException e) {
                // A reply that cannot be parsed is reported with the same network message as a
                // transport error.
                try{
                    Snackbar networksnake= Snackbar.make((CoordinatorLayout)findViewById(R.id.RelativeLayoutMainEnrolment), "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید." , Snackbar.LENGTH_INDEFINITE);
                    View snackBarView=networksnake.getView() ;
                    //setting the color of the snackBar
                    snackBarView.setBackgroundColor( ContextCompat.getColor( getApplicationContext(), R.color.snack_bar_backgroundMessage )) ;
                    networksnake.show();
                    progressBarCheckCode.setVisibility(View.GONE);
                } catch (Exception ee){

                }
                btnReCode.setEnabled(true);
                btnUserRejester.setEnabled(true);
            }
        }, error -> {
            try{
                progressBarCheckCode.setVisibility(View.GONE);
                Snackbar networksnake= Snackbar.make((CoordinatorLayout)findViewById(R.id.RelativeLayoutMainEnrolment), "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید." , Snackbar.LENGTH_INDEFINITE);
                View snackBarView=networksnake.getView() ;
                //setting the color of the snackBar
                snackBarView.setBackgroundColor( ContextCompat.getColor( getApplicationContext(), R.color.snack_bar_backgroundMessage )) ;
                networksnake.show();
            } catch (Exception ee){

            }
            btnReCode.setEnabled(true);
            btnUserRejester.setEnabled(true);

        }
        );

        // The check uses a 6-second timeout with one retry, far shorter than the registration
        // request.
        sendRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1));
        RequestManager.getRequestQueue().add(sendRequest);
    }
    /**
     * Returns false and shows an indefinite snackbar when the network helper reports status 0;
     * callers skip their request in that case.
     */
    private boolean InterNetInit(){
        boolean  ConnectedNetwork=true;
        if(HellperNetwork.readNetworkStatus(getApplicationContext())==0){
            Snackbar networksnake= Snackbar.make((CoordinatorLayout)findViewById(R.id.RelativeLayoutMainEnrolment), "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید." , Snackbar.LENGTH_INDEFINITE);
            View snackBarView=networksnake.getView() ;
            //setting the color of the snackBar
            snackBarView.setBackgroundColor( ContextCompat.getColor( getApplicationContext(), R.color.snack_bar_backgroundMessage )) ;
            networksnake.show();
            ConnectedNetwork=false;

        }
        return ConnectedNetwork;
    }

    /**
     * Registers this device for push messages by posting the device id, a device caption, the
     * Firebase token and the user GUID; replies and errors are ignored.
     */
    private void setUserToken(){

        String strDeviceUnicCaption = HelperDevice.DeviceUnicCaption();
        String token = FirebaseInstanceId.getInstance().getToken();
        String url= "https://www.health-portal.example/Modules/HealthMobile/Mobile/setUserToken.aspx";

        Map<String, String> params = new HashMap<String, String>();
        String deviceId = HelperDevice.DeviceUnicId(getApplicationContext());
        params.put("dvcp", deviceId);
        params.put("duinc", strDeviceUnicCaption);
        params.put("token", token);
        params.put("ugid", Controll.getInstance().getUser().getUserGuid());

        SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, params, url, response -> {

        }, error -> {

        });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy (6000, 1, 1));
        RequestManager.getRequestQueue().add(jsObjRequest);
    }
    /**
     * Stopping runs onFinish first, putting the prompt and resend button on screen, then cancels
     * the countdown so no ticks update the label while stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();

        countDownTimer.onFinish();
        countDownTimer.cancel();

    }
}
