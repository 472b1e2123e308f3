/*
 * Inflates the filter popup layout and offers an internet check that switches between a retry
 * panel and a loading panel inside it. InterNetInit reads the network status from HellperNetwork.
 * A status of 0 shows the retry panel and a centered DialogPlus whose two buttons open the
 * mobile-network or Wi-Fi settings. Any other value shows the loading panel. Events reach the host
 * through OnFragmentInteractionListener, which is held only between onAttach and onDetach.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.network.SettingsScreen;

public class FragmentFilter extends Fragment {
    private OnFragmentInteractionListener mListener;
    public boolean load = false;

    /**
     * Root of the inflated popup_filter view. InterNetInit finds its panels here, so it can only
     * run after onCreateView has set this.
     */
    ViewGroup layout;

    public FragmentFilter() {
    }

    /**
     * Returns a new fragment with no arguments bundle attached.
     */
    public static FragmentFilter newInstance(String param1, String param2) {
        FragmentFilter fragment = new FragmentFilter();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager adds the view itself.
        layout = (ViewGroup) inflater.inflate(R.layout.popup_filter, container, false);

        return layout;

    }


    /**
     * Returns true only when the status is nonzero, after showing the loading panel. For status 0
     * it shows the retry panel, opens the settings dialog and returns false.
     */
    private boolean InterNetInit() {
        boolean load = false;
        final LinearLayout LinearLayout_internetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
        final LinearLayout LinearLayout_Load = (LinearLayout) layout.findViewById(R.id.LinearLayout_Load);

        int st_net = HellperNetwork.readNetworkStatus(getContext());
        if (st_net == 0) {
            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            LinearLayout_Load.setVisibility(View.GONE);

            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            // The buttons belong to the dialog's holder view, not to layout, so they are looked up
            // there after create().
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingsScreen.showNetworkSettingScreen(getActivity());
                }
            });

            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(i);
                }
            });

            dialog.show();

        } else {
            LinearLayout_internetTry.setVisibility(View.GONE);
            LinearLayout_Load.setVisibility(View.VISIBLE);
            load = true;
        }
        return load;
    }

    /**
     * Forwards the Uri only while a listener is attached; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to an activity it has left.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
