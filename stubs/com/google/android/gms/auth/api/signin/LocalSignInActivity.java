// Stand-in for Google Sign-In's account picker: signs in one local account, named by the system properties
// signin.email and signin.name (default user@example.com, "Local User"), and hands it back in the result
// intent as the real sign-in does. It also puts the account on the device, as a signed-in Google account is.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public final class LocalSignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("signin.email", "user@example.com");
        String name = System.getProperty("signin.name", "Local User");
        GoogleSignIn.store(this).edit().putString("email", email).putString("name", name).commit();
        try {
            AccountManager.get(this).addAccountExplicitly(new Account(email, "com.google"), null, null);
        } catch (SecurityException e) {
            // a phone only lets Google's own app add Google accounts
        }
        Intent result = new Intent()
                .putExtra(GoogleSignIn.EXTRA_ACCOUNT, new GoogleSignInAccount(email, name, null))
                .putExtra(GoogleSignIn.EXTRA_STATUS, Status.RESULT_SUCCESS);
        setResult(RESULT_OK, result);
        finish();
    }
}
