// Stand-in for the JustifiedTextView widget (com.uncopt.android.widget.text.justify), which Maven
// Central does not serve. It shows its text as a plain TextView does.
package com.uncopt.android.widget.text.justify;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifiedTextView extends TextView {

    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
