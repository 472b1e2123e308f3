/*
 * Stores one string setting; apply() updates the in-memory preferences at once and writes to disk
 * in the background, so nothing is returned.
 */
package ir.co.mimeza.drsaina.Utility;

import android.content.Context;

public class Utils {
    /**
     * Writes to the file SharePreferncesControll.readSharedSetting reads.
     */
    public static void saveSharedSetting(Context context, String settingName, String settingValue) {
        context.getSharedPreferences(SharePreferncesControll.PREFERENCES_FILE, Context.MODE_PRIVATE)
                .edit().putString(settingName, settingValue).apply();
    }
}
