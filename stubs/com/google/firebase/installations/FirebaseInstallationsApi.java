package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Installations (not served): one installation id for this app process and
 * an auth token made from it.
 */
public class FirebaseInstallationsApi {
    private final String id = UUID.randomUUID().toString();

    public Task<String> getId() {
        return Tasks.forResult(id);
    }

    public Task<String> getToken() {
        return Tasks.forResult("token-" + id);
    }

    /** getToken(false) under its R8 name. */
    public Task<String> a() {
        return getToken();
    }
}
