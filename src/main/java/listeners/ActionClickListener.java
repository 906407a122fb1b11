package listeners;

import android.view.View;

import app.calendar.callbacks.ArchivedCalEventViewModel;
import app.contacts.BackupViewModel;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.ui.calendar.BackupCalEventFragment;
import com.zenvevia.restore.ui.contacts.BackupContactsFragment;

/**
 * Click handler of the Backup tabs' buttons; kind picks the screen, and target must be that
 * screen's fragment. 6: calendar "back up all", 9: contacts "back up all". Other kinds serve other
 * screens.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6: {
                BackupCalEventFragment fragment = (BackupCalEventFragment) this.target;
                ArchivedCalEventViewModel listener = fragment.listener;
                if (listener != null) {
                    // Both switches on gives DUAL, only local LOCAL, only Drive DRIVE, neither NONE.
                    boolean local = fragment.getBinding().switchLocal.isChecked();
                    boolean drive = fragment.getBinding().switchDrive.isChecked();
                    listener.performAction(local && drive ? BackupActionType.DUAL
                            : local ? BackupActionType.LOCAL : drive ? BackupActionType.DRIVE : BackupActionType.NONE);
                }
                return;
            }
            case 9: {
                BackupContactsFragment fragment = (BackupContactsFragment) this.target;
                BackupViewModel listener = fragment.listener;
                if (listener != null) {
                    // false: the whole contacts, e-mails included.
                    listener.applyBackupAction(fragment.getBackupActionType(), false);
                }
                return;
            }
            default:
        }
    }
}
