/*
 * Opens the app's prebuilt SQLite database, named drsaynadb17.sqlite at version 1, through
 * SQLiteAssetHelper, which copies it from the APK assets on first open.
 */
package ir.co.mimeza.drsaina.DataBase;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DrSainaDataBase extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "drsaynadb17.sqlite";
    public DrSainaDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
