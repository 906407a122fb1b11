/*
 * Pops the head of repo.pendingInstall and installs it from its file path. An empty queue makes
 * this a no-op.
 */
package app.backup.repo

import android.net.Uri
import java.io.File

class InstallPendingCoroutine(
   private val repo: AppsRepo
) : Coroutine() {
    override suspend fun run() {
        if (repo.pendingInstall.size > 0) {
            val node = repo.pendingInstall[0]
            repo.pendingInstall.removeAt(0)
            val uri = Uri.fromFile(File(node.apkPath))
            repo.installCoroutine(uri, node, repo.activity)
        }

    }
}
