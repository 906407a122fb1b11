/*
 * Turns a Drive file listing into the app-backup list shown on screen. Only names ending in .apks
 * are kept. Each one becomes an AppNode with its id, size and modified time, and the
 * PackageManager is asked whether that node's package is installed.
 */
package app.backupui

import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnSuccessListener
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.GoogleDriveFileHolder

/**
 * Posts the app zips on Drive ("name;package;version.apks") as AppNodes, each marked installed when
 * its package is on the phone.
 */
class AppNodesListener(
    private val activity: BackupBaseActivity,
    private val liveData: MutableLiveData<List<AppNode>>
) : OnSuccessListener<List<GoogleDriveFileHolder>> {
    override fun onSuccess(files: List<GoogleDriveFileHolder>) {
        // liveData.value is set directly, so this must run on the main thread. A missing modified
        // time becomes 0.
        liveData.value = files.filter { it.name.endsWith(".apks") }.map { file ->
            AppNode(file.name, file.id, file.size, file.modifiedTime?.value ?: 0L, "").also { node ->
                node.installed = try {
                    // The returned info is unused; the call matters only for whether it throws.
                    activity.packageManager.getPackageInfo(node.packageName, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    // Only NameNotFoundException maps to false; any other exception escapes
                    // onSuccess.
                    false
                }
            }
        }
    }
}
