package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HellperNetwork {
    /**
     * 0 when there is no connected network, 1 on Wi-Fi, 2 on any other (mobile) network.
     */
    public static int readNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
            return 1;
        return 2;
    }
}
