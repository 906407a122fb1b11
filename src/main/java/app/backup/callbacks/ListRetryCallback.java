/*
 * Chains uploads over a list: each time the upload for index succeeds, uploadFileAt is called for
 * the following index. Each instance carries the list and the index just uploaded, so index 2
 * leads to uploadFileAt(list, 3). Deciding when the list is exhausted is left to uploadFileAt.
 */
package app.backup.callbacks;

import com.zenvevia.restore.model.GoogleDriveFileHolder;
import com.zenvevia.restore.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ListRetryCallback implements OnSuccessListener {
    public final BackupServiceBase service;
    public final List list;
    /**
     * Index of the entry whose upload this listener waits on; it is not range-checked here.
     */
    public final int index;

    @Override
    public final void onSuccess(Object obj) {
        BackupServiceBase service = this.service;
        List list = this.list;
        int i = index;
        GoogleDriveFileHolder googleDriveFileHolder = (GoogleDriveFileHolder) obj;
        BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        // Continue with the next entry of the list
        service.uploadFileAt(list, i + 1);
    }

    public ListRetryCallback(BackupServiceBase service, List list, int i) {
        this.service = service;
        this.list = list;
        this.index = i;
    }
}
