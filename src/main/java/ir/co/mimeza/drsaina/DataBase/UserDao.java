/*
 * Loads the stored patient row from the local database and, when one exists, publishes it as the
 * app-wide current user through Controll.
 */
package ir.co.mimeza.drsaina.DataBase;

import android.content.Context;

import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.model.patients;
import ir.co.mimeza.drsaina.struct.UserInformation;

public class UserDao {
    public static void initUserInfo(Context context) {
        // The new DbContext instance is discarded; it is only built before newSession is called.
        new DbContext(context);
        // unique() returns null on an empty table, in which case no user is set.
        patients user = (patients) DbContext.newSession().getPatientsDao().queryBuilder().build().unique();
        if (user != null) {
            //User found
            UserInformation userInformation = new UserInformation();
            // The registered GUID fills both the consultation GUID and the user GUID.
            userInformation.setUserGUIDConsulation(user.getPaRegesterdGuid());
            userInformation.setUserGuid(user.getPaRegesterdGuid());
            userInformation.setName(user.getPaFullName());
            userInformation.setPhone(user.getPaPhoneNumber());
            Controll.getInstance().setUser(userInformation);
        }
    }
}
