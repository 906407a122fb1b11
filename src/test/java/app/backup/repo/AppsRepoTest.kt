/*
 * Installs two small APKs into Robolectric's package manager and drives AppsRepo's coroutine jobs
 * against them. The jobs list the installed apps, back chosen ones up as .apks files, read their
 * icons and delete the backups. They also upload one app to a local DriveServer and install
 * backups one after another. Each job is launched on the repo's own scope and joined, and then the
 * main looper is idled so that LiveData values arrive before the assertions. The repo comes from
 * getInstance, so setUp points its storage at a fresh temporary folder for each test.
 */
package app.backup.repo

import android.app.Activity
import android.app.Application
import android.content.pm.PackageInstaller
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.drive.DriveFileLister
import app.drive.DriveServiceHelper
import app.viewmodel.BackupViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.LocalSignInActivity
import com.zenvevia.restore.model.GoogleDriveFileHolder
import drivestub.DriveServer
import backup.restore.contacts.sms.R
import com.zenvevia.restore.ui.apps.InstallReceiver
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.ProgressType
import com.zenvevia.restore.model.ProgressUpdate
import device.PhoneData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The apps' jobs on apps installed in Robolectric's package manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsRepoTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var repo: AppsRepo

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        repo = AppsRepo.getInstance(context)
        // Backups go into a new temporary folder in each test, so the folder listings asserted
        // below start empty.
        repo.storage.setBackupFolder(folder.newFolder("backups").path)
        // Sizes 3 and 10 give the two APKs different byte counts; installedLaunchableAppsAreListed
        // reads 10 back as the apkSize of Maps.
        install("com.example.notes", "Notes", "2.1", 3)
        install("com.example.maps", "Maps", "1.0", 10)
    }

    private fun install(pkg: String, label: String, version: String, size: Int) {
        val apk = File(folder.newFolder(pkg), "base.apk")
        // The body is the bytes 0, 1, 2 and so on, up to the given length, so the file's size
        // equals size.
        apk.writeBytes(ByteArray(size) { it.toByte() })
        PhoneData.installApp(RuntimeEnvironment.getApplication(), pkg, label, version, apk)
    }

    /** Runs a job on the repo's scope as the screens do, then delivers what it posted. */
    @Suppress("UNCHECKED_CAST")
    private fun run(job: Any) {
        // job is cast to a suspend block so that one helper can run every job type; join waits for
        // the coroutine to end, and runBlocking holds the test thread until then.
        runBlocking { repo.launch(block = job as suspend CoroutineScope.() -> Unit).join() }
        // Without this idle, values the job posted would not yet be visible through .value.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Backs the two example apps up as the service does: the chosen packages, then the zips. */
    private fun backUpExamples(): List<AppNode> {
        val chosen = MutableLiveData<List<AppNode>>()
        // com.example.absent is not installed, so the filter has to drop it; only the two
        // installed packages are expected back.
        run(FilteredAppsLoadJob(repo, listOf("com.example.notes", "com.example.maps", "com.example.absent"), chosen, null))
        assertEquals(setOf("com.example.notes", "com.example.maps"), chosen.value!!.map { it.packageName }.toSet())
        val progress = MutableLiveData<ProgressUpdate>()
        // The sync job writes the backups of the chosen nodes and reports through progress, whose
        // last value must be SUCCESS.
        run(AppsSyncCoroutine(chosen.value!!, progress, repo, null))
        assertEquals(ProgressType.SUCCESS, progress.value!!.progressType)
        // Reads the backup folder back; the nodes it leaves in repo.result are what this helper
        // returns.
        run(ApkFilesLoadJob(repo, null))
        return repo.result.value!!
    }

    @Test
    fun installedLaunchableAppsAreListed() {
        val done = MutableLiveData<Boolean>()
        run(AppsListUpdateJob(repo, done, null))
        assertEquals(true, done.value)
        val apps = repo.appsLiveData.value!!.associateBy { it.packageName }
        assertEquals("Notes", apps.getValue("com.example.notes").name)
        assertEquals("2.1", apps.getValue("com.example.notes").versionName)
        // apkSize is the APK's length in bytes: 10 for Maps, as installed in setUp.
        assertEquals(10L, apps.getValue("com.example.maps").apkSize)
    }

    @Test
    fun backupWritesOneApksPerAppThatTheLocalTabListsAndDeletes() {
        val backups = backUpExamples()
        // Backup names join the label, package and version with semicolons and end in .apks; for
        // example, Notes, com.example.notes and 2.1 give Notes;com.example.notes;2.1.apks.
        assertEquals(
            setOf("Notes;com.example.notes;2.1.apks", "Maps;com.example.maps;1.0.apks"),
            File(repo.storage.backupFolder).list()!!.toSet()
        )
        val notes = backups.single { it.packageName == "com.example.notes" }
        assertEquals("Notes", notes.name)
        assertEquals("2.1", notes.versionName)
        assertTrue(notes.installed)

        val iconsRead = MutableLiveData<Boolean>()
        // The icons are filled in on the nodes themselves; notes is one of backups, so its icon is
        // non-null after this job.
        run(AppsFillIconsJob(backups, iconsRead, null))
        assertEquals(true, iconsRead.value)
        assertNotNull(notes.icon)

        val deleted = MutableLiveData<Boolean>()
        run(AppNodeLoaderJob(notes, deleted, null))
        assertEquals(true, deleted.value)
        // The list still holds notes, whose file is already gone, yet the job reports true and the
        // folder ends empty.
        run(AppNodesLoaderJob(backups, deleted, null))
        assertEquals(true, deleted.value)
        assertEquals(0, File(repo.storage.backupFolder).list()!!.size)
    }

    @Test
    fun appUploadsToTheDriveFolder() {
        val server = DriveServer()
        // The local server's URL goes into drive.rootUrl before any Drive service is created, and
        // the finally block clears it so later tests do not inherit it.
        System.setProperty("drive.rootUrl", server.start())
        try {
            val context = RuntimeEnvironment.getApplication()
            // Must run before createService below, which is given the last signed-in account.
            Robolectric.setupActivity(LocalSignInActivity::class.java)
            val drive = DriveRepository.getInstance(context)
            drive.setDriveService(DriveServiceHelper.FACTORY.createService(context, GoogleSignIn.getLastSignedInAccount(context), "Backup"))
            val found = drive.findFolderTask("Backup")!!
            // The folder task completes off the test thread; awaitUntil polls it while idling the
            // main looper.
            awaitUntil { found.isComplete }

            val notes = repo.appReader.installedApps.single { it.packageName == "com.example.notes" }
            val states = ArrayList<AppsRepo.UploadForegroundState>()
            // observeForever is used because no lifecycle owner exists here; every state is
            // recorded so that both the first and the last can be checked.
            repo.uploadApp(notes).observeForever { states.add(it) }
            awaitUntil { states.lastOrNull() == AppsRepo.UploadForegroundState.Finished }
            assertEquals(AppsRepo.UploadForegroundState.Started, states.first())
            @Suppress("UNCHECKED_CAST")
            val files = DriveFileLister(found.result.id, drive.driveServiceHelper!!).call() as List<GoogleDriveFileHolder>
            assertEquals(listOf("Notes;com.example.notes;2.1.apks"), files.map { it.name })
        } finally {
            System.clearProperty("drive.rootUrl")
            server.stop()
        }
    }

    @Test
    fun selectedBackupsInstallOneAfterAnother() {
        val backups = backUpExamples()
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.setupActivity(Activity::class.java)
        // Given both backups, backupApps is expected to start the first install and keep the
        // second one pending.
        BackupViewModel(context).backupApps(backups, activity)
        val installer = repo.packageInstaller

        awaitCommit(installer, 0)
        assertEquals(listOf(backups[1]), repo.pendingInstall)
        // the system reports the first install; InstallReceiver thanks and starts the next one
        context.sendBroadcast(
            Intent(context, InstallReceiver::class.java)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
                .putExtra("APP_NAME", backups[0].name)
        )
        // Idling lets the broadcast reach InstallReceiver before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The expected toast is the app's name, a space, and then the installation_success string.
        assertEquals(backups[0].name + " " + context.getString(R.string.installation_success), ShadowToast.getTextOfLatestToast())
        // A second session appears only after the first success is reported, and the pending list
        // is then empty.
        awaitCommit(installer, 1)
        assertTrue(repo.pendingInstall.isEmpty())
    }

    private fun awaitUntil(done: () -> Boolean) {
        // Returns after 10 seconds without failing, so the caller's next assertion is what reports
        // a timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Waits until the index-th install session is committed (the installer then can finish it). */
    private fun awaitCommit(installer: PackageInstaller, index: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling first lets work queued on the main looper create the session before it is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle()
            try {
                // allSessions[index] throws while fewer than index+1 sessions exist; that error,
                // and any other RuntimeException from the shadow, is retried until the deadline.
                shadowOf(installer).setSessionSucceeds(installer.allSessions[index].sessionId)
                shadowOf(Looper.getMainLooper()).idle()
                return
            } catch (e: RuntimeException) {
                // After 10 seconds the last error is rethrown, so the test fails with its real
                // cause.
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(10)
            }
        }
    }
}
