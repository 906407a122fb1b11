// Stand-in for Play services' GoogleAuthUtil, as google-api-client-android's GoogleAccountCredential calls it:
// an OAuth token for the locally signed-in account (see GoogleSignIn); any other account gets none.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (accountName == null || account == null || !accountName.equals(account.u)) {
            throw new GoogleAuthException("BadUsername");
        }
        return "local-" + Integer.toHexString((accountName + " " + scope).hashCode());
    }

    /** Tokens here are derived, not stored, so there is nothing to clear. */
    public static void clearToken(Context context, String token) {
    }
}
