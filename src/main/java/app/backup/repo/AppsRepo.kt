package app.backup.repo

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInstaller
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppPreferences
import app.core.SingletonHolder
import app.drive.InstalledAppReader
import com.zenvevia.restore.model.AppNode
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
     * Zips the app's APKs and icon into the external cache (AppZipJob); the zip's path is posted
     * once it is written, for FileUploader to upload.
     */
    fun zipTheNode(node: AppNode): LiveData<String> {
        val zipPath = MutableLiveData<String>()
        launch(block = AppZipJob(node, this, zipPath, null) as suspend CoroutineScope.() -> Unit)
        return zipPath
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
