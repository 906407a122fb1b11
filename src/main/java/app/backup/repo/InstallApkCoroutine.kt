/*
 * Replaces the repo's pending queue with the given APKs, then pops the head and starts its
 * install. The remaining nodes are left for InstallPendingCoroutine.
 */
package app.backup.repo

import android.net.Uri
import com.zenvevia.restore.model.AppNode
import java.io.File

class InstallApkCoroutine(
    private val repo: AppsRepo,
    private val pendingApks: List<AppNode>
): Coroutine() {
    override suspend fun run() {
        // Clearing first drops anything still queued from an earlier batch.
        repo.pendingInstall.clear()
        repo.pendingInstall.addAll(pendingApks)

        // Starts with the first queued APK; the rest stay pending
        if (repo.pendingInstall.size > 0) {
            val node = repo.pendingInstall[0]
            repo.pendingInstall.removeAt(0)
            val uri = Uri.fromFile(File(node.apkPath))
            repo.installCoroutine(uri, node, repo.activity)
        }

    }
}
