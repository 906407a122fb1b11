/*
 * Touch handler for backup switches on four screens, chosen by kind: 0 is the auto-backup calendar
 * switch, 1 the backup-apps drive switch, 2 the backup-target call-log toggle, and any other value
 * the calendar-event drive switch. Each branch acts only on ACTION_UP and returns true then,
 * consuming it so the switch does not toggle itself; other actions return false. A checked switch
 * is switched off directly. Turning one on either runs a Dexter permission check or, for drive
 * switches, uses a pending flag or a view-model refresh.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevia.restore.ui.AutoBackup;
import com.zenvevia.restore.ui.apps.BackupAppsFragment;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.zenvevia.restore.ui.calendar.BackupCalEventFragment;
import com.karumi.dexter.Dexter;

import app.ui.dialog.SecondOptionPermissionListener;
import apps.callbacks.AppsViewModel;
import app.calendar.callbacks.ArchivedCalEventViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleTouchListener2 implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int currentKind = this.kind;
        boolean handled = true;
        if (currentKind == 0) {
            AutoBackup autoBackup = (AutoBackup) this.target;
            AutoBackup.Companion companion = AutoBackup.companion2;
            Intrinsics.checkNotNullParameter(autoBackup, "this$0");
            if (motionEvent.getAction() != 1) {
                handled = false;
            } else {
                // Both calendar permissions are requested together, and the switch itself is not
                // changed here.
                if (!autoBackup.getBinding().switchCalendar.isChecked()) {
                    Dexter.withContext(autoBackup).withPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR").withListener(new AutoBackupSwitchPermissionListener(autoBackup)).check();
                } else {
                    autoBackup.getBinding().switchCalendar.setChecked(false);
                }
            }
            return handled;
        } else if (currentKind == 1) {
            BackupAppsFragment backupAppsFragment = (BackupAppsFragment) this.target;
            int initialSelection = BackupAppsFragment.initialSelection;
            Intrinsics.checkNotNullParameter(backupAppsFragment, "this$0");
            if (motionEvent.getAction() == 1) {
                if (!backupAppsFragment.getBinder().driveSwitch.isChecked()) {
                    // With a sync still pending, the switch is turned on at once. Otherwise the
                    // apps view model is asked to refresh and the switch stays off here; nothing
                    // happens if that view model is missing.
                    if (backupAppsFragment.isSyncPending) {
                        backupAppsFragment.getBinder().driveSwitch.setChecked(true);
                    } else {
                        AppsViewModel appsViewModel = backupAppsFragment.host2;
                        if (appsViewModel != null) {
                            appsViewModel.refresh();
                        }
                    }
                } else {
                    backupAppsFragment.getBinder().driveSwitch.setChecked(false);
                }
            } else {
                handled = false;
            }
            return handled;
        } else if (currentKind != 2) {
            BackupCalEventFragment backupCalEventFragment = (BackupCalEventFragment) this.target;
            int defaultState = BackupCalEventFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(backupCalEventFragment, "this$0");
            if (motionEvent.getAction() != 1) {
                handled = false;
            } else {
                if (!backupCalEventFragment.getBinding().switchDrive.isChecked()) {
                    // Same rule as the apps branch: pendingCheck turns the switch on directly, and
                    // otherwise the calendar view model refresh runs when that model exists.
                    if (backupCalEventFragment.pendingCheck) {
                        backupCalEventFragment.getBinding().switchDrive.setChecked(true);
                    } else {
                        ArchivedCalEventViewModel archivedCalEventViewModel = backupCalEventFragment.listener;
                        if (archivedCalEventViewModel != null) {
                            archivedCalEventViewModel.refresh();
                        }
                    }
                } else {
                    backupCalEventFragment.getBinding().switchDrive.setChecked(false);
                }
            }
            return handled;
        } else {
            BackupTargetDialog backupTargetDialog = (BackupTargetDialog) this.target;
            int defaultIndex = BackupTargetDialog.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(backupTargetDialog, "this$0");
            if (motionEvent.getAction() != 1) {
                handled = false;
            } else {
                if (!backupTargetDialog.getBinding().callLogsToggle.isChecked()) {
                    // requireActivity throws if the dialog is not attached, so the permission
                    // check only runs while the dialog has an activity.
                    Dexter.withContext(backupTargetDialog.requireActivity()).withPermissions("android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG").withListener(new SecondOptionPermissionListener(backupTargetDialog)).check();
                } else {
                    backupTargetDialog.getBinding().callLogsToggle.setChecked(false);
                }
            }
            return handled;
        }
    }

    public ToggleTouchListener2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
