package ir.co.mimeza.drsaina.DataBase;

import android.content.Context;

import ir.co.mimeza.drsaina.model.DaoMaster;
import ir.co.mimeza.drsaina.model.DaoSession;

/**
 * Opens the database copied from assets (DrSainaDataBase) once per application and hands out
 * greenDAO sessions on it. The tables come with the asset, so createAllTables is never run here.
 */
public class DbContext {
    private static Context appContext;
    private static DaoMaster daoMaster;

    public DbContext(Context context) {
        if (daoMaster == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            daoMaster = new DaoMaster(new DrSainaDataBase(appContext).getWritableDatabase());
        }
    }

    public static DaoSession newSession() {
        return daoMaster.newSession();
    }
}
