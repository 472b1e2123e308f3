package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A tappable layout: a tap on it or on any of its children completes the press and calls the
 * OnRippleCompleteListener.
 */
public class RippleView extends RelativeLayout {
    private OnRippleCompleteListener onCompletionListener;

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    public RippleView(Context context) {
        super(context);
        setClickable(true);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (onCompletionListener != null)
            onCompletionListener.onComplete(this);
        return true;
    }

    // Touches on children come to this view, so a child button cannot swallow the tap.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    // A child clicked directly (e.g. performClick on it) clicks this view.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> performClick());
    }
}
