/*
 * Adds nothing to ViewPager. Its two constructors, for code and for layout inflation, only pass
 * their arguments on.
 */
package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The booking steps pager; a ViewPager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
