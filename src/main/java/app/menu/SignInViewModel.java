/*
 * Declares Google sign-in state as observable flag and account, plus refresh and sign-out
 * operations.
 */
package app.menu;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface SignInViewModel {

    public MutableLiveData<Boolean> isSignedIn();

    public void refreshAccount();

    public MutableLiveData<GoogleSignInAccount> getSignedInAccount();

    public void signOut();
}
