// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which Maven
// Central does not serve: the service the app extends to receive pushes.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
