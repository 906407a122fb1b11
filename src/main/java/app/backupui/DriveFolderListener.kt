package app.backupui

import com.google.android.gms.tasks.OnSuccessListener
import com.zenvevia.restore.model.GoogleDriveFileHolder

/**
 * Gets the app's Drive folder once looked up (its id is already stored by the repository). When the
 * folder was asked for explicitly (create), the screen's content is loaded again from it.
 */
class DriveFolderListener(
    private val activity: BackupBaseActivity,
    private val create: Boolean
) : OnSuccessListener<GoogleDriveFileHolder> {
    override fun onSuccess(folder: GoogleDriveFileHolder) {
        if (create) activity.initViews()
    }
}
