package app.backupui

import app.core.BackupUtils
import com.zenvevia.restore.ui.AutoBackup

/**
 * Runs once a screen's checks have passed: the given task (BackupAll's backup), or with none the
 * start of the auto backup set up on the AutoBackup screen.
 */
class AutoBackupCallback @JvmOverloads constructor(
    private val activity: BackupBaseActivity,
    private val task: (() -> Unit)? = null
) : () -> Unit {
    override fun invoke() {
        task?.invoke() ?: BackupUtils.startAutoBackup(activity as AutoBackup)
    }
}
