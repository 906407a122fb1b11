package listeners;

import android.view.View;

import app.calendar.callbacks.ArchivedCalEventViewModel;
import app.contacts.BackupViewModel;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.ui.calendar.BackupCalEventFragment;
import com.zenvevia.restore.ui.contacts.BackupContactsFragment;
import app.adapter.CheckableFileListAdapter;
import app.calllogs.callbacks.CallLogsViewModel;
import app.core.BackupUtils;
import app.ui.sms.ArchivedSmsRestoreAllLambda;
import backup.restore.contacts.sms.R;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.calllogs.BackupCallLogsFragment;
import com.zenvevia.restore.ui.calllogs.DriveCallLogsFragment;
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler of the Backup tabs' buttons; kind picks the screen, and target must be that
 * screen's fragment. 6: calendar "back up all", 9: contacts "back up all". Other kinds serve other
 * screens.
 *
 * Button clicks of the backup screens; kind picks the screen and the button. Kind 7: the call-log
 * backup tab's folder button. Kind 8: the call-log Drive tab's connect button. Kind 11: the local
 * SMS tab's delete button (asks, then deletes the ticked backups).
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
            case 7: {
                BackupCallLogsFragment fragment = (BackupCallLogsFragment) this.target;
                fragment.pickPath(new PathShown(fragment));
                return;
            }
            case 8: {
                CallLogsViewModel callbacks = ((DriveCallLogsFragment) this.target).callbacks;
                if (callbacks != null) {
                    callbacks.refresh();
                }
                return;
            }
            case 11: {
                ArchivedSmsFragment fragment = (ArchivedSmsFragment) this.target;
                CheckableFileListAdapter adapter = fragment.adapter;
                if (adapter != null && fragment.host != null) {
                    // A copy, so the confirmed delete acts on the selection as the dialog showed it.
                    ArrayList<FileInfo> selected = new ArrayList<>(adapter.selected);
                    String title = fragment.getString(R.string.alert);
                    BackupUtils.showConfirmDialog(fragment.host, title, fragment.getString(R.string.delete_selected_backups) + '?', new ArchivedSmsRestoreAllLambda(fragment, selected));
                }
                return;
            }
            default:
        }
    }

    /** Shows the folder just chosen under the local switch of the call-log backup tab. */
    static final class PathShown extends Lambda implements Function1 {
        private final BackupCallLogsFragment fragment;

        PathShown(BackupCallLogsFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object path) {
            this.fragment.getBinder().localDescription.setText((String) path);
            return Unit.INSTANCE;
        }
    }
}
