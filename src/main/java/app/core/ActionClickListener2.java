/*
 * Handles one click for three screens, choosing by kind and casting target to that screen's type:
 * the advanced backup sheet, the quick backup dialog and the SMS backup fragment. Any other kind
 * does nothing. The quick backup path turns the dialog's toggles into BackupNode entries and
 * starts BackupServiceBase with them.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import backup.restore.contacts.sms.R;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import databinding.BackupTargetBinding;
import java.util.ArrayList;
import app.ui.sms.BackupSmsTitleLambda;
import com.zenvevia.restore.ui.sms.BackupSmsFragment;

/**
 * Clicks chosen by kind. Kind 2: the call-log category of the advanced backup sheet. Kind 3: the
 * quick backup's start, one node per switched-on kind to the chosen target. Kind 5: the SMS backup
 * tab's folder button; the folder picked is shown under the local switch.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and with it the type target is cast to; if the two don't
     * match, the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                AdvancedBackupSelection selection = (AdvancedBackupSelection) this.target;
                AdvancedBackupSelection.CategoryListener listener = selection.listener;
                if (listener != null) {
                    // The listener is told before the sheet closes; with no listener the sheet
                    // still closes.
                    listener.onCategorySelected(AdvancedBackupSelection.BackupCategory.CALL_LOGS);
                }
                selection.dismiss();
                return;
            }
            case 3: {
                BackupTargetDialog dialog = (BackupTargetDialog) this.target;
                BackupTargetBinding binding = dialog.getBinding();
                // Cleared first so a second tap rebuilds the list rather than adding duplicates.
                dialog.backupTypes.clear();
                if (binding.contactsToggle.isChecked()) {
                    dialog.backupTypes.add(BackupType.CONTACTS);
                }
                if (binding.smsToggle.isChecked()) {
                    dialog.backupTypes.add(BackupType.SMS);
                }
                if (binding.callLogsToggle.isChecked()) {
                    dialog.backupTypes.add(BackupType.CALL_LOGS);
                }
                if (binding.calendarOption.isChecked()) {
                    dialog.backupTypes.add(BackupType.CALENDARS);
                }
                if (binding.switchApps.isChecked()) {
                    dialog.backupTypes.add(BackupType.APPS);
                }
                BackupActionType action = dialog.selectedAction();
                Context context = dialog.requireContext();
                // Nothing starts without a kind and a target.
                if (dialog.backupTypes.isEmpty() || action == BackupActionType.NONE) {
                    Toast.makeText(context, R.string.must_select_backup_target, Toast.LENGTH_SHORT).show();
                    // The dialog stays open so the user can fix the choice.
                    return;
                }
                ArrayList<BackupNode> nodes = new ArrayList<>();
                for (BackupType type : dialog.backupTypes) {
                    // One node per checked type, all sharing the action, in the order contacts,
                    // SMS, call logs, calendar, apps; for example, contacts and SMS with a local
                    // target give two LOCAL nodes.
                    nodes.add(new BackupNode(type, action));
                }
                // The list goes in the BACKUP_NODES extra; the dialog closes only after the
                // service has been started.
                context.startService(new Intent(context.getApplicationContext(), BackupServiceBase.class).putExtra("BACKUP_NODES", nodes));
                dialog.dismiss();
                return;
            }
            case 5: {
                BackupSmsFragment fragment = (BackupSmsFragment) this.target;
                // BackupSmsTitleLambda is given the fragment so the picked path can be shown on
                // its view.
                fragment.pickPath(new BackupSmsTitleLambda(fragment));
                return;
            }
        }
    }
}
