/*
 * Lets the patient edit name, email, address, about text, gender and photo, then saves them to the
 * consultation service. onCreate wires the views, checks connectivity and, when online, loads
 * current values into the form. A new photo goes through the system picker, then a square crop,
 * and the cropped file is decoded into the bitmap field with changeImage set. Saving checks name
 * and email, posts the fields in ChangeProfile, and then either uploads the photo or finishes at
 * once. Both finishing paths set result code 200 with a "name" extra, which the profile screen
 * reads; the photo path also adds "url". Several fields (bitmap, addressImage, changeImage,
 * sexual) carry state between these steps.
 */
package ir.co.mimeza.drsaina;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserProfileEdit extends BaseActivity {

    private CircleImageView mNetworkImageView;
    private FloatingActionButton fab;


    private CardView form;
    private AVLoadingIndicatorView avi;

    private TextInputEditText fullname;
    private TextInputEditText email;
    private TextInputEditText address;
    private TextInputEditText aboutme;

    private ImageButton imageButtonWoman;
    private ImageButton imageButtonMan;


    /**
     * addressImage keeps the cropped file's URI as a string so it can be returned as the "url"
     * extra; bitmap holds the decoded crop for upload.
     */
    private String addressImage;
    private Bitmap bitmap;

    /**
     * true means the man button is selected, false the woman button; ChangeProfile sends it as "1"
     * or "0".
     */
    private boolean sexual;

    private boolean changeImage = false;
    /**
     * Both request codes are 1, but they reach different callbacks (onActivityResult and the
     * permission-result callback), so they do not collide.
     */
    private int PICK_IMAGE_REQUEST = 1;
    private LinearLayout LinearLayout_internetTry;
    private View parentLayout;
    private final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The crop screen returns under CropImage's own request code. The two checks are separate
        // ifs: the pick result starts the crop, and the crop result arrives in a later call.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // Permission requests are asynchronous, so the rest of this branch runs without
            // waiting for the user's answer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {


                Uri resultUri = result.getUri();
                addressImage = resultUri.toString();
                try {
                    // changeImage is set only after decoding succeeds; if reading fails, a
                    // snackbar asks the user to retry and the earlier state is kept.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                    mNetworkImageView.setImageBitmap(bitmap);
                    changeImage = true;
                } catch (IOException e) {
                    Snackbar.make(parentLayout, "خطا در خواندن تصویر، لطفا دوباره تلاش کنید.", Snackbar.LENGTH_LONG).show();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }

        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {

            Uri imageUri = data.getData();

            // The crop is fixed at 1:1 with a minimum 400x400 window and saved as JPEG at quality
            // 50; getStringImage later re-encodes it at quality 60 for upload.
            Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);

            CropImage.activity(imageUri)
                    .setOutputCompressQuality(50)
                    .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setMinCropWindowSize(400, 400)
                    .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(aspectRatio.first, aspectRatio.second)
                    .setFixAspectRatio(true)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_user_profile_edit);


        Toolbar toolbar = (Toolbar) findViewById(R.id.linearLayoutMenuToolbar);
        setSupportActionBar(toolbar);

        parentLayout = findViewById(R.id.root_view);


        fab = (FloatingActionButton) findViewById(R.id.fab);
        // The chooser offers any app that can return an image; its result returns with
        // PICK_IMAGE_REQUEST.
        fab.setOnClickListener(view -> {

            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
        });

        imageButtonWoman = (ImageButton) findViewById(R.id.imageButtonWoman);
        imageButtonMan = (ImageButton) findViewById(R.id.imageButtonMan);


        mNetworkImageView = (CircleImageView) findViewById(R.id.networkImageView);
        mNetworkImageView.setOnClickListener(v -> {

        });


        LinearLayout_internetTry = (LinearLayout) findViewById(R.id.LinearLayout_internetTry);
        final Activity activity = this;
        // The retry area reruns the connectivity check and loads the profile only when it passes.
        LinearLayout_internetTry.setOnClickListener(v -> {
            if (InterNetInit(activity)) {
                LoadProfile();
            }
        });

        // Each gender button recolors both buttons so exactly one looks selected, and updates
        // sexual to match.
        imageButtonWoman.setOnClickListener(v -> {
            imageButtonWoman.setBackgroundColor(getResources().getColor(R.color.radioSelectedwoman));
            imageButtonMan.setBackgroundColor(getResources().getColor(R.color.radioNoSelected));
            sexual = false;
        });

        imageButtonMan.setOnClickListener(v -> {
            imageButtonWoman.setBackgroundColor(getResources().getColor(R.color.radioNoSelected));
            imageButtonMan.setBackgroundColor(getResources().getColor(R.color.colorBlueActionBar));
            sexual = true;
        });


        fullname = (TextInputEditText) findViewById(R.id.profile_fullname);
        email = (TextInputEditText) findViewById(R.id.profile_email);
        address = (TextInputEditText) findViewById(R.id.profile_address);
        aboutme = (TextInputEditText) findViewById(R.id.profile_abouteme);

        form = (CardView) findViewById(R.id.form);
        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);


        final ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> {
            finish();
        });


        final ImageButton btnprofileregister = (ImageButton) findViewById(R.id.btnprofileregister);
        btnprofileregister.setOnClickListener(v -> {
            // Both fields are checked before deciding, so an empty name and an empty email each
            // get an error at the same time. Address and about text may be empty.
            boolean check = true;
            if (fullname.getText().toString().equals("")) {

                fullname.setError("نام و نام خانوادگی خود را وارد کنید");

                check = false;
            }
            if (email.getText().toString().equals("")) {

                email.setError("ایمیل خود را وارد کنید");

                check = false;
            }

            if (check) {
                ChangeProfile();
            }

        });

        // When offline, InterNetInit has already hidden the form and shown the retry area instead
        // of loading.
        if (InterNetInit(activity)) {
            LoadProfile();
        }

    }

    /**
     * Returns "" for a null bitmap. Otherwise it compresses to JPEG at quality 60 in memory and
     * Base64-encodes the bytes with the DEFAULT flag, which inserts line breaks into the output.
     */
    public String getStringImage(Bitmap bmp) {
        String encodedImage = "";
        if (bmp != null) {

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            if (bos != null)
                encodedImage = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        }
        return encodedImage;
    }

    /**
     * With status 0 it swaps the form and photo button for the retry area, stops the spinner,
     * shows a dialog linking to network settings and returns false. Otherwise it hides the retry
     * area and returns true. The activity argument is used only to open the mobile-network
     * settings.
     */
    public boolean InterNetInit(Activity activity) {
        if (HellperNetwork.readNetworkStatus(this) == 0) {

            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);
            form.setVisibility(View.GONE);

            avi.hide();

            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();

            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingsScreen.showNetworkSettingScreen(activity);
                }
            });

            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
            });


            dialog.show();
            return false;
        }
        LinearLayout_internetTry.setVisibility(View.GONE);
        return true;
    }

    private void uploadImage() {


        // The dialog cannot be cancelled by the user; each response and error path below dismisses
        // it.
        final ProgressDialog loading = ProgressDialog.show(this, "درحال بارگذاری ...", "لطفا شکیبا باشید", false, false);

        if (bitmap != null) {
            final String image = getStringImage(bitmap);
            Map<String, String> params = new HashMap<>();
            // The photo is posted as a Base64 string under "file", together with the user's guid.
            params.put("file", image);
            params.put("uguid", Controll.getInstance().getUser().getUserGuid());

            String url = "https://api.medportal.example/Modules/mConsultation/Mobile/setPatientPropertyPhoto.aspx";

            SendAnnounRequest jsObjRequest = new SendAnnounRequest(com.android.volley.Request.Method.POST, params,
                    url, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {
                        boolean Resualt = response.getBoolean("Resualt");

                        if (Resualt) {
                            loading.dismiss();
                            // changeImage is set just before the check, so the "url" extra is
                            // always attached on this path.
                            changeImage = true;

                            Intent data = new Intent();
                            data.putExtra("name", fullname.getText().toString());


                            if (changeImage)
                                data.putExtra("url", addressImage);

                            // Result code 200 is what ActivityUserProfile checks for before
                            // applying the name and photo.
                            setResult(200, data);
                            finish();
                        } else {
                            loading.dismiss();
                            Snackbar.make(parentLayout, "اشکال در ارتباط با سرور، لطفا دوباره تلاش کنید.", Snackbar.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        loading.dismiss();

                    }
                }
            }, error -> {

                loading.dismiss();
                Snackbar.make(parentLayout, "اشکال در ارتباط با سرور، لطفا دوباره تلاش کنید.", Snackbar.LENGTH_LONG).show();
            });

            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    6000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            RequestManager.getRequestQueue().add(jsObjRequest);


        }

    }

    public void LoadProfile() {
        // The spinner stays visible until the response is applied or the request fails.
        avi.show();

        String url = "https://api.medportal.example/Modules/mConsultation/Mobile/getPatientProperty.aspx?uguid=[uguid]"
                .replace("[uguid]", Controll.getInstance().getUser().getUserGuid());

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonobject) {

                        try {


                            // Only ufname and uemail fall back to "" when null. getString throws
                            // on any missing key, which skips the rest of this block, including
                            // showing the form and hiding the spinner.
                            final String ufname = jsonobject.isNull("ufname") ? "" : jsonobject.getString("ufname");
                            final String uemail = jsonobject.isNull("uemail") ? "" : jsonobject.getString("uemail");
                            final String uaddress = jsonobject.getString("uaddress");
                            final String usummery = jsonobject.getString("usummery");
                            final boolean sexuality = jsonobject.getBoolean("sexuality");
                            String uPicture = jsonobject.getString("uPicture");

                            // the picture is served from the consultation host
                            uPicture = uPicture.replace("medportal.example", "api.medportal.example");

                            Picasso.get()
                                    .load(uPicture)
                                    .error(R.mipmap.ic_docter_profile)
                                    .into(mNetworkImageView);

                            fullname.setText(ufname);
                            email.setText(uemail);
                            address.setText(uaddress);
                            aboutme.setText(usummery);


                            // The buttons are colored the same way their click handlers color
                            // them, true for man and false for woman.
                            if (sexuality) {
                                imageButtonWoman.setBackgroundColor(getResources().getColor(R.color.radioNoSelected));
                                imageButtonMan.setBackgroundColor(getResources().getColor(R.color.colorBlueActionBar));

                            } else {
                                imageButtonWoman.setBackgroundColor(getResources().getColor(R.color.radioSelectedwoman));
                                imageButtonMan.setBackgroundColor(getResources().getColor(R.color.radioNoSelected));

                            }


                            // Copying the loaded value means a save without touching the gender
                            // buttons sends back the server's value.
                            sexual = sexuality;


                            form.setVisibility(View.VISIBLE);
                            fab.setVisibility(View.VISIBLE);

                            avi.hide();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                avi.hide();
                // On a failed request the retry area is shown so the user can trigger LoadProfile
                // again.
                LinearLayout_internetTry.setVisibility(View.VISIBLE);
                Snackbar.make(parentLayout, "اشکال در ارتباط با سرور، لطفا دوباره تلاش کنید.", Snackbar.LENGTH_LONG).show();
            }
        }
        );

        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestManager.getRequestQueue().add(jsObjRequest);


    }

    /**
     * All fields are sent as strings, with gender as "1" or "0". Empty address and about text are
     * sent as empty strings.
     */
    public void ChangeProfile() {

        String url = "https://api.medportal.example/Modules/mConsultation/Mobile/setPatientProperty.aspx";

        Map<String, String> params = new HashMap<>();
        params.put("uguid", Controll.getInstance().getUser().getUserGuid());
        params.put("ufname", fullname.getText().toString());
        params.put("uemail", email.getText().toString());
        params.put("uaddress", address.getText().toString());
        if (sexual)
            params.put("sexuality", "1");
        else
            params.put("sexuality", "0");

        params.put("usummery", aboutme.getText().toString());


        SendAnnounRequest jsObjRequest = new SendAnnounRequest(com.android.volley.Request.Method.POST, params,
                url, response -> {

            try {
                // "Resualt" decides the outcome; a missing key throws and only the stack trace is
                // printed, with no snackbar.
                boolean Resualt = response.getBoolean("Resualt");
                String Comment = response.getString("Comment");

                String Text = "";
                if (Resualt) {

                    Text = "تغییرات جدید اعمال شد.";

                    // With a new photo, finishing is left to uploadImage's success callback.
                    // Without one, the screen finishes here with result 200 and only the name.
                    if (changeImage)
                        uploadImage();
                    else {
                        Intent data = new Intent();
                        data.putExtra("name", fullname.getText().toString());


                        if (changeImage)
                            data.putExtra("url", addressImage);

                        setResult(200, data);
                        finish();
                    }
                } else {
                    Text = "اشکال در ارتباط با سرور، لطفا دوباره تلاش کنید.";
                }

                // The snackbar is shown on both success and failure, with white message text.
                Snackbar networksnake = Snackbar.make(parentLayout, Text, Snackbar.LENGTH_LONG);
                View snackBarView = networksnake.getView();
                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                networksnake.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Snackbar.make(parentLayout, "اشکال در ارتباط با سرور، لطفا دوباره تلاش کنید.", Snackbar.LENGTH_LONG).show();
        });

        // Same policy as the other requests: a 6000 ms timeout per attempt with Volley's default
        // retries and backoff.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestManager.getRequestQueue().add(jsObjRequest);

    }
}
