package app.backupui

import com.zenvevia.restore.model.BackupStatus
import com.zenvevia.restore.services2.BackupServiceBase

/**
 * The progress sheet's cancel/close action: the shown status is cleared, so the sheet does not come
 * back on the next resume, and the activity lets go of the sheet.
 */
class BackupStatusReceiverHolder(private val activity: BackupBaseActivity) : () -> Unit {
    override fun invoke() {
        BackupServiceBase.status = BackupStatus("")
        activity.progressDialog = null
    }
}
