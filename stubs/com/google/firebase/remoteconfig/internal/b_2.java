package com.google.firebase.remoteconfig.internal;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.Executor;

/**
 * Stand-in for Remote Config's ConfigFetchHandler under its R8 name: the installations, the
 * executor and the metadata the fetch uses.
 */
public class b_2 {
    /** The backoff durations, in minutes. */
    public static final int[] i = {2, 4, 8, 16, 32, 64, 128, 256};

    public FirebaseInstallationsApi a;
    public Executor c;
    public c_2 g;

    /** FetchResponse: the status (0 fetched, 1 backend unchanged, 2 served from cache), config and template. */
    public static final class a_2 {
        public final int status;
        public final Object config;
        public final String templateVersion;

        public a_2(int status, Object config, String templateVersion) {
            this.status = status;
            this.config = config;
            this.templateVersion = templateVersion;
        }
    }
}
