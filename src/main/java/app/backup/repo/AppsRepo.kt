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
import kotlinx.coroutines.withContext

/**
 * The apps' repository: installed apps, the local `.apks` backups, installing them one after
 * another through a PackageInstaller session, and zipping an app for the Drive upload. Its jobs run
 * on Dispatchers.IO.
 */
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
     * Zips the app (AppZipJob) and uploads the zip into the Drive folder, reporting Started, the
     * percentage and Finished (also after a failure, so the uploader goes on with the next app).
     */
    fun uploadApp(node: AppNode): LiveData<UploadForegroundState> {
        val state = MutableLiveData<UploadForegroundState>(UploadForegroundState.Started)
        launch {
            val zipPath = MutableLiveData<String>()
            AppZipJob(node, this@AppsRepo, zipPath, null).invoke(this, null)
            val helper = DriveRepository.getInstance(context).driveServiceHelper
            val path = zipPath.value
            if (helper == null || path == null) {
                state.postValue(UploadForegroundState.Finished)
                return@launch
            }
            val progress = MutableLiveData<ProgressUpdate>()
            val observer = object : Observer<ProgressUpdate> {
                override fun onChanged(value: ProgressUpdate) {
                    if (value.progressType == ProgressType.SUCCESS || value.progressType == ProgressType.ERROR) {
                        progress.removeObserver(this)
                        state.value = UploadForegroundState.Finished
                    } else if (value.total > 0) {
                        state.value = UploadForegroundState.Progress((value.currentProgress / value.total * 100).toInt())
                    }
                }
            }
            withContext(Dispatchers.Main) { progress.observeForever(observer) }
            FileUploadTask(storage.driveFolderId, AppNode.MIME_TYPE, ApkFile(node, path), helper, progress, null)
                .invoke(this, null)
        }
        return state
    }

    sealed class UploadForegroundState {
        object Started : UploadForegroundState()
        class Progress(@JvmField val progress: Int) : UploadForegroundState()
        object Finished : UploadForegroundState()
    }

    sealed class DownloadForegroundState {
        object Started : DownloadForegroundState()
        class Progress(@JvmField val progress: Int) : DownloadForegroundState()
        object Finished : DownloadForegroundState()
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
