/*
 * Shows a herbal profile for an id taken from the intent extras. onCreate builds the layout, one
 * details tab and an empty property list, then calls loadInfoHerbal. That method posts the id to a
 * server and fills the caption, HTML comment, image and property list from the JSON reply. The
 * adapter field must exist before that reply arrives, because the reply pushes the parsed
 * properties into it. setOnClickListener builds a click handler that opens a full-screen zoomable
 * image dialog for a URL; the dialog's rotation lives in the shared rotate field.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Base.BaseActivity;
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

import uk.co.senab.photoview.PhotoView;

public class ActivityBookedHerbal extends BaseActivity {
    AdapterProfileHerbalProperty adapterProfileHerbalProperty;
    /**
     * Rotation in degrees for the zoom dialog. It is reset to 0 each time a dialog opens, then
     * grows by 90 per tap without wrapping: 90, 180, 270, 360 and so on.
     */
    int rotate;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        // setLayoutDirection exists only from API 17, so older devices keep the layout's default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        setContentView(R.layout.activity_herbals);


        Bundle parameter = getIntent().getExtras();
        // With no extras, id stays empty and is still sent. A Bundle without an "id" key gives
        // null, which String.valueOf later turns into the text "null".
        String id = "";
        if (parameter != null) {
            id = parameter.getString("id");
        }
        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> finish());
        ImageButton imgbReport = (ImageButton) findViewById(R.id.imgbReport);
        imgbReport.setOnClickListener(v -> {

        });
        TabHost tabHost = findViewById(R.id.tabHostharbel);
        // setup() is required before addTab when the TabHost is found by id rather than hosted by
        // a TabActivity.
        tabHost.setup();
        TabHost.TabSpec spec = tabHost.newTabSpec("Tab One");
        spec.setContent(R.id.linearLayoutTabDetailharbel);
        spec.setIndicator("جزئیات");
        tabHost.addTab(spec);
        ArrayList<structHerbal> HerbalObjects = new ArrayList<>();
        // The adapter starts with an empty list and is kept in a field so the response callback
        // can feed it later.
        adapterProfileHerbalProperty = new AdapterProfileHerbalProperty(this, HerbalObjects, new IAdapterProfileHerbalProperty() {
            @Override
            public void onItemClick(Object object) {

            }
        });
        RecyclerView list = findViewById(R.id.listpropertyherbal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(adapterProfileHerbalProperty);
        // Runs last, after the adapter is attached to the RecyclerView, so the response has
        // somewhere to put its items.
        loadInfoHerbal(id);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void loadInfoHerbal(String id) {
        String URL = "http://www.herbalportal.example/Modules/HealthDatabase/Mobile/GetHerbalsContent.aspx";

        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(id));
        SendAnnounRequest sendAnnounRequest = new SendAnnounRequest(Request.Method.POST, params, URL,
                response -> {
                    TextView txtharbelCaption = (TextView) findViewById(R.id.txtHerbalCaption);
                    TextView txtHerbalComment = (TextView) findViewById(R.id.txtHerbalComment);
                    try {
                        txtharbelCaption.setText(response.getString("C"));
                        txtharbelCaption.setTypeface(General.typefaceBold);
                        // Ce is rendered as HTML markup, not plain text.
                        txtHerbalComment.setText(Html.fromHtml(response.getString("Ce")));
                        ImageView networkImageView = findViewById(R.id.networkImageViewherbal);
                        String imgUrl = response.getString("Img");
                        Picasso.get().load(imgUrl).into(networkImageView);
                        ArrayList<structHerbal> HerbalObjects = new ArrayList<>();
                        JSONArray jsonArray = response.getJSONArray("Prop");
                        // Each Prop entry maps C to caption and Lead to summary. A two-entry array
                        // gives two items in server order.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            structHerbal herbal = new structHerbal();
                            herbal.caption = jsonObject.getString("C");
                            herbal.summary = jsonObject.getString("Lead");
                            HerbalObjects.add(herbal);
                        }
                        // Hands the parsed list to the adapter; notifyDataSetChanged then makes
                        // the RecyclerView redraw with it.
                        adapterProfileHerbalProperty.AddOder(HerbalObjects);
                        adapterProfileHerbalProperty.notifyDataSetChanged();

                    } catch (JSONException e) {
                        Toast.makeText(ActivityBookedHerbal.this, "خطا در دریافت اطلاعات", Toast.LENGTH_LONG).show();

                    }
                },
                error -> {
                    // Runs for connection failures, server errors and timeouts.
                    Toast.makeText(ActivityBookedHerbal.this, "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
                }
        );

        // Each attempt times out after 6000 ms, with Volley's default retry count and backoff
        // multiplier.
        sendAnnounRequest.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(sendAnnounRequest);

    }

    /**
     * Returns a listener without opening anything. Each click builds a fresh dialog for the given
     * url using the given context.
     */
    public View.OnClickListener setOnClickListener(final Context context, final String url) {
        View.OnClickListener onClickListener = v -> {
            // Each new dialog starts unrotated, even if an earlier dialog was left turned.
            rotate = 0;
            DialogPlus dialogZoomImage = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.activity_view_image))
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .create();
            View view = dialogZoomImage.getHolderView();
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            final PhotoView networkImageView1 = (PhotoView) view.findViewById(R.id.photo_view);
            ImageButton btnclose = (ImageButton) view.findViewById(R.id.btnclose);
            ImageButton btnrotate = (ImageButton) view.findViewById(R.id.btnrotate);
            btnrotate.setOnClickListener(v1 -> {
                // The button and the image turn together. For example, three taps set both to 270
                // degrees.
                rotate = rotate + 90;
                btnrotate.setRotation(rotate);
                networkImageView1.setRotation(rotate);
            });
            btnclose.setOnClickListener(v12 -> dialogZoomImage.dismiss());
            // The spinner is hidden only in onSuccess. On a load failure, Picasso shows the error
            // drawable instead.
            progressBar.setVisibility(View.VISIBLE);

            Picasso.get().load(url).error(R.mipmap.ic_search_traditional_herbal).into(networkImageView1, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });


            // Shown only after the handlers are wired and the image load has started.
            dialogZoomImage.show();
        };
        return onClickListener;

    }

}
