/*
 * Intro page that inflates its enlistment layout. It attaches with a Calligraphy-wrapped context
 * so the library can apply its custom fonts.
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

public class FragmentIntroEnlistment extends Fragment {
    /**
     * Static, so its value is shared by every instance and outlives any one of them.
     */
    public static boolean sexual = true;
    /**
     * Holds the inflater from the latest onCreateView call.
     */
    public LayoutInflater _inflater;

    public static Fragment instance() {
        Fragment f = new FragmentIntroEnlistment();

        return f;
    }

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment.
     */
    public FragmentIntroEnlistment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes get no parent LayoutParams from the
        // inflater.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.activity_intro_fragment_enlistment, null);

        _inflater = inflater;


        return layout;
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
