package app.backupui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** A failed sign-in is logged and the screen's signed-in state turns false. */
public final class SignInFailureListener implements OnFailureListener {
    public final BackupBaseActivity activity;

    public SignInFailureListener(BackupBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("DriveManager", "Sign-in failed", e);
        activity.signedInLiveData.postValue(Boolean.FALSE);
    }
}
