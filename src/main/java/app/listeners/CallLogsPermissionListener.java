/*
 * Dexter listener for the call-log permission request from the BackupAll screen. A full grant
 * ticks the call-logs checkbox and adds CALL_LOGS to the selected backup types. Any other outcome,
 * a null report included, sends the user to the permission settings dialog.
 */
package app.listeners;

import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.ui.BackupAll;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.core.BackupUtils;

import java.util.List;

public final class CallLogsPermissionListener implements MultiplePermissionsListener {

    /**
     * Screen whose call-logs checkbox and selected types change on a grant.
     */
    public final BackupAll owner;

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The checkbox and the selection change only when all requested permissions were granted;
        // if even one was refused, neither is touched.
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            owner.getBinding().callLogsCheck.setChecked(true);
            owner.addSelectedType(BackupType.CALL_LOGS);
        } else {
            BackupUtils.showPermissionSettingsDialog(owner);
        }
    }

    public CallLogsPermissionListener(BackupAll owner) {
        this.owner = owner;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The request is cancelled. The resulting denial shows the permission-required message in
        // onPermissionsChecked.
        permissionToken.cancelPermissionRequest();
    }
}
