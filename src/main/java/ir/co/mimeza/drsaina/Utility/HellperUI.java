/*
 * Applies the app-wide font stored in General.typeface to the text widgets anywhere inside a view
 * tree.
 */
package ir.co.mimeza.drsaina.Utility;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;

public class HellperUI {
    /**
     * Walks the children depth first and recurses into every nested ViewGroup. Each leaf TextView,
     * which includes EditText and Button, gets the typeface. The group passed in is not changed
     * itself, and an empty group does nothing.
     */
    public static void ChangFonts(ViewGroup v)

    {
        int cout = v.getChildCount();
        for (int i = 0; i < cout; i++)

        {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup)

            {
                ChangFonts((ViewGroup) child);
            }

            else

            {
                if (child instanceof TextView)

                {
                    ((TextView) child).setTypeface(General.typeface);
                }

                if (child instanceof EditText)

                {
                    ((EditText) child).setTypeface(General.typeface);
                }

                if (child instanceof Spinner) {
                    TextView spinnerItemTextview = (TextView) child.findViewById(android.R.id.text1);
                    spinnerItemTextview.setTypeface(General.typeface);
                }
            }
        }

    }
}
