// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a message arrives as an intent
// (action com.google.firebase.MESSAGING_EVENT) whose extras are the message; d = onMessageReceived, e = onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cd.y_2;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            d(new y_2(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void d(y_2 remoteMessage) {
    }

    public void e(String token) {
    }
}
