/*
 * Adds Firebase setup on top of the ads setup in AdsAppBase: it stores an analytics instance in a
 * static holder and subscribes this device to the DATA_MESSAGE messaging topic.
 */
package com.zenvevia.restore;

import com.zenvevia.restore.model.SmsBackupHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.AnalyticsHolder;

public final class App extends AdsAppBase {

    public static SmsBackupHolder smsBackupHolder;
    public static final Companion Companion = new Companion();
    @Override
    public final void onCreate() {
        // Calls super first, so ads setup and the premium check run before the Firebase work.
        super.onCreate();
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.subscribeToTopic("DATA_MESSAGE");
    }

    public static final class Companion {}
}
