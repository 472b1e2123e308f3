/*
 * Sets up a shared header inside a fragment view: a bold caption and a back button that pops the
 * fragment back stack.
 */
package ir.co.mimeza.drsaina.otherClass;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;

public class HeaderMenuClass {



    public static void InitFragment(Context context, View v, String caption, FragmentManager fragmentManager) {

        AppCompatImageButton appCompatImageButtonBackIcon = (AppCompatImageButton) v.findViewById(R.id.btnBack);
        AppCompatTextView sectionCaption = (AppCompatTextView) v.findViewById(R.id.AppCompatTextViewboxCaption);

        sectionCaption.setText(caption);
        // The single-argument setTextSize is in scaled pixels, so this is 14sp.
        sectionCaption.setTextSize(14);
        sectionCaption.setTypeface(General.typefaceBold);

        appCompatImageButtonBackIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs the pop synchronously; with an empty back stack it returns false
                        // and nothing changes.
                        fragmentManager.popBackStackImmediate();
                    }
                });
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void InitFragmentIndex(Context context, View v) {


    }
}
