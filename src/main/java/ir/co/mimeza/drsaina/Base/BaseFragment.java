/*
 * Base fragment that wraps its context through Calligraphy on attach and, on each resume, picks up
 * an IFragmentMenu passed in its arguments under the key "iFragmentMenu"; onBackPressed returns
 * false unless a subclass overrides it.
 */
package ir.co.mimeza.drsaina.Base;

import android.content.Context;
import android.support.v4.app.Fragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseFragment extends Fragment {
    protected IFragmentMenu iFragmentMenu;

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null && getArguments().containsKey("iFragmentMenu")) {
            iFragmentMenu = getArguments().getParcelable("iFragmentMenu");
        }
    }

    public enum view {
        list, emptyList, noInternet
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }
}
