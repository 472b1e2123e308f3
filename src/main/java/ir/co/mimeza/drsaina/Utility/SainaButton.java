/*
 * Compound view: a RelativeLayout that inflates the sainabutton layout, which holds a Button and a
 * RippleView, and styles the button from XML attributes. Every constructor goes through init,
 * which reads the text, text size and background color into fields. setValue then copies those
 * fields onto the button. Callers handle clicks through the ripple's completion listener.
 */
package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import ir.co.mimeza.drsaina.R;

public class SainaButton extends RelativeLayout {
    RippleView rippleView;
    String text;
    Button button;
    float textsize;
    int backgroundcolor;
    boolean visiable;
    public SainaButton(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * This is the constructor used for XML inflation. Every constructor inflates
     * R.layout.sainabutton, assigns button and rippleView, and reads attributes.
     */
    public SainaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public SainaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SainaButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The layout must be inflated before findViewById can find button and rippleView. The
     * styleable is read by position: 0 is the background color (default colorPrimary), 1 is the
     * text and 2 is the text size (default 16). With null attrs, as from the one-argument
     * constructor, the defaults apply and the text is null.
     */
    private void init(Context context,AttributeSet attrs)
    {
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.sainabutton);
        View.inflate(context, R.layout.sainabutton,this);
        button=(Button)findViewById(R.id.button);
        rippleView=(RippleView)findViewById(R.id.rippleview);
        text=typedArray.getString(1);
        textsize=typedArray.getFloat(2,16);
        backgroundcolor=typedArray.getInt(0,getResources().getColor(R.color.colorPrimary));
        // recycle hands the TypedArray back for reuse, so it must come after the last read.
        typedArray.recycle();

        setValue();

    }

    public void setValue()
    {
        button.setText(text);
        // setTextSize(float) treats the value as scaled pixels, so the default of 16 means 16sp.
        button.setTextSize(textsize);
        button.setBackgroundColor(backgroundcolor);
    }
    /**
     * Updates both the field and the button, so a later setValue call keeps the new text.
     */
    public void setText(String text)
    {
        this.text=text;
        button.setText(text);
    }
    public void setOnRippleCompleteListener(RippleView.OnRippleCompleteListener rip)
    {
        rippleView.setOnRippleCompleteListener(rip);
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }
}
