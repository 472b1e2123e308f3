package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Read-only star bar for a doctor's score.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows star stars out of the bar's number of stars (5 unless the layout sets another).
     */
    public void setStar(float star) {
        setRating(star);
    }
}
