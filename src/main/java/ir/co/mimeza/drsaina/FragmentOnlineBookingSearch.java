/*
 * Entry screen for searching doctors to book online. The search button stores the trimmed query in
 * General.DocterSearchValue. It then swaps the main container to FragmentOnlineBookingSearchList
 * through the shared General.fragmentManager, adding the change to the back stack. The
 * notification button opens ActivityNotifications. A host implementing
 * OnFragmentInteractionListener is held from onAttach to onDetach and receives URIs from
 * onButtonPressed. InterNetInit switches between an offline panel and the search panel based on
 * HellperNetwork's status.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageButton;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Featrue.Booked.FragmentOnlineBookingSearchList;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.notification.ActivityNotifications;

public class FragmentOnlineBookingSearch extends Fragment {
    ViewGroup layout;

    private OnFragmentInteractionListener mListener;

    public FragmentOnlineBookingSearch() {
    }

    /**
     * Both parameters are ignored; the method returns a new instance with no arguments bundle.
     */
    public static FragmentOnlineBookingSearch newInstance(String param1, String param2) {
        FragmentOnlineBookingSearch fragment = new FragmentOnlineBookingSearch();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attachToRoot false gives the view the parent's layout params
        // while leaving the attach step to the fragment manager.
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_online_booking_search, container, false);


        //Profile
        AppCompatImageButton AppCompatImageButtonProfileMenu = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonProfileMenu);
        AppCompatImageButtonProfileMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        AppCompatImageButton AppCompatImageButtonNotification = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonNotification);
        AppCompatImageButtonNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityNotifications.class);
                startActivity(intent);
            }
        });
        //end ---Profile

        Button btn_search = (Button) layout.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The field is looked up when the button is clicked, so the current text is read
                // each time.
                EditText searchField = (EditText) layout.findViewById(R.id.UserFullName);

                // Whitespace-only input, e.g. "   ", trims to length 0 and stores "" as the search
                // value.
                if (searchField.getText().toString().trim().length() > 0) {
                    General.DocterSearchValue = searchField.getText().toString().trim();
                } else {
                    General.DocterSearchValue = "";
                }


                // General.fragmentManager must already be set. The transaction is kept in the
                // shared General.fragmentTransaction field, which the next use overwrites.
                General.fragmentTransaction = General.fragmentManager.beginTransaction();
                // The first two animations play on this replace; the last two play when the back
                // stack is popped.
                General.fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
                General.fragmentTransaction.replace(R.id.fragmentMain, new FragmentOnlineBookingSearchList(), "FragmentOnlineBookingSearchList");
                // With the back stack entry, Back returns from the result list to this search
                // screen.
                General.fragmentTransaction.addToBackStack(null);
                General.fragmentTransaction.commit();
            }
        });
        return layout;
    }

    public void onButtonPressed(Uri uri) {
        // mListener is non-null only if the host implements the interface and the fragment has not
        // been detached.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * This method reads the layout field, so it needs onCreateView to have run.
     */
    private void InterNetInit() {
        LinearLayout LinearLayout_internetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
        LinearLayout LinearLayout_search = (LinearLayout) layout.findViewById(R.id.LinearLayout_search);
        // A status of 0 counts as offline: the retry panel replaces the search panel and a dialog
        // offers mobile-network or Wi-Fi settings. Any other value shows the search panel.
        if (HellperNetwork.readNetworkStatus(getContext()) == 0) {
            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            LinearLayout_search.setVisibility(View.GONE);
            final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            // The settings buttons only launch system screens and don't dismiss the dialog
            // themselves.
            btn_mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
                }

            });
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
            dialog.show();


        } else {
            LinearLayout_search.setVisibility(View.VISIBLE);
            LinearLayout_internetTry.setVisibility(View.GONE);
        }
    }
}
