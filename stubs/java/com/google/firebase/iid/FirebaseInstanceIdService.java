// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which Maven Central does
// not serve: the service the app extends to hear of a new token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
