// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent opens the local sign-in; signOut forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Context context;
    public final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, LocalSignInActivity.class);
    }

    public Task<Void> signOut() {
        GoogleSignIn.store(context).edit().clear().commit();
        return Tasks.forResult(null);
    }
}
