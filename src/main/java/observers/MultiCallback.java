/*
 * Observes the result of a Drive delete of a call-log backup for CallLogsActivity. On each change
 * it closes the activity's progress dialog, forwards the value to the result LiveData and shows a
 * success or failure message. Kinds other than 3 are ignored.
 */
package observers;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.calllogs.CallLogsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Results chosen by kind. Kind 3: a call-log backup deleted on Drive; closes the progress dialog,
 * passes the value to result and tells the user.
 */
public final class MultiCallback implements Observer {
    public final int kind;
    public final Object owner;
    public final Object result;

    public MultiCallback(Object owner, Object result, int kind) {
        this.owner = owner;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 3: {
                CallLogsActivity activity = (CallLogsActivity) this.owner;
                Boolean deleted = (Boolean) obj;
                AlertDialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ((MutableLiveData) this.result).postValue(deleted);
                // areEqual treats null as not TRUE, so a null value shows the failure message,
                // with an empty title.
                if (Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                    BackupUtils.showMessage(activity, activity.getString(R.string.success), activity.getString(R.string.deleted_file_from_drive));
                } else {
                    BackupUtils.showMessage(activity, "", activity.getString(R.string.deleting_file_failed));
                }
                return;
            }
        }
    }
}
