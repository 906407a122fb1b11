/*
 * Installs an app from an archive read through apkUri. It creates a full-install session and
 * registers a progress callback on the main thread. It then streams every .apk entry into the
 * session and commits it with a broadcast to InstallReceiver.
 */
package app.backup.repo

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import apps.callbacks.InstallSessionCallback
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.ui.apps.InstallReceiver
import androidx.documentfile.provider.DocumentFile
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallCoroutine(
    private val repo: AppsRepo,
    private val apkUri: Uri,
    private val node: AppNode,
    private val activity: Activity
): Coroutine() {

    override suspend fun run() {
        // A URI that cannot be opened ends the run before any session is created.
        val inputStream = repo.contentResolver.openInputStream(apkUri) ?: return

        inputStream.use { input ->
            val applicationContext = repo.context.applicationContext
            DocumentFile.fromSingleUri(applicationContext, apkUri)?.length()
            val packageInstaller = repo.context.packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            // Every later openSession call reopens this same session id.
            val sessionId = repo.packageInstaller.createSession(params)

            // The session callback is registered on the main thread
            withContext(Dispatchers.Main) {
                packageInstaller.registerSessionCallback(InstallSessionCallback(activity, packageInstaller, node))
            }

            // Every .apk entry of the archive is written into the install session
            ZipInputStream(input).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    if (entry.name.endsWith(".apk")) {
                        val entryName = entry.name
                        // ZipEntry.size is -1 when the archive does not record it, and openWrite
                        // accepts -1 as an unknown length.
                        val size = entry.size
                        // Each .apk entry is written under its own name, so several entries end up
                        // as a split set in one session.
                        val session = packageInstaller.openSession(sessionId)
                        val out = session.openWrite(entryName, 0L, size)
                        val buffer = ByteArray(65536)
                        while (true) {
                            // read returns -1 at the end of the current entry, not the whole
                            // archive, so only this entry's bytes are copied.
                            val read = zip.read(buffer)
                            if (read == -1) {
                                break
                            }
                            out.write(buffer, 0, read)
                        }
                        // fsync makes the written bytes durable before the stream is closed.
                        session.fsync(out)
                        out.close()
                        session.close()
                    }
                    // An unreadable entry ends the scan
                    entry = try {
                        zip.nextEntry
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            // The session is opened again only to commit it. Committing hands the staged APKs to
            // the system installer.
            val session = packageInstaller.openSession(sessionId)
            val intent = Intent(repo.context.applicationContext, InstallReceiver::class.java)
            intent.putExtra("APP_NAME", node.name)
            session.commit(
                PendingIntent.getBroadcast(
                    repo.context.applicationContext,
                    repo.requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                ).intentSender
            )
            session.close()
        }
    }
}
