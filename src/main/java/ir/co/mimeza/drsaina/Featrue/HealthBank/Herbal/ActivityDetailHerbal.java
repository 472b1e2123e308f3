/*
 * Shows one herbal entry. onCreate reads the id and caption from the launching Intent, wires the
 * close and share buttons and an empty property list, then calls loadInfoHerbal with the id.
 * loadInfoHerbal posts the id through the shared Volley queue and, from the reply, fills the
 * title, the header image and the property list. The header image's click listener comes from
 * setOnClickListener, which opens a full-screen zoom dialog with rotation. HearbalCaption is
 * shared state: it starts from the Intent, is replaced by the server caption, and is read by the
 * share button and by each property caption.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.AdapterProfileHerbalProperty;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterProfileHerbalProperty;
import ir.co.mimeza.drsaina.struct.structHerbal;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.senab.photoview.PhotoView;

public class ActivityDetailHerbal extends BaseActivity {
    AdapterProfileHerbalProperty adapterProfileHerbalProperty;
    /**
     * Current rotation in degrees of the zoom dialog's image. It is reset to 0 each time the
     * dialog opens and grows by 90 per tap without wrapping, so it runs 90, 180, 270, 360, 450 and
     * so on.
     */
    int rotate;
    /**
     * Title used in the share text and appended to each property caption. It stays "-" until the
     * Intent or the server supplies one.
     */
    String  HearbalCaption = "-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        // The layout is forced right-to-left, and View.setLayoutDirection exists only from API 17,
        // which is why the version is checked.
        if (Build.VERSION.SDK_INT >= 17)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        
        final Bundle parameter = getIntent().getExtras();

        setContentView(R.layout.activity_profile_herbal);
        // Without extras nothing below runs. The layout is shown, but no listeners are set and no
        // request is made.
        if (parameter != null) {
            final String gId = parameter.getString("id");
            // Only a non-null caption replaces the "-" default.
            if (parameter.getString("caption") != null)
                HearbalCaption = parameter.getString("caption");
             ImageButton imgCloseDialog = (ImageButton)findViewById(R.id.imgCloseDialog);
            imgCloseDialog.setOnClickListener(v ->   {finish();});

             ImageButton imgbShared = (ImageButton)findViewById(R.id.imgbShared);
            imgbShared.setOnClickListener(v->{
                if (parameter != null)  {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // The text is built at tap time, so after the reply it uses the server
                    // caption. Spaces become hyphens for the path segment, so id 12 with caption
                    // "Green Tea" ends the link with cn-hrb-12/Green-Tea/.
                    String txtShare = "دکتر ساینا - بانک سلامت ایران\n"+HearbalCaption+"\nhttps://www.herbalportal.example/cn-hrb-"+gId+"/"+HearbalCaption.replace(" ","-")+"/";
                    share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                    startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                }
            });
            ArrayList<structHerbal> HerbalObjects = new ArrayList<>();
            // The adapter starts empty and is filled by loadInfoHerbal. Its click callback is
            // empty, so tapping a property row has no effect.
            adapterProfileHerbalProperty = new AdapterProfileHerbalProperty(ActivityDetailHerbal.this, HerbalObjects, new IAdapterProfileHerbalProperty() {
                @Override
                public void onItemClick(Object object) {

                }
            });

            RecyclerView list = (RecyclerView) findViewById(R.id.RecyclerViewHerbalProperty);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            list.setAdapter(adapterProfileHerbalProperty);
            list.setLayoutManager(linearLayoutManager);
            loadInfoHerbal(gId);

        }
    }


    /**
     * Posts gid as the form field "gid" and reads a JSON object reply with "C" for the title,
     * "ImgOrginal" for the full image URL and "Prop" for an array of objects carrying "C" and
     * "Lead". A missing key or wrong type throws JSONException, which stops the rest of the
     * handler and shows the same toast as a request error, so anything already set stays set.
     */
    public void loadInfoHerbal(String gid) {
        String url = "http://www.herbalportal.example/Modules/HealthDatabase/Mobile/GetHerbalsContent.aspx";

        Map<String, String> params = new HashMap<>();
        // String.valueOf on a null gid yields the text "null", so a missing "id" extra is still
        // sent.
        params.put("gid", String.valueOf(gid));
        SendAnnounRequest sendAnnounRequest = new SendAnnounRequest(Request.Method.POST, params, url
                , response -> {
            TextView txtharbelCaption = (TextView) findViewById(R.id.txtHerbalCaption);
            try {
                // The server caption overwrites the Intent one before the properties are built, so
                // property captions and later shares use it.
                HearbalCaption = response.getString("C");
                txtharbelCaption.setText(HearbalCaption);
                txtharbelCaption.setTypeface(General.typefaceBold);
                ImageView networkImageView = (ImageView) findViewById(R.id.networkImageViewherbal);
                String imgUrl = response.getString("ImgOrginal");
                // On load failure Picasso shows the herbal placeholder icon; the callback does
                // nothing in either case.
                Picasso.get().load(imgUrl)
                        .error(R.mipmap.ic_search_traditional_herbal)
                        .into(networkImageView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                // The listener captures this URL, so the zoom dialog loads the same original image
                // again.
                networkImageView.setOnClickListener(setOnClickListener(ActivityDetailHerbal.this, imgUrl));

                ArrayList<structHerbal> HerbalObjects = new ArrayList<>();
                JSONArray jsonArray = response.getJSONArray("Prop");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    structHerbal herbal = new structHerbal();
                    // Each row caption joins the property name and the herbal name, e.g. "Uses"
                    // and " Mint " give "Uses Mint".
                    herbal.caption = jsonObject.getString("C").trim() + " "+ HearbalCaption.trim();
                    herbal.summary = jsonObject.getString("Lead").trim();
                    HerbalObjects.add(herbal);
                }
                // AddOder only appends to the list, so notifyDataSetChanged is needed for the rows
                // to appear, and a second call would append rather than replace.
                adapterProfileHerbalProperty.AddOder(HerbalObjects);
                adapterProfileHerbalProperty.notifyDataSetChanged();

            } catch (JSONException e) {
                Toast.makeText(ActivityDetailHerbal.this, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Toast.makeText(ActivityDetailHerbal.this, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
        });
        // 6000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        sendAnnounRequest.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(sendAnnounRequest);
    }
    /**
     * Returns a listener instead of acting directly. Each click builds a new DialogPlus, so
     * rotation restarts at 0 and the dialog's views are looked up afresh; context is used only to
     * create the dialog.
     */
    public View.OnClickListener setOnClickListener(Context context, String url) {

        View.OnClickListener onClickListener = v -> {

            rotate = 0;
            final DialogPlus dialogZoomImage = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.activity_view_image))
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .create();
            View view = dialogZoomImage.getHolderView();
            final ProgressBar progressBar = view.findViewById(R.id.progressBar);
            PhotoView networkImageView1 = view.findViewById(R.id.photo_view);
            ImageButton btnclose = view.findViewById(R.id.btnclose);
            final ImageButton btnrotate = view.findViewById(R.id.btnrotate);
            btnrotate.setOnClickListener(v1 -> {
                rotate += 90;
                // The button and the image are turned to the same cumulative angle together.
                btnrotate.setRotation(rotate);
                networkImageView1.setRotation(rotate);

            });
            btnclose.setOnClickListener(v12 -> {
                dialogZoomImage.dismiss();
            });
            // The spinner is hidden only in onSuccess; if the load fails, the placeholder is shown
            // while the spinner stays visible.
            progressBar.setVisibility(View.VISIBLE);
            Picasso.get().load(url).error(R.mipmap.ic_search_traditional_herbal).into(networkImageView1, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            dialogZoomImage.show();
        };
        return onClickListener;
    }
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the context so its font handling applies to inflated views. If
        // wrapping throws, the plain context is attached so the activity still starts.
        try {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        } catch (Exception ex) {
            super.attachBaseContext(newBase);
        }

    }
}
