/*
 * Extends Firebase's messaging service so the platform can deliver messages to the app; its
 * received-message hook takes no action on them.
 */
package com.eltara.christianemoji;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
