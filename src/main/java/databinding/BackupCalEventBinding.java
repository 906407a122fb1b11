/*
 * Binds the calendar Backup tab, fragment_backup_cal_event: an edit-path image button, Drive and
 * local switches, three MaterialButtons and a local-description text. Both inflate overloads build
 * the layout and pass its root to bind. bind checks, in a fixed order, that eight ids resolve to
 * views. The first is a backup_location CardView that is looked up but not stored. The binding
 * holds seven fields, all set when bind succeeds, and the first missing id is named in the
 * exception. The root view is not kept.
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

/** View binding of layout fragment_backup_cal_event (the calendar Backup tab). */
public final class BackupCalEventBinding {
    /**
     * Comes from the btnEditLocalPath id and must be an AppCompatImageButton, or bind throws
     * ClassCastException.
     */
    public final AppCompatImageButton btnEditLocalPath;
    public final Switch switchDrive;
    public final Switch switchLocal;
    /**
     * Although their names start with tv, these three fields are MaterialButtons, and bind casts
     * their views to that type.
     */
    public final MaterialButton tvBackupAll;
    public final MaterialButton tvDeleteAllContacts;
    public final MaterialButton tvDeleteBackups;
    public final TextView tvLocalDescription;

    /**
     * Seven arguments, one for each stored view; the backup_location card found by bind is not
     * among them, and no argument is checked for null.
     */
    public BackupCalEventBinding(AppCompatImageButton btnEditLocalPath, Switch switchDrive, Switch switchLocal, MaterialButton tvBackupAll, MaterialButton tvDeleteAllContacts, MaterialButton tvDeleteBackups, TextView tvLocalDescription) {
        this.btnEditLocalPath = btnEditLocalPath;
        this.switchDrive = switchDrive;
        this.switchLocal = switchLocal;
        this.tvBackupAll = tvBackupAll;
        this.tvDeleteAllContacts = tvDeleteAllContacts;
        this.tvDeleteBackups = tvDeleteBackups;
        this.tvLocalDescription = tvLocalDescription;
    }

    public static BackupCalEventBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller is responsible for placing the
        // returned view.
        return inflate(inflater, null, false);
    }

    public static BackupCalEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and added afterwards when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_backup_cal_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupCalEventBinding bind(View root) {
        // backup_location must be present or bind throws, even though the CardView found here is
        // kept in no field; it is also cast, so it must be a CardView.
        int id = R.id.backup_location;
        CardView backupLocation = (CardView) CoroutineUtils.findViewByIdRecursive(root, id);
        if (backupLocation != null) {
            id = R.id.btnEditLocalPath;
            // id is reassigned before each lookup, so a failure at any level leaves that level's
            // id for the message; if btnEditLocalPath were missing, the message would name it.
            AppCompatImageButton btnEditLocalPath = (AppCompatImageButton) CoroutineUtils.findViewByIdRecursive(root, id);
            if (btnEditLocalPath != null) {
                id = R.id.switchDrive;
                Switch switchDrive = (Switch) CoroutineUtils.findViewByIdRecursive(root, id);
                if (switchDrive != null) {
                    id = R.id.switchLocal;
                    Switch switchLocal = (Switch) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (switchLocal != null) {
                        // These three ids must resolve to MaterialButton views, since a different
                        // widget type under them fails the cast before the null check.
                        id = R.id.tvBackupAll;
                        MaterialButton tvBackupAll = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (tvBackupAll != null) {
                            id = R.id.tvDeleteAllContacts;
                            MaterialButton tvDeleteAllContacts = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                            if (tvDeleteAllContacts != null) {
                                id = R.id.tvDeleteBackups;
                                MaterialButton tvDeleteBackups = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                                if (tvDeleteBackups != null) {
                                    id = R.id.tvLocalDescription;
                                    TextView tvLocalDescription = (TextView) CoroutineUtils.findViewByIdRecursive(root, id);
                                    if (tvLocalDescription != null) {
                                        // Reached only after all eight lookups, the card included,
                                        // have returned non-null views.
                                        return new BackupCalEventBinding(btnEditLocalPath, switchDrive, switchLocal, tvBackupAll, tvDeleteAllContacts, tvDeleteBackups, tvLocalDescription);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names only the first missing id in lookup order; ids after it are never searched, so
        // several missing views take several runs to find.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
