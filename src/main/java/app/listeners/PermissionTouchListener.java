/*
 * Turns a tap on a backup switch into either a permission request or a direct switch-off, with
 * kind picking the screen. Kind 0 is the call-log switch on the auto-backup screen, kind 1 the SMS
 * toggle in the backup-target dialog, and any other value a delegate that handles the release
 * itself. Only the release event does anything.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevia.restore.ui.AutoBackup;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.karumi.dexter.Dexter;

import app.ui.dialog.SmsPermissionListener;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionTouchListener implements View.OnTouchListener {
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
            // Action 1 is ACTION_UP. Returning true for it consumes the release, so the switch's
            // own tap handling never toggles it, while other actions pass through.
            if (motionEvent.getAction() != 1) {
                handled = false;
            } else {
                if (!autoBackup.getBinding().switchCallLogs.isChecked()) {
                    // Turning the switch on goes through a Dexter check of both call-log
                    // permissions handled by the given listener; the switch itself is not changed
                    // here.
                    Dexter.withContext(autoBackup).withPermissions("android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG").withListener(new AutoBackupPermissionListener(autoBackup)).check();
                } else {
                    autoBackup.getBinding().switchCallLogs.setChecked(false);
                }
            }
            return handled;
        } else if (currentKind != 1) {
            ca.l_2 delegate = (ca.l_2) this.target;
            Objects.requireNonNull(delegate);
            // This branch returns false for every action, so the view still processes the event.
            // On release, m is cleared only when u returns true, and then w and x run.
            if (motionEvent.getAction() == 1) {
                if (delegate.u()) {
                    delegate.m = false;
                }
                delegate.w();
                delegate.x();
            }
            return false;
        } else {
            BackupTargetDialog backupTargetDialog = (BackupTargetDialog) this.target;
            int defaultIndex = BackupTargetDialog.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(backupTargetDialog, "this$0");
            if (motionEvent.getAction() != 1) {
                handled = false;
            } else {
                if (!backupTargetDialog.getBinding().smsToggle.isChecked()) {
                    // The check runs against the hosting activity, which requireActivity throws
                    // for if the dialog is detached.
                    Dexter.withContext(backupTargetDialog.requireActivity()).withPermissions("android.permission.READ_SMS", "android.permission.READ_CONTACTS").withListener(new SmsPermissionListener(backupTargetDialog)).check();
                } else {
                    backupTargetDialog.getBinding().smsToggle.setChecked(false);
                }
            }
            return handled;
        }
    }

    public PermissionTouchListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
