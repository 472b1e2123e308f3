/*
 * Reads one string setting from the app's private preferences file, returning defaultValue when
 * the key is absent.
 */
package ir.co.mimeza.drsaina.Utility;

import android.content.Context;

public class SharePreferncesControll {
    /**
     * Settings file shared with Utils.saveSharedSetting.
     */
    static final String PREFERENCES_FILE = "drsaina_settings";

    public static String readSharedSetting(Context context, String settingName, String defaultValue) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).getString(settingName, defaultValue);
    }
}
