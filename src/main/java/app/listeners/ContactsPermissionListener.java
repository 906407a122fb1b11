/*
 * Handles the result of a contacts permission request for the backup-all screen. Full approval
 * ticks the contacts checkbox and adds CONTACTS to the selected types; anything else opens the
 * permission settings dialog.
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

public class ContactsPermissionListener implements MultiplePermissionsListener {

    public final BackupAll activity;

    public ContactsPermissionListener(BackupAll activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report counts as a denial. So does approval of only some of the permissions.
        boolean allow = multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted();
        if (allow) {
            // The checkbox and the selected type are set together, keeping the UI and the
            // selection in step.
            activity.getBinding().contactsCheck.setChecked(true);
            activity.addSelectedType(BackupType.CONTACTS);

        } else {
            BackupUtils.showPermissionSettingsDialog(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Being asked to show a rationale is handled like a denial: the request is cancelled and
        // onPermissionsChecked shows the settings dialog.
        permissionToken.cancelPermissionRequest();
    }
}
