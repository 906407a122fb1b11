/*
 * Handles the result of a permission request for the dialog's contacts toggle. The rationale
 * callback continues the request without explanation. The toggle is checked only if every
 * permission is granted. A denial or a null report opens the app's settings screen, but only when
 * the dialog's activity is non-null; otherwise nothing happens and the toggle stays as it was.
 */
package app.ui.dialog;

import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.core.BackupUtils;

public final class ThirdOptionPermissionListener implements MultiplePermissionsListener {
    public final BackupTargetDialog dialog;

    public ThirdOptionPermissionListener(BackupTargetDialog dialog) {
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

            dialog.getBinding().contactsToggle.setChecked(true);
        } else if (dialog.activity != null) {
            BackupUtils.openAppSettings(dialog.activity);
        }
    }
}
