/*
 * Handles the result of a calendar permission request started from the backup target dialog. When
 * the rationale callback fires, the request continues without showing any explanation. If every
 * permission is granted, the dialog's calendar option is checked. Otherwise, including a null
 * report, it opens the app's settings screen, but only if the dialog's activity is non-null.
 */
package app.ui.dialog;

import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.core.BackupUtils;

public final class CalendarPermissionListener implements MultiplePermissionsListener {
    public final BackupTargetDialog dialog;

    public CalendarPermissionListener(BackupTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report != null && report.areAllPermissionsGranted()) {
            dialog.getBinding().calendarOption.setChecked(true);
        } else if (dialog.activity != null) {
            BackupUtils.openAppSettings(dialog.activity);
        }
    }
}
