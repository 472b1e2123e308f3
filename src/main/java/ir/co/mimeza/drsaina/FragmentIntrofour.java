/*
 * Intro page that only inflates a fixed layout. onAttach wraps the context with Calligraphy so the
 * library can supply its custom fonts.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentIntrofour extends Fragment {

    public static Fragment instance() {
        Fragment f = new FragmentIntrofour();
        return f;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the root produce no LayoutParams
        // from the inflater.
        return inflater.inflate(R.layout.activity_intro_fragment_four, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }
}
