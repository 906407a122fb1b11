/*
 * No-argument callback that shows a progress dialog titled with the deleting-contacts string and
 * stores it on the activity. It then subscribes the activity to the call-log view model's status,
 * with a TaskDispatcher in mode 1 receiving the updates.
 */
package app.listeners;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.RestoreActivity;

import app.backup.callbacks.TaskDispatcher;
import app.core.BackupUtils;
import app.viewmodel.FileCopyViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestoreDeleteProgressAction extends Lambda implements Function0 {

    public final RestoreActivity activity;

    @Override
    public final Object invoke() {
        RestoreActivity activity = this.activity;
        String string = activity.getString(R.string.deleting_contacts);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.deleting_contacts)");
        // The new dialog replaces whatever reference the activity's progressDialog field held
        // before.
        activity.progressDialog = BackupUtils.showProgressDialog(activity, string);

        FileCopyViewModel callLogViewModel = activity.callLogViewModel;
        // Without a call-log view model, the dialog is still shown but no status observer is
        // attached.
        if (callLogViewModel != null) {
            callLogViewModel.checkStatus().observe(activity, new TaskDispatcher(activity, 1));
        }
        return Unit.INSTANCE;
    }

    public RestoreDeleteProgressAction(RestoreActivity activity) {
        super(0);
        this.activity = activity;
    }
}
