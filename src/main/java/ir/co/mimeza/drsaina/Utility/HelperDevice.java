/*
 * Two static helpers that describe the device: a readable maker-and-model caption, and the
 * device's ANDROID_ID read from secure settings.
 */
package ir.co.mimeza.drsaina.Utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class HelperDevice {
    /**
     * Maker and model, e.g. "samsung SM-G960F".
     */
    public static String DeviceUnicCaption() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String DeviceUnicId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
