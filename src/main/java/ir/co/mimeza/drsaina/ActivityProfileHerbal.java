/*
 * Shows a herbal entry named by the string "id" extra. A Volley POST fetches its caption, image
 * and list of properties, which fill a header, a tappable image and a RecyclerView. onCreate
 * forces right-to-left layout, wires the close and share buttons, attaches an empty adapter and
 * then calls loadInfoHerbal. The response callback overwrites HearbalCaption, which the share
 * handler reads at click time, so sharing before the response arrives uses the "caption" extra or
 * "-". Tapping the image opens a full-screen dialog whose rotate button turns the photo in
 * 90-degree steps.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.adapter.AdapterProfileHerbalProperty;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterProfileHerbalProperty;
import ir.co.mimeza.drsaina.struct.structHerbal;
import ir.co.mimeza.drsaina.volley.CustomVolleyRequestQueue;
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

public class ActivityProfileHerbal extends BaseActivity {
    /**
     * The rotation angle in degrees, shared by the zoom dialog's rotate button; it is reset to 0
     * each time a dialog opens.
     */
    int rotate;
    AdapterProfileHerbalProperty adapterProfileHerbalProperty;
    /**
     * Starts as "-", is replaced by the "caption" extra when present, and then by the server's "C"
     * value once the response arrives.
     */
    String HearbalCaption = "-";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);


        // setLayoutDirection exists from API 17 onward; older devices keep the default direction.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        // get intent extras
        Bundle extras = getIntent().getExtras();
        // The layout is inflated before any findViewById call. If there are no extras, nothing is
        // wired and no request is sent.
        setContentView(R.layout.activity_profile_herbal);
        if (extras != null) {
            String gId = extras.getString("id");
            if (extras.getString("caption") != null) {
                HearbalCaption = extras.getString("caption");
            }


            final ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
            imgCloseDialog.setOnClickListener(v -> finish());

            //share
            ImageButton imgbShared = (ImageButton) findViewById(R.id.imgbShared);
            // The text is built when clicked, so it uses the latest HearbalCaption, while gId
            // stays the value captured from the extras.
            imgbShared.setOnClickListener(v -> {
                        if (extras != null) {

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            String txtShare = "دکتر ساینا - بانک سلامت ایران\n" +
                                    HearbalCaption +
                                    "\n" + "https://www.healthbank.example/cn-hrb-" + gId + "/" + HearbalCaption.replace(" ", "-") + "/";

                            share.putExtra(Intent.EXTRA_TEXT, txtShare);
                            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));

                        }
                    }
            );


            ArrayList<structHerbal> HerbalObjects = new ArrayList<>();

            // The adapter starts empty and its click callback does nothing; the rows arrive later
            // through AddOder in the response handler.
            adapterProfileHerbalProperty = new AdapterProfileHerbalProperty(this, HerbalObjects, new IAdapterProfileHerbalProperty() {
                public void onItemClick(Object object) {

                }
            });

            RecyclerView list = (RecyclerView) findViewById(R.id.RecyclerViewHerbalProperty);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            list.setAdapter(adapterProfileHerbalProperty);
            list.setLayoutManager(linearLayoutManager);


            // The request is asynchronous, so onCreate returns before any content is shown.
            loadInfoHerbal(gId);
        }

    }

    /**
     * Posts gid and expects a JSON object with "C", "ImgOrginal" and a "Prop" array of objects
     * with "C" and "Lead". A missing key throws JSONException, which is logged, so steps before
     * it stay applied and later ones are skipped. Network errors are logged and shown in a toast.
     */
    public void loadInfoHerbal(String gid) {
        final String url = "http://www.healthbank.example/Modules/HealthDatabase/Mobile/GetHerbalsContent.aspx";
        Map<String, String> params = new HashMap();
        // If the "id" extra was missing, gid is null and String.valueOf posts the four-letter text
        // "null".
        params.put("gid", String.valueOf(gid));
        //this is the json object request.
        SendAnnounRequest sendAnnounRequest = new SendAnnounRequest(Request.Method.POST, params, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("mars", response.toString());
                TextView txtharbelCaption = (TextView) findViewById(R.id.txtHerbalCaption);
                try {

                    // The caption is set before the properties are parsed, so each property row
                    // and any later share use the server's caption.
                    HearbalCaption = response.getString("C");
                    txtharbelCaption.setText(HearbalCaption);
                    txtharbelCaption.setTypeface(General.typefaceBold);


                    NetworkImageView networkImageView = (NetworkImageView) findViewById(R.id.networkImageViewherbal);
                    final String imgUrl = response.getString("ImgOrginal");
                    // A blank ImgOrginal skips the whole block: no URL, no placeholder images and
                    // no zoom listener are set.
                    if (!imgUrl.trim().isEmpty()) {
                        if (!imgUrl.trim().isEmpty() && !imgUrl.equals("")) {
                            ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(ActivityProfileHerbal.this)
                                    .getImageLoader();
                            networkImageView.setImageUrl(imgUrl, mImageLoader);
                        }
                        // The same mipmap serves as both the default image and the error image of
                        // the network view.
                        networkImageView.setDefaultImageResId(R.mipmap.ic_search_traditional_herbal);
                        networkImageView.setErrorImageResId(R.mipmap.ic_search_traditional_herbal);
                        networkImageView.setOnClickListener(setOnClickListener(ActivityProfileHerbal.this, imgUrl));
                    }

                    ArrayList<structHerbal> HerbalObjects = new ArrayList<>();
                    structHerbal structHerbal;
                    JSONArray jsonArray = response.getJSONArray("Prop");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject rec = jsonArray.getJSONObject(i);
                        structHerbal = new structHerbal();
                        // Each row caption is the property's "C" text followed by a space and the
                        // herbal caption; for example, "Uses" and "Mint" give "Uses Mint".
                        structHerbal.caption = rec.getString("C").trim() + " " + HearbalCaption.trim();
                        structHerbal.summary = rec.getString("Lead").trim();
                        HerbalObjects.add(structHerbal);
                    }

                    // The list is filled only when the whole "Prop" array has parsed, because a
                    // JSONException inside the loop jumps past this call.
                    adapterProfileHerbalProperty.AddOder(HerbalObjects);
                    adapterProfileHerbalProperty.notifyDataSetChanged();


                } catch (JSONException e) {
                    Log.e("mars", "herbal content parse failed", e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("mars", "herbal content request failed", error);
                Toast.makeText(ActivityProfileHerbal.this, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
            }
        });
        // The timeout is 6000 ms with one retry. With a backoff multiplier of 1.0, Volley raises
        // the retry timeout by 6000 × 1.0, so the second attempt waits 12000 ms.
        sendAnnounRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                1,
                1.0f));
        // add it to the RequestQueue
        RequestManager.getRequestQueue().add(sendAnnounRequest);
    }

    /**
     * Each tap builds and shows a new DialogPlus, so the dialog keeps no state between taps apart
     * from the shared rotate field.
     */
    public View.OnClickListener setOnClickListener(final Context context, final String url) {
        View.OnClickListener onClickListener = v -> {
            rotate = 0;
            DialogPlus dialogZoomImage = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.activity_view_image))
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .create();

            final View view = dialogZoomImage.getHolderView();


            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            final ImageButton btnclose = (ImageButton) view.findViewById(R.id.btnclose);
            final ImageButton btnrotate = (ImageButton) view.findViewById(R.id.btnrotate);
            btnrotate.setOnClickListener(v1 -> {
                // The angle keeps growing, 90, 180, 270, 360 and so on, and is applied to both the
                // button and the photo.
                rotate = rotate + 90;
                btnrotate.setRotation(rotate);
                photoView.setRotation(rotate);
            });
            btnclose.setOnClickListener(v12 -> {
                dialogZoomImage.dismiss();
            });

            // The spinner is hidden only when Picasso reports success; on failure the error mipmap
            // is loaded into the photo instead.
            progressBar.setVisibility(View.VISIBLE);

            Picasso.get()
                    .load(url)
                    .error(R.mipmap.ic_search_traditional_herbal)
                    .into(photoView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });

            // The dialog is shown after its buttons are wired and the image load has started.
            dialogZoomImage.show();
        };
        return onClickListener;
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper is used for the activity's context; if wrapping throws, the
        // plain context is attached so the activity still starts.
        try{
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }catch (Exception ex){
            super.attachBaseContext(newBase);
        }
    }

}
