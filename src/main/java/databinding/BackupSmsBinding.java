/*
 * Holds the eight views of the SMS backup tab so callers can reach them without repeated lookups.
 * inflate builds the view tree and hands it to bind. bind looks each id up under the root in a
 * fixed order. It either returns a fully filled binding or throws, naming the first id whose
 * lookup returned null. Unlike most bindings here, it keeps no reference to the root view, so the
 * caller must hold on to the root it inflated or passed in.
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

/** View binding of layout fragment_backup_sms: the SMS backup tab. */
public final class BackupSmsBinding {
    public final AppCompatImageButton btnEditLocalPath;
    public final Switch switchDrive;
    public final Switch switchLocal;
    public final MaterialButton tvBackupAll;
    public final MaterialButton tvBackupConversations;
    public final MaterialButton tvDeleteAllSms;
    public final MaterialButton tvDeleteBackups;
    public final TextView tvLocalDescription;

    /**
     * Arguments are positional and several share a type (two Switches, four MaterialButtons), so
     * swapping two of them still compiles but binds each field to the wrong view.
     */
    public BackupSmsBinding(AppCompatImageButton btnEditLocalPath, Switch switchDrive, Switch switchLocal, MaterialButton tvBackupAll, MaterialButton tvBackupConversations, MaterialButton tvDeleteAllSms, MaterialButton tvDeleteBackups, TextView tvLocalDescription) {
        this.btnEditLocalPath = btnEditLocalPath;
        this.switchDrive = switchDrive;
        this.switchLocal = switchLocal;
        this.tvBackupAll = tvBackupAll;
        this.tvBackupConversations = tvBackupConversations;
        this.tvDeleteAllSms = tvDeleteAllSms;
        this.tvDeleteBackups = tvDeleteBackups;
        this.tvLocalDescription = tvLocalDescription;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; the caller
     * attaches the view itself.
     */
    public static BackupSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached. Passing parent with attachToParent false still lets
     * LayoutInflater build layout params from it. When attachToParent is true, parent must be
     * non-null, since addView is called on it directly.
     */
    public static BackupSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_backup_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupSmsBinding bind(View root) {
        // id is reassigned before each lookup. When a lookup yields null and control falls out of
        // the nested ifs, id still holds that view's id, so the exception below names it. For
        // example, if switchDrive is absent, the message names R.id.switchDrive and the six later
        // views are never looked up.
        int id = R.id.btnEditLocalPath;
        // Each cast assumes the layout declares that view type; a view of another type under the
        // same id fails with ClassCastException, not with the NullPointerException below.
        AppCompatImageButton btnEditLocalPath = (AppCompatImageButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (btnEditLocalPath != null) {
            id = R.id.switchDrive;
            Switch switchDrive = (Switch) CoroutineUtils.findViewByIdRecursive(root, id);
            if (switchDrive != null) {
                id = R.id.switchLocal;
                Switch switchLocal = (Switch) CoroutineUtils.findViewByIdRecursive(root, id);
                if (switchLocal != null) {
                    id = R.id.tvBackupAll;
                    MaterialButton tvBackupAll = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (tvBackupAll != null) {
                        id = R.id.tvBackupConversations;
                        MaterialButton tvBackupConversations = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (tvBackupConversations != null) {
                            id = R.id.tvDeleteAllSms;
                            MaterialButton tvDeleteAllSms = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                            if (tvDeleteAllSms != null) {
                                id = R.id.tvDeleteBackups;
                                MaterialButton tvDeleteBackups = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                                if (tvDeleteBackups != null) {
                                    id = R.id.tvLocalDescription;
                                    TextView tvLocalDescription = (TextView) CoroutineUtils.findViewByIdRecursive(root, id);
                                    if (tvLocalDescription != null) {
                                        return new BackupSmsBinding(btnEditLocalPath, switchDrive, switchLocal, tvBackupAll, tvBackupConversations, tvDeleteAllSms, tvDeleteBackups, tvLocalDescription);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
