package app.backupui;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;

/** A finished sign-in: the screen gets the account and its signed-in state turns true. */
public final class SignInSuccessListener implements OnSuccessListener<Object> {
    public final BackupBaseActivity activity;

    public SignInSuccessListener(BackupBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object account) {
        activity.accountLiveData.postValue((GoogleSignInAccount) account);
        activity.signedInLiveData.postValue(Boolean.TRUE);
    }
}
