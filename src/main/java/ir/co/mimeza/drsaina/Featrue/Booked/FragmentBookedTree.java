/*
 * Shows the fragment_nobat_tree layout with a next button. The host callback arrives through
 * arguments built by instance and read in onCreate. Pressing next finds the FragmentBookedFour
 * page at pager position 0 by its ViewPager tag, calls its Display so it refreshes, and then asks
 * the host to move to that page.
 */
package ir.co.mimeza.drsaina.Featrue.Booked;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.struct.structDoctorService;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentBookedTree extends BaseFragment {
    private IFragmentBooked iFragmentBooked;
    /**
     * Passes the host callback as a Parcelable argument so it is restored when the fragment is
     * rebuilt.
     */
    public static Fragment instance(IFragmentBooked iFragmentBooked) {
        Fragment fragment = new FragmentBookedTree();
        Bundle bundle = new Bundle();
        bundle.putParcelable("iFragmentBooked", iFragmentBooked);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("iFragmentBooked")) {
                iFragmentBooked = getArguments().getParcelable("iFragmentBooked");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {

        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_nobat_tree, null);
        Button btnnext = (Button) layout.findViewById(R.id.btnnext);
        btnnext.setOnClickListener(v -> {
            // Tag of the page at position 0 in the pager with id container; that fragment must
            // already exist, because the cast result is used at once.
            String tag = "android:switcher:" + R.id.container + ":" + 0;
            FragmentBookedFour f = (FragmentBookedFour) getFragmentManager().findFragmentByTag(tag);
            // Refreshed before the page switch so it shows current data when it appears.
            f.Display();
            iFragmentBooked.onNextPage(0);
        });

        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // Wrapping the context lets Calligraphy apply its fonts to this fragment's views.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    public void display() {

    }

    private ResponseListenerService responseListenerplan = new ResponseListenerService() {
        @Override
        public void onResponse(List<structDoctorService> o) {

        }

    };

    private interface ResponseListenerService {
        void onResponse(List<structDoctorService> o);
    }
}
