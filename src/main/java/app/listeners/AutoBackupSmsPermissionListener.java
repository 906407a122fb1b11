/*
 * Turns the result of a Dexter permission check into the state of the SMS switch on the
 * auto-backup screen. When every requested permission is granted, the switch is turned on. Any
 * other outcome, including a null report, opens the permission settings dialog instead.
 */
package app.listeners;

import app.core.BackupUtils;

import com.zenvevia.restore.ui.AutoBackup;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class AutoBackupSmsPermissionListener implements MultiplePermissionsListener {
    /**
     * Auto-backup screen. Its binding holds the SMS switch, and it hosts the settings dialog.
     */
    public final AutoBackup backup;

    public AutoBackupSmsPermissionListener(final AutoBackup backup) {
        this.backup = backup;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(final List<PermissionRequest> permissions, final PermissionToken permissionToken) {
        // The request is cancelled. The resulting denial sends the user to the settings dialog
        // in onPermissionsChecked.
        permissionToken.cancelPermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report counts the same as a refusal. The switch stays unchecked and the settings
        // dialog is shown.
        if ((multiplePermissionsReport != null) && (multiplePermissionsReport.areAllPermissionsGranted())) {

            // The switch is only checked from here once every permission has been granted.
            this.backup.getBinding().switchSms.setChecked(true);
        } else {
            BackupUtils.showPermissionSettingsDialog(this.backup);
        }
    }
}
