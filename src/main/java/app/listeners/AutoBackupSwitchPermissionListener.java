/*
 * Handles the result of a multi-permission request raised from the AutoBackup screen. When every
 * requested permission is granted, it turns on the calendar switch. Any other outcome opens the
 * app's settings through BackupUtils.openAppSettings, so the user can grant the permissions there.
 */
package app.listeners;

import com.zenvevia.restore.ui.AutoBackup;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.core.BackupUtils;

import java.util.List;

public final class AutoBackupSwitchPermissionListener implements MultiplePermissionsListener {

    public final AutoBackup autoBackup;

    public AutoBackupSwitchPermissionListener(AutoBackup autoBackup)
    {
        this.autoBackup = autoBackup;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report counts as a denial and also leads to the settings screen, so the switch is
        // only checked after a full grant.
        if (multiplePermissionsReport!= null && multiplePermissionsReport.areAllPermissionsGranted()) {
            autoBackup.getBinding().switchCalendar.setChecked(true);
        } else {
            BackupUtils.openAppSettings(autoBackup);
        }
    }

    /**
     * A rationale request is cancelled, and the resulting denial goes to the app settings in
     * onPermissionsChecked.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.cancelPermissionRequest();
    }
}
