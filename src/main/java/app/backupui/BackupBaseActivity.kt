/*
 * Gives Drive-backed screens a shared base: it signs the user in with Google, hands a Drive
 * service to the view model's driveManager, and exposes Drive folder lookup, search, download and
 * delete as tasks whose outcomes arrive later in LiveData. It also picks a local backup folder
 * through a file picker, asks for storage permission, and shows a non-cancelable progress dialog
 * fed by backup status broadcasts. onStart sets the Drive service before onResume fetches the
 * Drive folder. The status receiver is registered in onResume and unregistered in onPause. Banner
 * and interstitial ads are skipped for premium users.
 */
package app.backupui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.backup.callbacks.BackupStatusReceiver
import app.backup.callbacks.MultiFailureCallback
import backup.restore.contacts.sms.R
import kotlinx.coroutines.Dispatchers
import analytics.AnalyticsHolder
import c3.DeleteFileCallable
import com.zenvevia.restore.AdsAppBase
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.BackupStatus
import com.zenvevia.restore.model.FileInfo
import com.zenvevia.restore.override.FilePickerActivity
import com.zenvevia.restore.services2.BackupServiceBase
import com.zenvevia.restore.ui.MainMenu
import com.zenvevia.restore.ui.bottomsheet.ProgressUpdateDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import com.google.api.services.drive.DriveScopes
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.drive.DriveFileWriter
import app.drive.DriveServiceHelper
import java.io.File
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.viewmodel.DriveViewModel
import app.core.AppPreferences
import app.core.BackupUtils
import app.ads.InterstitialManager

/**
 * Base activity extended by all other activities that need Drive interaction.
 */
abstract class BackupBaseActivity : AppCompatActivity(), CoroutineScope {

    lateinit var preferenceManager: AppPreferences
    /**
     * Null until onCreate runs; every Drive method below does nothing when it is still null.
     */
    private var viewModel: DriveViewModel? = null
    private var progressDialog: ProgressUpdateDialog? = null
    private var statusReceiver: BackupStatusReceiver? = null
    /**
     * Holds the callback given to chooseBackupDirectory until the picker result arrives in
     * folderPickerLauncher.
     */
    @JvmField var filePathCallback: ((String) -> Unit)? = null
    @JvmField val tag = "MainActivity"
    private val progressDialogTag = "PROGRESS_UPDATE_DIALOG"

    @JvmField val accountLiveData = MutableLiveData<GoogleSignInAccount>()

