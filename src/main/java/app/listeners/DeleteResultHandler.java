/*
 * One class serves two roles, chosen by how it is built. As an Observer, onChanged receives the
 * Boolean outcome of a backup-file delete, closes the host screen's progress dialog, passes the
 * outcome on to a MutableLiveData and shows a success or failure message. As a ChangeCallback,
 * apply stores an ImpressionResultHandler's result in an ImpressionStore under an
 * ImpressionRequest id. The objects given to the constructor must match the role and kind in use,
 * or the casts fail with ClassCastException.
 */
package app.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.callbacks.ChangeCallback;
import androidx.appcompat.app.AlertDialog;
import app.impressions.ImpressionResultHandler;
import app.impressions.ImpressionStore;
import app.requests.ImpressionRequest;
import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.calendar.CalendarActivity;
import com.zenvevia.restore.ui.contacts.ContactsActivity;

import java.util.Objects;

public final class DeleteResultHandler implements Observer, ChangeCallback {
    /**
     * In onChanged this is the host screen. In apply it is an ImpressionResultHandler.
     */
    public final Object target;
    /**
     * Selects the host type in onChanged: 0 is RestoreActivity, 1 is CalendarActivity, and any
     * other value is ContactsActivity. apply never reads it.
     */
    public final int kind;
    /**
     * In onChanged this is the MutableLiveData that receives the delete outcome. In apply it is
     * the ImpressionRequest that supplies the key.
     */
    public final Object result;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                RestoreActivity activity;
                final Boolean deleted;
                MutableLiveData liveResult;
                // The target must be a RestoreActivity when kind is 0.
                activity = (RestoreActivity) target;
                liveResult = (MutableLiveData) result;
                deleted = (Boolean) value;
                AlertDialog progressDialog = activity.progressDialog;
                // The host may have no progress dialog at this point. Only one that exists is
                // dismissed.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // postValue queues delivery to the main thread, so observers see the outcome after
                // this method returns, not during it.
                liveResult.postValue(deleted);
                String title;
                // Boolean.TRUE.equals treats a null value as a failure. For example, a null value
                // takes the else branch and shows the failure text.
                if (Boolean.TRUE.equals(deleted)) {
                    title = activity.getString(R.string.success);
                    String message = activity.getString(R.string.deleted_backup_file);
                    BackupUtils.showMessage(activity, title, message);
                } else {
                    String message = activity.getString(R.string.deleting_backup_failed);
                    // The failure message is shown with an empty title, unlike the success
                    // message.
                    BackupUtils.showMessage(activity, "", message);
                }
                break;
            }
            case 1: {
                CalendarActivity activity;
                MutableLiveData liveResult;
                Boolean deleted;
                // Same steps as kind 0, with a CalendarActivity as the host.
                activity = (CalendarActivity) target;
                liveResult = (MutableLiveData) result;
                deleted = (Boolean) value;
                AlertDialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                liveResult.postValue(deleted);
                String title;
                if (Boolean.TRUE.equals(deleted)) {
                    title = activity.getString(R.string.success);
                    String message = activity.getString(R.string.deleted_backup_file);
                    BackupUtils.showMessage(activity, title, message);
                } else {
                    String message = activity.getString(R.string.deleting_backup_failed);
                    BackupUtils.showMessage(activity, "", message);
                }
                break;
            }
            // Every kind other than 0 or 1 lands here. For example, kind 5 casts the target to
            // ContactsActivity.
            default: {
                ContactsActivity activity;
                MutableLiveData liveResult;
                Boolean deleted;
                activity = (ContactsActivity) target;
                liveResult = (MutableLiveData) result;
                deleted = (Boolean) value;
                AlertDialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                liveResult.postValue(deleted);
                String title;
                if (Boolean.TRUE.equals(deleted)) {
                    title = activity.getString(R.string.success);
                    String message = activity.getString(R.string.deleted_backup_file);
                    BackupUtils.showMessage(activity, title, message);
                } else {
                    String message = activity.getString(R.string.deleting_backup_failed);
                    BackupUtils.showMessage(activity, "", message);
                }
            }
        }
    }

    /**
     * The arguments come in the order target, result, kind. The last argument is stored as kind.
     */
    public DeleteResultHandler(Object target, Object result, int i) {
        this.kind = i;
        this.target = target;
        this.result = result;
    }

    @Override
    public final Object apply(final Object input) {
        // In this role the target and result must have been built as an ImpressionResultHandler
        // and an ImpressionRequest.
        final ImpressionResultHandler handler = (ImpressionResultHandler) this.target;
        final ImpressionRequest request = (ImpressionRequest) this.result;
        final ImpressionStore store = (ImpressionStore) input;
        ImpressionStore defaultStore = ImpressionResultHandler.defaultStore;
        Objects.requireNonNull(handler);
        // Returns whatever the store's put returns. The key is the request id and the value is the
        // handler's current result.
        return store.put(request.getId(), handler.getResult());
    }
}
