package app.menu;

import androidx.lifecycle.t;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Exposes sign-in state and account through t values, plus refresh and sign-out actions.
 */
public interface SignInViewModel {

    public t<Boolean> isSignedIn();

    public void refreshAccount();

    public t<GoogleSignInAccount> getSignedInAccount();

    public void signOut();
}
