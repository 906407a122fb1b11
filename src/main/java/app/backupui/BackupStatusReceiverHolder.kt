package app.backupui

import com.zenvevia.restore.model.BackupStatus
import com.zenvevia.restore.services2.BackupServiceBase

/**
 * The progress sheet's cancel/close action: the shown status is cleared, so the sheet does not come
 * back on the next resume (the activity replaces a sheet that is no longer added by itself).
 */
class BackupStatusReceiverHolder(private val activity: BackupBaseActivity) : () -> Unit {
    override fun invoke() {
        BackupServiceBase.status = BackupStatus("")
    }
}
