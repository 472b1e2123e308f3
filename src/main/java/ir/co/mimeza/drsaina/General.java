/*
 * Sets up process-wide state when the app process starts and holds it in static fields that
 * screens read directly. onCreate runs once per process before any activity. In order, it
 * subscribes to a messaging topic, fills the shared preferences, inflater, province list, fonts
 * and request queue, then starts a background thread that deletes old database files. Static
 * values such as userInfo, CityList and the adapters live only as long as the process, so after
 * the process is killed they return to their initial values until onCreate runs again.
 */
package ir.co.mimeza.drsaina;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.koushikdutta.async.future.Future;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.DataBase.UserDao;
import ir.co.mimeza.drsaina.adapter.AdapterPhoneNumber;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structExperimentation;
import ir.co.mimeza.drsaina.struct.structUserVisit;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Holds app-wide state in static fields; the instance itself keeps only the Volley queue returned
 * by getRequestQueue.
 */
public class General extends MultiDexApplication {

    static {
        // Runs when the class loads, so AppCompat can load vector drawables from resources before
        // any layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Typeface typeface;
    public static Typeface typefaceBold;
    public static Typeface typefaceLight;
    public static int provinceSelectedId;

    public static LayoutInflater inflater;
    public static SharedPreferences preferences;
    public static int IntroPosition;
    public static FragmentManager fragmentManager;
    public static FragmentTransaction fragmentTransaction;
    public static FragmentManager fragmentManagerBooked;
    public static int redius = 1000;
    public static LatLng currentposition;
    /**
     * Starts as an empty object rather than null, so readers can use it before any user data is
     * loaded.
     */
    public static structUserVisit userInfo = new structUserVisit();
    public static AdapterPhoneNumber phoneNumberAdapter;
    public static ArrayAdapter<?> phoneMatabAdapter;
    public static ArrayAdapter<structExperimentation> ExperimentationObjectsAdapter;
    public static String DocterSearchValue = "";
    public static String questionGuid;
    public static String mFileName;
    public static String doctorChatGuid;
    public static int SelectPlanByUser;
    public static int rateSelect;
    public static boolean IsOpenConsulationInBrowser;
    public static Future<java.io.File> downloading;



    private RequestQueue mRequestQueue;

    /**
     * Key read by MainActivity to decide whether to show the intro; changing this string makes
     * every existing install read the default "true" again and see the intro once more.
     */
    public static final String PREF_USER_FIRST_TIME = "user_first_timeV13";
    /**
     * Evaluated once, when the class is initialised; the derived paths below are fixed strings
     * built from it.
     */
    public static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DIR_APP = SDCARD + "/Saina";
    public static String DIR_APP_Sound = DIR_APP + "/Sound";

    /**
     * Filled by onCreate, so it is empty until the application has been created.
     */
    public static List<SpinnerDataRow> CityList = new ArrayList<>();

    @Override
    public void onCreate() {
        MultiDex.install(getApplicationContext());
        super.onCreate();

        // Every install that subscribes to this topic receives messages sent to it, not only
        // messages sent to its own token.
        FirebaseMessaging.getInstance().subscribeToTopic("All");

        // getToken can return null while the token is still being created, so the value may be
        // missing on an early launch.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // Logs only whether a token exists, not the token value.
        Log.d("mars", "token received: " + (refreshedToken != null));

        // Default province id; it matches the id of one of the CityList entries added below.
        provinceSelectedId = 8;
        // Inflater and preferences come from the application context, so they stay valid after any
        // activity is destroyed.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        File direct = new File(General.DIR_APP_Sound);
        // mkdirs also creates the missing parent app directory; its boolean result is not checked,
        // so the folder can still be absent after this line.
        if (!direct.exists())
            direct.mkdirs();


        DbContext dbContext = new DbContext(this);

        // The first entry uses id -1 as an "all" choice ahead of the real ids 1 to 31, giving 32
        // rows in total; spinners show them in the order they are added.
        CityList.add(new SpinnerDataRow("همه استان ها", -1));
        CityList.add(new SpinnerDataRow("آذربایجان شرقی", 1));
        CityList.add(new SpinnerDataRow("آذربایجان غربی", 2));



        CityList.add(new SpinnerDataRow("اردبیل", 3));
        CityList.add(new SpinnerDataRow("اصفهان", 4));
        CityList.add(new SpinnerDataRow("البرز", 5));
        CityList.add(new SpinnerDataRow("ایلام", 6));
        CityList.add(new SpinnerDataRow("بوشهر", 7));
        CityList.add(new SpinnerDataRow("تهران", 8));
        CityList.add(new SpinnerDataRow("چهارمحال و بختیاری", 9));
        CityList.add(new SpinnerDataRow("خراسان جنوبی", 10));
        CityList.add(new SpinnerDataRow("خراسان رضوی", 11));
        CityList.add(new SpinnerDataRow("خراسان شمالی", 12));
        CityList.add(new SpinnerDataRow("خوزستان", 13));
        CityList.add(new SpinnerDataRow("زنجان", 14));
        CityList.add(new SpinnerDataRow("سمنان", 15));
        CityList.add(new SpinnerDataRow("سیستان و بلوچستان", 16));
        CityList.add(new SpinnerDataRow("فارس", 17));
        CityList.add(new SpinnerDataRow("قزوین", 18));
        CityList.add(new SpinnerDataRow("قم", 19));
        CityList.add(new SpinnerDataRow("کردستان", 20));
        CityList.add(new SpinnerDataRow("کرمان", 21));
        CityList.add(new SpinnerDataRow("کرمانشاه", 22));
        CityList.add(new SpinnerDataRow("کهگیلویه و بویراحمد", 23));
        CityList.add(new SpinnerDataRow("گلستان", 24));
        CityList.add(new SpinnerDataRow("گیلان", 25));
        CityList.add(new SpinnerDataRow("لرستان", 26));
        CityList.add(new SpinnerDataRow("مازندران", 27));
        CityList.add(new SpinnerDataRow("مرکزی", 28));
        CityList.add(new SpinnerDataRow("هرمزگان", 29));
        CityList.add(new SpinnerDataRow("همدان", 30));
        CityList.add(new SpinnerDataRow("یزد", 31));


        // createFromAsset fails if a font file is missing from assets, so these three paths must
        // match the bundled files.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile.ttf");
        typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/IRANSans_Bold.ttf");
        typefaceLight = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile_Light.ttf");
        // Queue owned by this instance and returned by getRequestQueue.
        mRequestQueue = Volley.newRequestQueue(this);
        RequestManager.init(this);
        UserDao.initUserInfo(getApplicationContext());

        // The default font path is the same regular font loaded above, so views wrapped by
        // CalligraphyContextWrapper in activities use it without setting a font themselves.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANSansMobile.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        // Remove databases left over from older app versions
        Thread th = new Thread(() -> {
            // deleteDatabase returns false when the file does not exist, so running this on every
            // launch costs little once the files are gone; it runs off the main thread so startup
            // does not wait for file I/O.
            getApplicationContext().deleteDatabase("drsaynadb23.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb22.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb21.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb20.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb19.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb18.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb16.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb15.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb14.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb13.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb12.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb11.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb10.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb09.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb08.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb07.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb06.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb05.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb04.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb03.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb02.sqlite");
            getApplicationContext().deleteDatabase("drsaynadb01.sqlite");
        });
        th.start();

        // The returned count is not used; the call runs synchronously before onCreate returns.
        DbContext.newSession().getDropdownsDao().count();
    }

    public enum FooterMenuLocation {
        Booked,Consultation,DrugsPlant
        , Drugs, TestAnswer, Central, profile,Home
    }
    public enum ChatContenType {
        Sound,Images,Text,PaymentView,ScoreView,DateMessage
    }

    public enum CenterType {
        Hospital,HospitalBase,ImagingCenters,Laboratories,
        Pharmacy,TraditionalDocter,Clinic
    }

    /**
     * Returns null if called before onCreate has built the queue.
     */
    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
