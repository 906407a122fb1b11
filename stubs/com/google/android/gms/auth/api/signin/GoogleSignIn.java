// Stand-in for Google Sign-In's GoogleSignIn: one local account, remembered in the app's preferences once signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_STATUS = "googleSignInStatus";
    /** The sign-in status code of a sign-in the user cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("local_google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getApplicationContext(), options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        String email = store.getString("email", null);
        return email == null ? null : new GoogleSignInAccount(email, store.getString("name", null), null);
    }

    /** Reads the account that the sign-in activity put in its result, or fails as a cancelled sign-in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account != null) {
            return Tasks.forResult(account);
        }
        Status status = data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
        return Tasks.forException(new ApiException(status != null ? status : new Status(SIGN_IN_CANCELLED)));
    }
}
