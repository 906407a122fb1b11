/*
 * Binds the call-log Backup tab, fragment_backup_call_logs: an edit-path image button, Drive and
 * local switches, three MaterialButtons and a local-description text. Both inflate overloads
 * create the layout and pass its root to bind. bind resolves the seven views in a fixed order and
 * returns a fully set binding, or throws naming the first id not found. The field names differ
 * from the layout ids, and the root view is not stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_backup_call_logs: the call-log backup tab. */
public final class BackupCallLogsBinding {
    /**
     * Field names map to ids as follows: editLocalPathButton is btnEditLocalPath, driveSwitch is
     * switchDrive, localSwitch is switchLocal, backupAllButton is tvBackupAll,
     * deleteAllContactsButton is tvDeleteAllContacts, deleteBackupsButton is tvDeleteBackups and
     * localDescription is tvLocalDescription.
     */
    public final AppCompatImageButton editLocalPathButton;
    public final Switch driveSwitch;
    public final Switch localSwitch;
    public final MaterialButton backupAllButton;
    public final MaterialButton deleteAllContactsButton;
    public final MaterialButton deleteBackupsButton;
    public final TextView localDescription;

    /**
     * Stores the seven references unchecked; only a binding returned by bind is sure to have none
     * null.
     */
    public BackupCallLogsBinding(AppCompatImageButton editLocalPathButton, Switch driveSwitch, Switch localSwitch, MaterialButton backupAllButton, MaterialButton deleteAllContactsButton, MaterialButton deleteBackupsButton, TextView localDescription) {
        this.editLocalPathButton = editLocalPathButton;
        this.driveSwitch = driveSwitch;
        this.localSwitch = localSwitch;
        this.backupAllButton = backupAllButton;
        this.deleteAllContactsButton = deleteAllContactsButton;
        this.deleteBackupsButton = deleteBackupsButton;
        this.localDescription = localDescription;
    }

    public static BackupCallLogsBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static BackupCallLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds the root to parent only when asked; in that case parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_backup_call_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupCallLogsBinding bind(View root) {
        // The first lookup; unlike the calendar and contacts backup tabs, no backup_location card
        // is required here.
        int id = R.id.btnEditLocalPath;
        AppCompatImageButton editLocalPathButton = (AppCompatImageButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (editLocalPathButton != null) {
            id = R.id.switchDrive;
            Switch driveSwitch = (Switch) CoroutineUtils.findViewByIdRecursive(root, id);
            if (driveSwitch != null) {
                id = R.id.switchLocal;
                Switch localSwitch = (Switch) CoroutineUtils.findViewByIdRecursive(root, id);
                if (localSwitch != null) {
                    // The three button lookups must find MaterialButton views; a plain text view
                    // under any of these ids throws ClassCastException before the null check.
                    id = R.id.tvBackupAll;
                    MaterialButton backupAllButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (backupAllButton != null) {
                        // The tvDeleteAllContacts id is reused in this call-log layout and bound
                        // to deleteAllContactsButton.
                        id = R.id.tvDeleteAllContacts;
                        MaterialButton deleteAllContactsButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (deleteAllContactsButton != null) {
                            id = R.id.tvDeleteBackups;
                            MaterialButton deleteBackupsButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                            if (deleteBackupsButton != null) {
                                id = R.id.tvLocalDescription;
                                TextView localDescription = (TextView) CoroutineUtils.findViewByIdRecursive(root, id);
                                if (localDescription != null) {
                                    // The single return, reached only after all seven views have
                                    // been found and cast.
                                    return new BackupCallLogsBinding(editLocalPathButton, driveSwitch, localSwitch, backupAllButton, deleteAllContactsButton, deleteBackupsButton, localDescription);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id attempted, which is the missing view; for example, a layout without
        // switchLocal yields a message naming switchLocal, since the first two lookups succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
