/*
 * Opens the same prebuilt asset database but stores it under the app's external files directory.
 * Forced upgrade up to version 1 makes the library replace an older copy with the fresh asset
 * instead of migrating it.
 */
package ir.co.mimeza.drsaina.DataBase;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DrSainaDataBaseSdCard extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "drsaynadb17.sqlite";
    public DrSainaDataBaseSdCard(Context context) {
        super(context, DATABASE_NAME, context.getExternalFilesDir(null).getAbsolutePath(), null, DATABASE_VERSION);
        setForcedUpgrade(DATABASE_VERSION);
    }

}
