/*
 * Handles a tap on a backup switch by kind: 0 is the SMS switch on the auto-backup screen, and any
 * other value is the contacts toggle in the backup-target dialog. On release, an unchecked switch
 * triggers a Dexter permission check and a checked one is switched off directly. Other touch
 * actions are passed on.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevia.restore.ui.AutoBackup;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.karumi.dexter.Dexter;

import app.ui.dialog.ThirdOptionPermissionListener;
import kotlin.jvm.internal.Intrinsics;

public final class SmsPermissionTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int currentKind = this.kind;
        boolean handled = true;
        if (currentKind != 0) {
            BackupTargetDialog backupTargetDialog = (BackupTargetDialog) this.target;
            int defaultIndex = BackupTargetDialog.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(backupTargetDialog, "this$0");
            if (motionEvent.getAction() != 1) {
                handled = false;
            } else {
                // Only the release counts. When the toggle is off both contacts permissions are
                // requested, and the toggle itself is not changed here.
                if (!backupTargetDialog.getBinding().contactsToggle.isChecked()) {
                    Dexter.withContext(backupTargetDialog.requireContext()).withPermissions("android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS").withListener(new ThirdOptionPermissionListener(backupTargetDialog)).check();
                } else {
                    backupTargetDialog.getBinding().contactsToggle.setChecked(false);
                }
            }
            return handled;
        }

        AutoBackup autoBackup = (AutoBackup) this.target;
        AutoBackup.Companion companion = AutoBackup.companion2;
        Intrinsics.checkNotNullParameter(autoBackup, "this$0");
        // Returning false for actions other than ACTION_UP lets the switch process them; the
        // release itself is consumed by returning true.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        if (!autoBackup.getBinding().switchSms.isChecked()) {
            Dexter.withContext(autoBackup).withPermissions("android.permission.READ_SMS", "android.permission.READ_CONTACTS").withListener(new AutoBackupSmsPermissionListener(autoBackup)).check();
            return true;
        }

        autoBackup.getBinding().switchSms.setChecked(false);
        return true;
    }

    public SmsPermissionTouchListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
