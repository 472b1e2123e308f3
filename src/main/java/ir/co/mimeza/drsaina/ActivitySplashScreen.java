/*
 * Shows the splash layout for 250 ms, then opens the intro screen when the shared user has no
 * GUID, or the index screen otherwise, finishing itself either way. The pending jump is dropped in
 * onStop and posted again in onRestart, so it does not fire while the activity is stopped.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Intro.ActivityIntro;

public class ActivitySplashScreen extends BaseActivity {
    private Handler handler;
    private Runnable runnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_splash_screen);
        handler=new Handler();
        runnable=() -> {
            Intent intent;
            if (Controll.getInstance().getUser().getUserGuid() == null) {
                intent = new Intent(ActivitySplashScreen.this, ActivityIntro.class);
            } else {
                intent = new Intent(ActivitySplashScreen.this, ActivityIndex.class);
            }
            startActivity(intent);
            finish();
        };
         handler.postDelayed(runnable, 250);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(runnable, 250);
    }
}
