/*
 * Dispatches a click to one of a dozen screen actions, picked by the integer type given at
 * construction and applied to the target object, which onClick casts to the class that type
 * expects. One listener class thus serves dialogs, permission items, backup screens, fragments and
 * a search bar. Each branch reads the target's fields, skips its action when a needed field is
 * null, and returns. The creator must pair each type with a target of the matching class, or the
 * cast throws ClassCastException on click.
 */
package app.core;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.AutoBackup;
import com.zenvevia.restore.ui.BackupAll;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;
import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;
import com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment;
import com.zenvevia.restore.ui.calllogs.BackupCallLogsFragment;
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment;
import com.zenvevia.restore.ui.contacts.BackupContactsFragment;
import com.zenvevia.restore.ui.contacts.DriveContactsFragment;
import com.zenvevia.restore.ui.sms.BackupSmsFragment;

import ca.SearchBarController;

import app.backupui.AutoBackupCallback;

import app.adapter.CheckableFileListAdapter;

import apps.callbacks.AppsViewModel;

import app.listeners.AutoBackupStatusSetter;

import app.calllogs.callbacks.CallLogsViewModel;

import app.contacts.BackupTitleUpdater;
import app.contacts.BackupViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.sms.SmsViewModel;

import permission.ui.PermissionItem;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 5 and 7 to 12 have their own cases, and any other
     * value, 6 included, falls to the default branch, which treats the target as a
     * SearchBarController.
     */
    public final int type;
    /**
     * Object the action works on; it is cast on every click, so its class must match what the
     * type's branch expects.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((AlertDialog) this.target).dismiss();
                return;
            case 1:
                ((PermissionItem) this.target).callback.invoke(Boolean.FALSE);
                return;
            case 2: {
                AutoBackup autoBackup = (AutoBackup) this.target;
                AutoBackupCallback callback = new AutoBackupCallback(autoBackup);
                callback.invoke();
                return;
            }
            case 3: {
                BackupAll backupAll = (BackupAll) this.target;
                ArrayList<BackupType> selectedTypes = backupAll.selectedTypes;
                // A null or empty selection only shows a toast and starts no service.
                if (selectedTypes == null || selectedTypes.isEmpty()) {
                    Toast.makeText(backupAll, R.string.must_select_backup_target, Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<BackupNode> nodes = new ArrayList<>();
                    // The checked chips of the target group decide where the backup goes.
                    List<Integer> checkedChipIds = backupAll.getBinding().chipGroupTarget.getCheckedChipIds();
                    Integer storageChip = R.id.chipStorage;
                    // Both chips checked gives DUAL, only the storage chip gives LOCAL, and every
                    // other case, the drive chip alone or no chip at all, gives DRIVE; for example
                    // checked ids {chipDrive} fail both storage tests and yield DRIVE.
                    BackupActionType actionType = checkedChipIds.contains(storageChip)
                            && checkedChipIds.contains(Integer.valueOf(R.id.chipDrive)) ? BackupActionType.DUAL
                            : checkedChipIds.contains(storageChip) ? BackupActionType.LOCAL : BackupActionType.DRIVE;
                    // Every selected type gets one node with the same action type, so one run
                    // never mixes destinations.
                    for (BackupType backupType : backupAll.selectedTypes) {
                        // Kotlin default-argument constructor: the third argument takes its default value
                        nodes.add(new BackupNode(backupType, actionType, null, 4, null));
                    }
                    // The whole node list travels to the backup service as a single intent extra
                    // under BACKUP_NODES.
                    backupAll.startService(new Intent(backupAll.getApplicationContext(), BackupServiceBase.class)
                            .putExtra("BACKUP_NODES", nodes));
                }
                return;
            }
            case 4: {
                AppsViewModel viewModel = ((DriveAppsFragment) this.target).host3;
                // A null view model means the click does nothing.
                if (viewModel != null) {
                    viewModel.refresh();
                }
                return;
            }
            case 5: {
                AdvancedBackupSelection selection = (AdvancedBackupSelection) this.target;
                AdvancedBackupSelection.CategoryListener listener = selection.listener;
                if (listener != null) {
                    // The listener, if set, is told CONTACTS was chosen; the sheet is dismissed
                    // either way.
                    listener.onCategorySelected(AdvancedBackupSelection.BackupCategory.CONTACTS);
                }
                selection.dismiss();
                return;
            }
            case 7: {
                ArchivedCalEventFragment fragment = (ArchivedCalEventFragment) this.target;
                CheckableFileListAdapter adapter = fragment.adapter;
                // Upload starts only when the adapter and its selected list both exist; an empty
                // list is still passed on.
                if (adapter != null) {
                    ArrayList<FileInfo> selectedFiles = adapter.selected;
                    if (selectedFiles != null) {
                        fragment.startUpload(selectedFiles);
                    }
                }
                return;
            }
            case 8: {
                CallLogsViewModel viewModel = ((BackupCallLogsFragment) this.target).callback;
                if (viewModel != null) {
                    viewModel.clearSelection();
                }
                return;
            }
            case 9: {
                ArchivedContactsFragment fragment = (ArchivedContactsFragment) this.target;
                CheckableFileListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    ArrayList<FileInfo> selectedFiles = adapter.selected;
                    if (selectedFiles != null) {
                        // Same guard as the calendar case, but the selection goes to
                        // uploadToDrive.
                        fragment.uploadToDrive(selectedFiles);
                    }
                }
                return;
            }
            case 10: {
                BackupContactsFragment fragment = (BackupContactsFragment) this.target;
                // The path picker is handed a BackupTitleUpdater built around the same fragment.
                fragment.pickPath(new BackupTitleUpdater(fragment));
                return;
            }
            case 11: {
                BackupViewModel viewModel = ((DriveContactsFragment) this.target).host4;
                if (viewModel != null) {
                    viewModel.refresh();
                }
                return;
            }
            case 12: {
                SmsViewModel viewModel = ((BackupSmsFragment) this.target).listener;
                if (viewModel != null) {
                    viewModel.reloadFiles();
                }
                return;
            }
            default: {
                SearchBarController controller = (SearchBarController) this.target;
                EditText editText = controller.editText;
                // With no edit text nothing happens; with one, onTextCleared runs even when
                // getText returns null and nothing was cleared.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.onTextCleared();
                }
                return;
            }
        }
    }
}
