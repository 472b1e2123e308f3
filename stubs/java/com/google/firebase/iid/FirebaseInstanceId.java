// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which Maven Central does
// not serve. The token is made once per install and kept in the app's preferences.
package com.google.firebase.iid;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static FirebaseInstanceId getInstance() {
        if (instance == null)
            instance = new FirebaseInstanceId();
        return instance;
    }

    public String getToken() {
        SharedPreferences prefs = preferences();
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }

    /**
     * The stand-in's own preferences file in the running app (the real library also finds the app
     * without being handed a Context).
     */
    public static SharedPreferences preferences() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("firebase_stand_in", Application.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
