/*
 * Success listener with three roles picked by kind. 0 counts a completed job on the backup service
 * and starts the next, 1 resets the activity's sign-in state, and any other value posts TRUE to a
 * result LiveData. The task's result object is never read.
 */
package app.backup.callbacks;

import com.zenvevia.restore.services2.BackupServiceBase;

import app.backupui.BackupBaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultCallback implements OnSuccessListener {
    public final int kind;
    public final Object target;


    public ResultCallback(
            Object target,
            int kind
    ) {
        this.target = target;
        this.kind = kind;
    }


    @Override
    public void onSuccess(Object obj) {

        switch (kind) {

            case 0:

                BackupServiceBase backupServiceBase = (BackupServiceBase) this.target;
				BackupServiceBase.Companion companion = com.zenvevia.restore.services2.BackupServiceBase.COMPANION;
				Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                // Incremented before processNextJob so the next job sees the updated count.
                backupServiceBase.completedJobs++;
                backupServiceBase.processNextJob();

                break;

            case 1:

                BackupBaseActivity backupBaseActivity = (BackupBaseActivity) this.target;
				BackupBaseActivity.Companion companion3 = BackupBaseActivity.Companion;
				Intrinsics.checkNotNullParameter(backupBaseActivity, "this$0");
				// Posting FALSE and a null account marks the activity as signed out. postValue
				// allows this call from a background thread.
				backupBaseActivity.signedInLiveData.postValue(Boolean.FALSE);
				backupBaseActivity.accountLiveData.postValue(null);

				break;

            default:

                androidx.lifecycle.MutableLiveData result = (androidx.lifecycle.MutableLiveData) this.target;
				BackupBaseActivity.Companion companion2 = BackupBaseActivity.Companion;
				Intrinsics.checkNotNullParameter(result, "$result");
				result.postValue(Boolean.TRUE);
				break;

		}

    }

}
