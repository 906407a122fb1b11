/*
 * Counts one finished backup job when a Google Play services task succeeds, then starts the next
 * job. The success value is cast to GoogleDriveFileHolder but never read; only the service's
 * shared completedJobs counter changes.
 */
package app.backup.callbacks;

import com.zenvevia.restore.model.GoogleDriveFileHolder;
import com.zenvevia.restore.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;

public final class BackupCountCallback implements OnSuccessListener {
    public final BackupServiceBase service;

    @Override
    public final void onSuccess(Object obj) {
        BackupServiceBase service = this.service;
        GoogleDriveFileHolder driveFile = (GoogleDriveFileHolder)obj;
        BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // Incrementing before processNextJob means the count already includes this job when the
        // next one starts.
        service.completedJobs++;
        service.processNextJob();
    }

    public BackupCountCallback(BackupServiceBase service) {
        this.service = service;
    }
}
