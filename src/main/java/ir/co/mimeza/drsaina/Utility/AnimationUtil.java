package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationUtil {
    /**
     * Fades hide out (it becomes GONE) and fades show in (it becomes VISIBLE).
     */
    public static void HideShow(Context context, View hide, View show) {
        hide.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
        show.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    /**
     * Runs hideAnim on hide (it becomes INVISIBLE) and showAnim on show (it becomes VISIBLE).
     */
    public static void HideShow(Animation hideAnim, Animation showAnim, View hide, View show) {
        hide.startAnimation(hideAnim);
        hide.setVisibility(View.INVISIBLE);
        show.setVisibility(View.VISIBLE);
        show.startAnimation(showAnim);
    }
}
