// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which Maven
// Central does not serve. Topics subscribed to are recorded in the stand-in's preferences under
// "topics".
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static FirebaseMessaging getInstance() {
        if (instance == null)
            instance = new FirebaseMessaging();
        return instance;
    }

    public void subscribeToTopic(String topic) {
        SharedPreferences prefs = FirebaseInstanceId.preferences();
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<String>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).commit();
    }
}