    companion object {}

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            GoogleSignIn.getSignedInAccountFromIntent(result.data).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val account = task.result
                    accountLiveData.postValue(account)
                    // Posting from the callback is fine even though signedInLiveData is declared
                    // further down. The callback only runs after construction has finished.
                    signedInLiveData.postValue(true)
                } else {
                    Log.e("DriveManager", "Sign-in failed", task.exception)
                    signedInLiveData.postValue(false)
                }
            }
        }

    @JvmField val signedInLiveData = MutableLiveData<Boolean>()

    /**
     * Coroutines launched on this activity as a scope run on the IO dispatcher. The getter returns
     * it on every access.
     */
    final override val coroutineContext: CoroutineContext get() = Dispatchers.IO

    /**
     * A new client is built on each access. It requests the email and the DRIVE_FILE scope, which
     * limits Drive access to files the app creates or opens.
     */
    val signInClient: GoogleSignInClient
        get() {
            val defaultGso: GoogleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
            val builder: GoogleSignInOptions.Builder =
                GoogleSignInOptions.Builder(defaultGso).requestEmail()
            builder.requestScopes(Scope(DriveScopes.DRIVE_FILE))
            return GoogleSignIn.getClient(applicationContext, builder.build())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = AppPreferences.getInstance(this)
        viewModel = ViewModelProvider(this)[DriveViewModel::class.java]

        // Activities that show ads get no status receiver, so onResume registers nothing for them
        // and they never show the progress dialog.
        if (!shouldShowAds()) {
            statusReceiver = BackupStatusReceiver { status ->
                updateProgressDialog(status)
            }
        }
    }

    /**
     * Defaults to false, so the progress receiver is created unless a subclass overrides this.
     */
    open fun shouldShowAds(): Boolean {
        return false
    }

    /**
     * True whenever a previously signed-in Google account is still cached on the device.
     */
    fun hasSelection(): Boolean = GoogleSignIn.getLastSignedInAccount(applicationContext) != null

    fun startSignIn() {
        val existingAccount = GoogleSignIn.getLastSignedInAccount(applicationContext)
        // An already cached account is reused without launching the sign-in screen. On this path
        // only accountLiveData is posted; signedInLiveData is left as it is.
        if (existingAccount != null) {
            accountLiveData.postValue(existingAccount)
            return
        }
        val signInIntent = signInClient.signInIntent
        signInLauncher.launch(signInIntent)
        val b = Bundle()
        b.putString("SIGN_IN_DRIVE", "SIGN_IN_DRIVE")
        // The analytics event is only logged when the sign-in screen is actually launched.
        AnalyticsHolder.firebaseAnalytics?.logEvent("SIGN_IN_DRIVE", b)
    }

    fun chooseBackupDirectory(onSelected: (String) -> Unit) {
        val bundle = Bundle()
        bundle.putString("CHOOSE_BACKUP_DIRECTORY", "CHOOSE_BACKUP_DIRECTORY")
        AnalyticsHolder.firebaseAnalytics?.logEvent("CHOOSE_BACKUP_DIRECTORY", bundle)
        // Stored before launching so folderPickerLauncher can deliver the chosen path to it.
        filePathCallback = onSelected
        // With no stored NIGHT_MODE value the default is true, so the dark picker theme is used.
        val isDarkTheme = AppPreferences.getInstance(this).prefs.getBoolean("NIGHT_MODE", true)
        val theme =
            if (isDarkTheme) R.style.UnicornFilePicker_Dracula else R.style.UnicornFilePicker_Default
        d.a_2.a_3.a.apply {
            a = false
            b = null
            c = false
            d = null
            e = false
            b = Environment.getExternalStorageDirectory().absolutePath
            a = false
            c = false
            d = null
            e = true
            g = theme
            f = true
        }
        val intent = Intent(this, FilePickerActivity::class.java)
        folderPickerLauncher.launch(intent)
    }

    /**
     * Initialized at construction like signInLauncher, even though it is declared after
     * chooseBackupDirectory. Only the first path in the returned list is passed on.
     */
    private val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled picker or a missing "filePaths" extra never invokes the callback.
            data?.getStringArrayListExtra("filePaths")?.firstOrNull()?.let { path ->
                filePathCallback?.invoke(path)
            }
        }

    fun fetchDriveFolder(create: Boolean) {
        viewModel?.apply {
            // The name is resolved in English, so the same Drive folder name is searched for
            // whatever the device locale.
            val folderName = BackupUtils.getLocalizedString(
                this@BackupBaseActivity,
                Locale.ENGLISH,
                com.karumi.dexter.R.string.app_name
            )
            // A null task from findFolderTask means no listeners are attached and the call has no
            // effect.
            driveManager.findFolderTask(folderName)?.also { qTask ->
                qTask.addOnSuccessListener(DriveFolderListener(this@BackupBaseActivity, create))
                qTask.addOnFailureListener(MultiFailureCallback(this@BackupBaseActivity, 1))
            }
        }
    }

    /**
     * Returns at once with an unset LiveData. It is later set to true or false, or left unset when
     * the view model or the Drive helper is missing.
     */
    fun deleteDriveFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        viewModel?.apply {
            // The id must be non-null; a null id throws NullPointerException here.
            val id = fileInfo.id!!
            val helper = driveManager.driveServiceHelper
            val task = if (helper != null) {
                // The delete runs on the helper's executor. Listeners added without an executor
                // run on the main thread, which is why setting the value directly is allowed.
                Tasks.call(helper.executor, DeleteFileCallable(id, helper))
            } else {
                null
            }
            task?.also { qTask ->
                qTask.addOnSuccessListener { result.value = true }
                qTask.addOnFailureListener { e ->
                    result.value = false
                }
            }
        }

        return result
    }

    /**
     * Works like deleteDriveFile, but runs DriveFileWriter for the target file on the helper's
     * executor.
     */
    fun downloadDriveFile(model: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        viewModel?.apply {
            // The local target is the saved backup folder plus the Drive file name after
            // sanitizeFileName.
            val file = File(
                this@BackupBaseActivity.preferenceManager.getBackupFolder(),
                BackupUtils.sanitizeFileName(model.fileName)
            )
            val id = model.id
            val helper = driveManager.driveServiceHelper
            val task = if (helper != null) {
                Tasks.call(helper.executor, DriveFileWriter(file, helper, id))
            } else {
                null
            }
            task?.also { qTask ->
                qTask.addOnSuccessListener { result.value = true }
                qTask.addOnFailureListener { e ->
                    result.value = false
                }
            }
        }
        return result

    }

    /**
     * Searches the Drive folder whose id is stored in preferences. AppNodesListener receives the
     * LiveData to fill on success.
     */
    fun loadAppNodes(): MutableLiveData<List<AppNode>> {
        val appNodeLiveData = MutableLiveData<List<AppNode>>()

        viewModel?.apply {
            searchDriveFiles(this@BackupBaseActivity.preferenceManager.getDriveFolderId())?.also { qTask ->
                qTask.addOnSuccessListener(AppNodesListener(this@BackupBaseActivity, appNodeLiveData))
                // A failure sets null, so observers can tell a failed search from an empty list.
                qTask.addOnFailureListener { e ->
                    appNodeLiveData.value = null
                }
            }
        }

        return appNodeLiveData
    }

    /**
     * Same search as loadAppNodes. The results go to FileInfosListener together with folderName.
     */
    fun loadFileInfos(folderName: String): MutableLiveData<List<FileInfo>> {
        val fileInfoLiveData = MutableLiveData<List<FileInfo>>()

        viewModel?.apply {
            searchDriveFiles(this@BackupBaseActivity.preferenceManager.getDriveFolderId())?.also { qTask ->
                qTask.addOnSuccessListener(
                    FileInfosListener(this@BackupBaseActivity, fileInfoLiveData, folderName)
                )
                qTask.addOnFailureListener { e ->
                    fileInfoLiveData.value = null
                }
            }
        }

        return fileInfoLiveData
    }

    /**
     * Asks only for WRITE_EXTERNAL_STORAGE through Dexter.
     */
    fun requestStoragePermission(onChecked: () -> Unit)
    {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The report is not inspected, so the folder setup and onChecked run whether
                    // the permission was granted or denied.
                    ensureBackupDirectory()
                    onChecked()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request lets the system permission dialog appear without any
                    // custom rationale screen.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Makes sure a backup folder exists and is saved. An empty saved path is replaced by
     * BackupUtils.defaultBackupFolder() before creating it.
     */
    protected fun ensureBackupDirectory() {
        var backupDir = preferenceManager.getBackupFolder()
        if (backupDir.isEmpty()) {
            backupDir = BackupUtils.defaultBackupFolder()
        }
        val directory = File(backupDir)
        if (!directory.exists()) {
            // The result of mkdirs is not checked; the path is saved either way.
            directory.mkdirs()
        }
        preferenceManager.setBackupFolder(backupDir)
        // commit writes synchronously, so the flag is stored before this method returns.
        preferenceManager.prefs.edit().putBoolean("PERMISSIONS_GRANTED", true).commit()
    }

    protected fun updateProgressDialog(status: BackupStatus) {
        // A missing or unattached reference, as after activity recreation, is replaced by any
        // dialog the fragment manager still holds under the tag. This avoids showing a second
        // copy.
        if (progressDialog?.isAdded != true) {
            progressDialog = supportFragmentManager.findFragmentByTag(progressDialogTag)
                    as ProgressUpdateDialog?
        }
        val statusString = status.currentStatus
        // A null or empty status string dismisses any dialog that is present. It never creates a
        // new dialog.
        val isDismissal = statusString.isNullOrEmpty()
        if (isDismissal) {
            progressDialog?.dismissAllowingStateLoss()
            progressDialog = null
            return
        }
        if (progressDialog == null) {
            // Created only for a non-empty status. It is marked non-cancelable so the user cannot
            // dismiss it while the backup is still reporting progress.
            progressDialog = ProgressUpdateDialog(BackupStatusReceiverHolder(this))
            progressDialog?.isCancelable = false
            progressDialog?.show(supportFragmentManager, progressDialogTag)
        }

        val dialog = progressDialog
        if (!isDismissal && dialog != null) {
            dialog.backupStatus = status
            // Any exception from updateUi is swallowed, so a failed status update never propagates
            // out of this method.
            try {
                dialog.updateUi()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Subclasses set up their own views here.
     */
    abstract fun initViews()

    /**
     * Returning null means the subclass has no banner slot, and onResume skips the banner
     * entirely.
     */
    abstract fun getBannerContainer(): FrameLayout?

    fun loadInterstitialAd() {
        // Skips loading for premium users and when an ad is already cached, so at most one
        // interstitial is held in InterstitialManager.
        if (preferenceManager.isPremiumUser() || InterstitialManager.interstitialAd != null) return
        val adRequest: AdRequest = AdRequest.Builder().build()
        // The ad unit id comes from the interstitial string resource.
        InterstitialAd.load(applicationContext, getString(R.string.interstitial), adRequest, object : InterstitialAdLoadCallback()
        {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("onAdFailedToLoad", loadAdError.message)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The ad is cached in the shared InterstitialManager, so showInterstitialAd in any
                // activity can show it later.
                InterstitialManager.interstitialAd = interstitialAd
                // InterstitialCallback is bound to the activity that started the load.
                interstitialAd.fullScreenContentCallback = InterstitialCallback(this@BackupBaseActivity)
            }

        })
    }

    /**
     * Unlike the banner and interstitial paths, this method does no premium check.
     */
    fun showAppOpenAd(onFinished: () -> Unit)
    {
        // If the application is not an AdsAppBase, or showing throws, onFinished runs at once so
        // the caller is never left waiting.
        try {
            (application as AdsAppBase).appOpenAdManager.showAdIfAvailable(this, AdDismissCallback(onFinished))
        } catch (e: Exception) {
            onFinished()
        }
    }

    /**
     * Adapts a plain lambda to AdsAppBase.AdCompleteListener; onComplete just runs the lambda.
     */
    class AdDismissCallback(private val callback: () -> Unit) :
        AdsAppBase.AdCompleteListener {
        override fun onComplete() {
            callback()
        }
    }

    fun showInterstitialAd() {
        if (preferenceManager.isPremiumUser()) return
        // The counter is only rolled back when no ad was ready to show
        if (InterstitialManager.counter++ % 1 == 0) {
            // Showing reads the shared cache and does not clear it here.
            val interstitialAd = InterstitialManager.interstitialAd
            if (interstitialAd != null) {
                interstitialAd.show(this)
            }
            else InterstitialManager.counter--
        }
    }

    override fun onResume() {
        super.onResume()
        if (!shouldShowAds()) {
            // Broadcasts sent while the activity was paused are missed, since the receiver is
            // unregistered in onPause. So the service's current status is shown directly before
            // registering again.
            if (!BackupServiceBase.status.currentStatus.isNullOrEmpty()) {
                updateProgressDialog(BackupServiceBase.status)
            }
            // From API 33 the receiver is registered as not exported, so other apps cannot send
            // status broadcasts to it.
            if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(
                statusReceiver,
                BackupStatusReceiver.FILTER, android.content.Context.RECEIVER_NOT_EXPORTED
            ) else registerReceiver(statusReceiver, BackupStatusReceiver.FILTER)
        }
        // Runs on every resume. onStart has already set the Drive service when an account exists.
        fetchDriveFolder(false)

        if (getBannerContainer() != null) {
            if (preferenceManager.isPremiumUser()) {
                // Premium users get the container hidden and no ad request.
                getBannerContainer()?.visibility = View.GONE
            } else {
                try {
                    // Only a container with more than one child skips adding. With zero or one
                    // child, another AdView is added. Any exception here is ignored and the banner
                    // is added.
                    if ((getBannerContainer())!!.childCount > 1) {
                        return
                    }
                } catch (e: Exception) {
                }

                val adView = AdView(this)
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                // The width is converted from pixels to dp, which the adaptive size expects. For
                // example, 1080 px at density 2.75 gives 392 dp.
                val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
                val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
                adView.setAdSize(adSize)
                adView.setAdUnitId(getString(R.string.banner))
                val adRequest: AdRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                (getBannerContainer())?.addView(adView)
                // BannerAdListener is given the AdView itself, after the load has already been
                // requested.
                adView.setAdListener(BannerAdListener(adView))
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        try {
            // Exceptions are swallowed, which covers the case where onResume registered nothing
            // because shouldShowAds returned true.
            unregisterReceiver(statusReceiver)
        } catch (e: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // MainMenu is excluded, so its home button falls through to the default handling instead
        // of finishing.
        if (item.itemId == android.R.id.home && this !is MainMenu) {
            this.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun onStart() {
        super.onStart()
        val account = GoogleSignIn.getLastSignedInAccount(applicationContext)
        // With no cached account, only false is posted and the Drive service is not set, so later
        // Drive calls find no helper.
        if (account == null) {
            signedInLiveData.postValue(false)
            return
        }
        accountLiveData.postValue(account)
        signedInLiveData.postValue(true)
        // Runs on every start, so the driveManager gets a freshly created Drive service for the
        // current account before onResume uses it.
        viewModel?.let { vm ->
            val driveService = DriveServiceHelper.FACTORY.createService(
                applicationContext,
                account,
                getString(com.karumi.dexter.R.string.app_name)
            )
            vm.driveManager.setDriveService(driveService)
        }
    }
}
