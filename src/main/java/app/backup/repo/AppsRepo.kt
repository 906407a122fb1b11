package app.backup.repo

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInstaller
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.AppPreferences
import app.core.SingletonHolder
import app.drive.FileUploadTask
import app.drive.InstalledAppReader
import com.zenvevia.restore.model.ApkFile
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.ProgressType
import com.zenvevia.restore.model.ProgressUpdate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The apps' repository: installed apps, the local `.apks` backups, installing them one after
 * another through a PackageInstaller session, and zipping an app for the Drive upload. Its jobs run
 * on Dispatchers.IO.
 */
@Suppress("UNCHECKED_CAST")
class AppsRepo(context: Context) : CoroutineScope {
    @JvmField
    val context: Context = context.applicationContext ?: context

    @JvmField
    val contentResolver: ContentResolver = this.context.contentResolver

    @JvmField
    val packageInstaller: PackageInstaller = this.context.packageManager.packageInstaller

    /** Request code of the install result's PendingIntent (InstallReceiver). */
    @JvmField
    var requestCode = 2024

    /** The screen that asked for the installs; set before each batch (BackupViewModel). */
    lateinit var activity: Activity

    /** APKs still to install after the one in progress; InstallReceiver starts the next. */
    @JvmField
    val pendingInstall = ArrayList<AppNode>()

    @JvmField
    val storage: AppPreferences = AppPreferences.Companion.getInstance(this.context)

    @JvmField
    val appReader: InstalledAppReader = InstalledAppReader.FACTORY.getInstance(this.context)

    @JvmField
    val appsHelper: InstalledAppReader = appReader

    @JvmField
    val installedApps: InstalledAppReader = appReader

    /** The local `.apks` backups (ApkFilesLoadJob). */
    @JvmField
    val result = MutableLiveData<List<AppNode>>()

    /** The installed apps (AppsListUpdateJob). */
    @JvmField
    val appsLiveData = MutableLiveData<List<AppNode>>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /** Installs one `.apks` backup: its APKs go into one session, InstallReceiver gets the result. */
    fun installCoroutine(uri: Uri, node: AppNode, activity: Activity) {
        launch(block = InstallCoroutine(this, uri, node, activity))
    }

    /**
     * Zips the app (AppZipJob), then uploads the zip into the Drive folder (FileUploadTask),
     * reporting Started, the percentage and Finished (also after a failure, or with no Drive
     * account, so the uploader goes on with the next app). Called on the main thread.
     */
    fun uploadApp(node: AppNode): LiveData<UploadForegroundState> {
        val state = MutableLiveData<UploadForegroundState>(UploadForegroundState.Started)
        val helper = DriveRepository.getInstance(context).driveServiceHelper
        if (helper == null) {
            state.value = UploadForegroundState.Finished
            return state
        }
        val zipPath = MutableLiveData<String>()
        val progress = MutableLiveData<ProgressUpdate>()
        zipPath.observeForever(object : Observer<String> {
            override fun onChanged(value: String) {
                zipPath.removeObserver(this)
                helper.launch(block = FileUploadTask(storage.driveFolderId, AppNode.MIME_TYPE, ApkFile(node, value), helper, progress, null) as suspend CoroutineScope.() -> Unit)
            }
        })
        progress.observeForever(object : Observer<ProgressUpdate> {
            override fun onChanged(value: ProgressUpdate) {
                if (value.progressType == ProgressType.SUCCESS || value.progressType == ProgressType.ERROR) {
                    progress.removeObserver(this)
                    state.value = UploadForegroundState.Finished
                } else if (value.total > 0) {
                    state.value = UploadForegroundState.Progress((value.currentProgress / value.total * 100).toInt())
                }
            }
        })
        launch(block = AppZipJob(node, this, zipPath, null) as suspend CoroutineScope.() -> Unit)
        return state
    }

    sealed class UploadForegroundState {
        object Started : UploadForegroundState()
        class Progress(@JvmField val progress: Int) : UploadForegroundState()
        object Finished : UploadForegroundState()
    }

    class Factory : SingletonHolder<AppsRepo, Context>(::AppsRepo) {
        fun create(context: Context): AppsRepo = getInstance(context)
    }

    companion object {
        @JvmField
        val FACTORY = Factory()

        @JvmStatic
        fun getInstance(context: Context): AppsRepo = FACTORY.getInstance(context)
    }
}
