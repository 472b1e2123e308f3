package ir.co.mimeza.drsaina.network;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class SettingsScreen {
    /**
     * Opens the system's mobile data settings (the Wi-Fi button opens the Wi-Fi settings itself).
     */
    public static void showNetworkSettingScreen(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }
}
