package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Stand-in for Remote Config's ConfigMetadataClient under its R8 name (Remote Config is not
 * served): the fetch metadata in the app's preferences, with a as the preferences and b as their
 * lock.
 */
public class c_2 {
    /** The time stored when there was no fetch yet. */
    public static final Date e = new Date(-1L);
    /** The time stored when there is no backoff. */
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public c_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** getBackoffMetadata: the failed fetches and when the backoff ends (b). */
    public Backoff a() {
        synchronized (b) {
            return new Backoff(a.getInt("num_failed_fetches", 0), new Date(a.getLong("backoff_end_time_in_millis", -1L)));
        }
    }

    /** setRealtimeBackoffMetadata: the failed realtime streams and when their backoff ends. */
    public void d(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    /** BackoffMetadata. */
    public static final class Backoff {
        public final int a;
        public final Date b;

        public Backoff(int failedFetches, Date backoffEnd) {
            this.a = failedFetches;
            this.b = backoffEnd;
        }
    }
}
