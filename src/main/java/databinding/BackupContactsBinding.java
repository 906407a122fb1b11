/*
 * Binds the contacts Backup tab, fragment_backup_contacts: an edit-path image button, Drive and
 * local switches, four MaterialButtons and a local-description text. Both inflate overloads build
 * the layout and pass its root to bind. bind checks nine ids in a fixed order: first a
 * backup_location CardView, which it requires but does not store, then the eight views kept in
 * fields. A missing view stops the lookups and raises an exception naming it. Field names differ
 * from the ids, and the root view is not kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_backup_contacts (the contacts Backup tab). */
public final class BackupContactsBinding {
    /**
     * Fields map to ids as follows: editLocalPathButton is btnEditLocalPath, driveSwitch and
     * localSwitch are switchDrive and switchLocal, the four button fields are tvBackupAll,
     * tvBackupPhoneNo, tvDeleteAllContacts and tvDeleteBackups, and localDescriptionView is
     * tvLocalDescription.
     */
    public final AppCompatImageButton editLocalPathButton;
    public final Switch driveSwitch;
    public final Switch localSwitch;
    public final MaterialButton backupAllButton;
    /**
     * The one view this tab has beyond the call-log and calendar backup tabs; it is looked up
     * right after tvBackupAll.
     */
    public final MaterialButton backupPhoneNoButton;
    public final MaterialButton deleteAllContactsButton;
    public final MaterialButton deleteBackupsButton;
    public final TextView localDescriptionView;

    /**
     * Eight references stored as given; the backup_location card is not passed in, and nulls are
     * not rejected here.
     */
    public BackupContactsBinding(AppCompatImageButton editLocalPathButton, Switch driveSwitch, Switch localSwitch, MaterialButton backupAllButton, MaterialButton backupPhoneNoButton, MaterialButton deleteAllContactsButton, MaterialButton deleteBackupsButton, TextView localDescriptionView) {
        this.editLocalPathButton = editLocalPathButton;
        this.driveSwitch = driveSwitch;
        this.localSwitch = localSwitch;
        this.backupAllButton = backupAllButton;
        this.backupPhoneNoButton = backupPhoneNoButton;
        this.deleteAllContactsButton = deleteAllContactsButton;
        this.deleteBackupsButton = deleteBackupsButton;
        this.localDescriptionView = localDescriptionView;
    }

    public static BackupContactsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent or attaching, so the caller must place the returned view
        // itself.
        return inflate(inflater, null, false);
    }

    public static BackupContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root by hand afterwards, so attachToParent set to
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_backup_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupContactsBinding bind(View root) {
        // The layout must contain a backup_location CardView for bind to succeed, even though no
        // field keeps it; a different view type under this id fails the cast.
        int id = R.id.backup_location;
        CardView backupLocation = (CardView) CoroutineUtils.findViewByIdRecursive(root, id);
        if (backupLocation != null) {
            id = R.id.btnEditLocalPath;
            // id changes before each lookup, so whichever step finds nothing leaves its own id for
            // the exception message.
            AppCompatImageButton editLocalPathButton = (AppCompatImageButton) CoroutineUtils.findViewByIdRecursive(root, id);
            if (editLocalPathButton != null) {
                id = R.id.switchDrive;
                Switch driveSwitch = (Switch) CoroutineUtils.findViewByIdRecursive(root, id);
                if (driveSwitch != null) {
                    id = R.id.switchLocal;
                    Switch localSwitch = (Switch) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (localSwitch != null) {
                        id = R.id.tvBackupAll;
                        // The four MaterialButton lookups run in this order: tvBackupAll,
                        // tvBackupPhoneNo, tvDeleteAllContacts, then tvDeleteBackups. Any of them
                        // that is present but of another widget type throws ClassCastException.
                        MaterialButton backupAllButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (backupAllButton != null) {
                            id = R.id.tvBackupPhoneNo;
                            MaterialButton backupPhoneNoButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                            if (backupPhoneNoButton != null) {
                                id = R.id.tvDeleteAllContacts;
                                MaterialButton deleteAllContactsButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                                if (deleteAllContactsButton != null) {
                                    id = R.id.tvDeleteBackups;
                                    MaterialButton deleteBackupsButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                                    if (deleteBackupsButton != null) {
                                        id = R.id.tvLocalDescription;
                                        TextView localDescriptionView = (TextView) CoroutineUtils.findViewByIdRecursive(root, id);
                                        if (localDescriptionView != null) {
                                            // Runs only when all nine lookups have succeeded; the
                                            // card checked first is dropped at this point.
                                            return new BackupContactsBinding(editLocalPathButton, driveSwitch, localSwitch, backupAllButton, backupPhoneNoButton, deleteAllContactsButton, deleteBackupsButton, localDescriptionView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is named; if tvBackupPhoneNo and tvDeleteBackups are both
        // absent, for example, the message names tvBackupPhoneNo and the later ids are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
