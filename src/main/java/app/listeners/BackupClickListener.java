/*
 * One click listener serves several backup screens. The int given at construction picks the
 * action, and the stored target is cast to the screen class that action expects. Most actions read
 * state from that screen, such as its adapter selection, its switches, its host activity or its
 * listener. They then hand the work on to a dialog, a callback or a view model instead of doing it
 * here. Nulls along the way quietly skip the action.
 */
package app.listeners;

import android.view.View;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.ui.AutoBackup;
import com.zenvevia.restore.ui.BackupAll;
import com.zenvevia.restore.ui.SplashScreen;
import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;
import com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment;
import com.zenvevia.restore.ui.calendar.BackupCalEventFragment;
import com.zenvevia.restore.ui.calllogs.BackupCallLogsFragment;
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment;
import com.zenvevia.restore.ui.sms.BackupSmsFragment;

import app.adapter.CheckableFileListAdapter;
import app.backupui.AutoBackupCallback;
import app.backupui.BackupBaseActivity;
import app.calendar.callbacks.BackupTitleAction;
import app.calendar.callbacks.RestoreFilesAction;
import app.calllogs.callbacks.CallLogsViewModel;
import app.contacts.ArchivedRestoreAction;
import app.core.BackupUtils;
import app.ui.sms.SmsViewModel;

import java.util.ArrayList;

public class BackupClickListener implements View.OnClickListener{


    /**
     * The screen the action works on. Its runtime class must match the case chosen by type, or the
     * cast inside onClick throws ClassCastException when the view is clicked.
     */
    public final Object target;

    // Selects which screen's click action is run.
    public final int type;

    /**
     * Neither argument is checked here, so a wrong pairing of target and type only fails on the
     * first click.
     */
    public BackupClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public void onClick(View view) {
        // Cases 0 to 3 and 5 to 8 are handled explicitly. The value 4 and every other value fall
        // into default.
        switch (type){


            case 0: {
                AutoBackup activity = (AutoBackup) target;
                activity.finish();
                break;
            }

            case 1: {
                BackupAll activity = (BackupAll) target;
                // The task is not run here. It is wrapped in an AutoBackupCallback and passed to
                // the activity, which decides when to run it.
                BackupAllTask task = new BackupAllTask(activity);
                activity.runWithCallback(new AutoBackupCallback(activity, task));
                break;
            }

            case 2: {
                SplashScreen activity = (SplashScreen) target;
                BackupUtils.openZipManager(activity, 1);
                break;
            }


            case 3: {
                AdvancedBackupSelection sheet = (AdvancedBackupSelection) target;
                AdvancedBackupSelection.CategoryListener listener = sheet.listener;
                // With no listener set, no category is reported, but the sheet is still dismissed.
                if (listener != null) {
                    listener.onCategorySelected(AdvancedBackupSelection.BackupCategory.APP);
                }
                sheet.dismiss();
                break;
            }


            case 5: {
                ArchivedCalEventFragment fragment = (ArchivedCalEventFragment) target;
                CheckableFileListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    ArrayList selectedItems = adapter.selected;
                    if (selectedItems != null) {
                        // Copying the selection means later changes to the adapter's selected list
                        // do not alter the list given to the delete action.
                        ArrayList list = new ArrayList<>(selectedItems);
                        BackupBaseActivity baseActivity = fragment.host;
                        // Without a host activity, no dialog is shown and the click does nothing.
                        if (baseActivity != null) {
                            String title = fragment.getString(R.string.alert);
                            BackupUtils.showConfirmDialog(baseActivity, title,
                                    new StringBuilder()
                                            .append(fragment.getString(R.string.delete_selected_backups)).append('?').toString(),
                                    new RestoreFilesAction(fragment, list));
                        }
                    }
                }
                break;
            }

            case 6: {
                BackupCalEventFragment fragment = (BackupCalEventFragment) target;
                fragment.pickPath(new BackupTitleAction(fragment));
                break;
            }

            case 7: {
                BackupCallLogsFragment fragment = (BackupCallLogsFragment) target;
                CallLogsViewModel viewModel = fragment.callback;
                if (viewModel != null) {
                    // The two switches map to an action type. Both on gives DUAL, only local gives
                    // LOCAL, only drive gives DRIVE, and both off gives NONE.
                    viewModel.performAction(fragment.getBinder().localSwitch.isChecked() && fragment.getBinder().driveSwitch.isChecked() ? BackupActionType.DUAL
                            : fragment.getBinder().localSwitch.isChecked() ? BackupActionType.LOCAL
                            : fragment.getBinder().driveSwitch.isChecked() ? BackupActionType.DRIVE : BackupActionType.NONE);
                }
                break;
            }

            case 8: {
                ArchivedContactsFragment fragment = (ArchivedContactsFragment) target;
                CheckableFileListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    ArrayList selectedItems = adapter.selected;
                    if (selectedItems != null) {
                        // This is the same snapshot-and-confirm flow as case 5, but confirming
                        // runs an ArchivedRestoreAction instead of a RestoreFilesAction.
                        ArrayList list = new ArrayList<>(selectedItems);
                        BackupBaseActivity baseActivity = fragment.host;
                        if (baseActivity != null) {
                            String title = fragment.getString(R.string.alert);
                            BackupUtils.showConfirmDialog(baseActivity, title,
                                    new StringBuilder()
                                            .append(fragment.getString(R.string.delete_selected_backups)).append('?').toString(),
                                    new ArchivedRestoreAction(fragment, list));
                        }
                    }
                }
                break;
            }


            // Any type not matched above lands here, so the target must then be a
            // BackupSmsFragment.
            default: {
                BackupSmsFragment fragment = (BackupSmsFragment) target;
                SmsViewModel viewModel = fragment.listener;
                if (viewModel != null) {
                    viewModel.runBackupAction(fragment.getSelectedAction());
                }
                break;
            }
        }
    }
}
