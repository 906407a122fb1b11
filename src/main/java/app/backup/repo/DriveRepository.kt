package app.backup.repo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core.AppPreferences
import app.core.SingletonHolder
import app.drive.DownloadWithProgress
import app.drive.DriveFileCreator
import app.drive.DriveServiceHelper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import com.zenvevia.restore.model.GoogleDriveFileHolder
import com.zenvevia.restore.model.ProgressUpdate
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's way to Google Drive: the signed-in account's Drive helper, the app's folder there (its
 * id kept under DRIVE_FOLDER_ID) and the saves and downloads that go through it. Every Drive call
 * runs on the helper's one-thread executor, so they run one at a time in the order given.
 */
class DriveRepository(val context: Context) {
    companion object : SingletonHolder<DriveRepository, Context>(::DriveRepository) {
        const val FOLDER_MIME_TYPE = "application/vnd.google-apps.folder"
    }

    /** Null until a signed-in account's Drive client is set; Drive calls are skipped until then. */
    @JvmField
    var driveServiceHelper: DriveServiceHelper? = null

    /** The app's folder name on Drive, used by saves given no folder id. */
    private var folderName: String? = null

    val preferences: AppPreferences = AppPreferences.Companion.getInstance(context)

    fun setDriveService(drive: Drive) {
        driveServiceHelper = DriveServiceHelper(drive)
    }

    fun setFolderName(name: String?) {
        folderName = name
    }

    /**
     * Finds the folder named name on Drive, or makes it under the root, and stores its id under
     * DRIVE_FOLDER_ID. Null without a Drive helper.
     */
    fun findFolderTask(name: String): Task<GoogleDriveFileHolder>? {
        val helper = driveServiceHelper ?: return null
        return Tasks.call(helper.executor) { findOrCreateFolder(helper, name) }
    }

    private fun findOrCreateFolder(helper: DriveServiceHelper, name: String): GoogleDriveFileHolder {
        val quoted = name.replace("\\", "\\\\").replace("'", "\\'")
        val found = helper.drive.files().list()
            .setQ("mimeType = '$FOLDER_MIME_TYPE' and name = '$quoted' and trashed = false")
            .setSpaces("drive")
            .setFields("files(id, name)")
            .execute().files
        val folder = if (!found.isNullOrEmpty()) found[0] else helper.drive.files()
            .create(DriveFile().setName(name).setMimeType(FOLDER_MIME_TYPE))
            .setFields("id, name")
            .execute()
        preferences.prefs.edit().putString("DRIVE_FOLDER_ID", folder.id).commit()
        val holder = GoogleDriveFileHolder()
        holder.id = folder.id
        holder.name = folder.name
        holder.mimeType = FOLDER_MIME_TYPE
        return holder
    }

    /**
     * Saves content as a plain-text file (DriveFileCreator: a name already on Drive is kept, not
     * written again). An empty folder id, as before the folder was ever looked up, means the app's
     * folder named by setFolderName, found or made first; with no name either, the root.
     */
    fun saveFile(fileName: String, content: String?, folderId: String?): Task<GoogleDriveFileHolder>? {
        val helper = driveServiceHelper ?: return null
        return Tasks.call(helper.executor) {
            val parent = if (folderId.isNullOrEmpty()) folderName?.let { findOrCreateFolder(helper, it).id } else folderId
            DriveFileCreator(helper, fileName, parent, content).call() as GoogleDriveFileHolder
        }
    }

    /**
     * Downloads a Drive file (an app's zip) into destination in chunks, posting its progress;
     * null without a Drive helper.
     */
    fun downloadApp(destination: File, fileId: String): MutableLiveData<ProgressUpdate>? {
        val helper = driveServiceHelper ?: return null
        val progress = MutableLiveData<ProgressUpdate>()
        @Suppress("UNCHECKED_CAST")
        helper.launch(block = DownloadWithProgress(destination, helper, fileId, progress, null) as suspend CoroutineScope.() -> Unit)
        return progress
    }
}
