/*
 * Success listener with two roles picked by kind. 0 counts a finished job on the backup service
 * and starts the next, and any other value posts TRUE to a result LiveData. It matches
 * ResultCallback except that it has no sign-in reset branch.
 */
package app.backup.callbacks;

import com.zenvevia.restore.services2.BackupServiceBase;

import app.backupui.BackupBaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallback implements OnSuccessListener {
    public final int kind;
    public final Object target;


    public SuccessCallback(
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
                backupServiceBase.completedJobs++;
                backupServiceBase.processNextJob();

                break;

            default:

                androidx.lifecycle.MutableLiveData result = (androidx.lifecycle.MutableLiveData) this.target;
				BackupBaseActivity.Companion companion2 = BackupBaseActivity.Companion;
				Intrinsics.checkNotNullParameter(result, "$result");
				// postValue delivers TRUE to observers on the main thread, so this callback may
				// run on any thread.
				result.postValue(Boolean.TRUE);
				break;

		}

    }

}
