/*
 * Runs the restore screen: a row of main tabs built from BackupMenuConfig.mainMenuItems, with a
 * two-page view pager under it that holds the local and Drive fragments for the chosen kind of
 * data. The activity implements five view-model interfaces, so those fragments call back into it.
 * Most calls either start a background service with a BackupNode or APP_NODES extra, or show a
 * dialog, make a fresh MutableLiveData<Boolean>, attach a listener built with the activity itself,
 * and return that LiveData for the caller to observe. The four view models are null until onCreate
 * assigns them. pendingActionType carries state from setPendingAction to onActivityResult.
 */
package com.zenvevia.restore.ui

import android.annotation.SuppressLint
import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import backup.restore.contacts.sms.R
import backup.restore.contacts.sms.databinding.ActivityRestoreBinding
import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.BackupActionType
import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.model.BackupType
import com.zenvevia.restore.model.FileInfo
import com.zenvevia.restore.model.PendingActionType
import com.zenvevia.restore.model.SmsBackupHolder
import com.zenvevia.restore.services.FileDownloader
import com.zenvevia.restore.services.FileUploader
import com.zenvevia.restore.services2.BackupServiceBase
import com.zenvevia.restore.ui.apps.ArchivedAppFragment
import com.zenvevia.restore.ui.apps.DriveAppsFragment
import com.zenvevia.restore.ui.base.BaseFragment
import com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment
import com.zenvevia.restore.ui.calendar.DriveCalEventFragment
import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment
import com.zenvevia.restore.ui.calllogs.DriveCallLogsFragment
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment
import com.zenvevia.restore.ui.contacts.DriveContactsFragment
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment
import com.zenvevia.restore.ui.sms.DriveSmsFragment
import app.adapter.FragmentTabAdapter
import app.backup.callbacks.BackupObserver
import app.backup.callbacks.ContactsProgressCallback
import app.backup.callbacks.MultiTaskCallback
import app.backup.callbacks.ProgressResultCallback
import app.backupui.BackupBaseActivity
import app.calendar.callbacks.ArchivedCalEventViewModel
import app.calllogs.callbacks.CallLogsViewModel
import app.contacts.BackupViewModel
import app.core.BackupMenuConfig
import app.core.BackupUtils
import app.listeners.CallbackHandler
import app.listeners.DeleteBackupObserver
import app.listeners.DispatchingCallback
import app.listeners.DownloadCompleteObserver
import app.listeners.DownloadFileObserver
import app.listeners.ProgressObserver
import app.listeners.MultiPurposeCallback
import app.listeners.PendingActionRunner
import app.listeners.RestoreActivityAction2
import app.listeners.RestoreDeleteProgressAction
import app.listeners.RestoreProgressObserver
import app.listeners.RestoreTabListener
import app.listeners.ObserverDispatcher
import dispatch.CallbackDispatcher
import app.ui.sms.SmsViewModel
import app.viewmodel.FileCopyViewModel
import app.viewmodel.FileDeleteViewModel
import app.viewmodel.FileTaskViewModel
import app.viewmodel.ZipViewModel
import apps.callbacks.AppsViewModel
import java.util.ArrayList
import app.dialogs.ProgressDialogHolder
import com.zenvevia.restore.model.ProgressUpdate
import kotlin.jvm.internal.Ref

class RestoreActivity : BackupBaseActivity(), BackupViewModel, AppsViewModel, CallLogsViewModel,
    SmsViewModel, ArchivedCalEventViewModel {

    /**
     * Assigned in onCreate before anything reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRestoreBinding
    /**
     * Replaced with a new adapter on every setupViewPagerTabs call.
     */
    var fragmentAdapter: FragmentTabAdapter? = null
    /**
     * This and the other three view models are created in onCreate; until then every ?. call on
     * them is skipped.
     */
    @JvmField
    var callLogViewModel: FileCopyViewModel? = null
    var smsViewModel: ZipViewModel? = null
    var contactsViewModel: FileTaskViewModel? = null
    var calendarViewModel: FileDeleteViewModel? = null
    /**
     * Each method that shows a dialog overwrites this reference with the newest one.
     */
    @JvmField
    var progressDialog: AlertDialog? = null
    /**
     * Written by setPendingAction and cleared by onActivityResult once its confirmation dialog is
     * offered.
     */
    @JvmField
    var pendingActionType: PendingActionType? = null
    @JvmField
    var pendingFileInfo: FileInfo? = null

    /**
     * The outer index is the tabIndex given to setupViewPagerTabs, so 1 yields ArchivedSmsFragment
     * and DriveSmsFragment; inner index 0 becomes the Local page and 1 the Drive page. All ten
     * fragments are created once with the activity and reused on each tab switch.
     */
    val fragmentTabs: List<List<BaseFragment>> = listOf(
        // Contacts Tab
        listOf(ArchivedContactsFragment(), DriveContactsFragment()),
        // SMS Tab
        listOf(ArchivedSmsFragment(), DriveSmsFragment()),
        // Apps Tab
        listOf(ArchivedAppFragment(), DriveAppsFragment()),
        // Calendar Tab
        listOf(ArchivedCalEventFragment(), DriveCalEventFragment()),
        // CallLogs Tab
        listOf(ArchivedCallLogsFragment(), DriveCallLogsFragment())
    )

    @JvmField
    val smsBackupHolder = SmsBackupHolder()

    /**
     * Used as the action of the SMS BackupNode that onActivityResult builds for request code 335;
     * starts as LOCAL.
     */
    @JvmField
    var backupActionType = BackupActionType.LOCAL

    /**
     * Uses app.drive.CallbackDispatcher, a different class from the imported
     * dispatch.CallbackDispatcher that cancel uses.
     */
    fun showDeletingSmsProgress() {
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_sms))
        smsViewModel?.checkStatus()?.observe(this, app.drive.CallbackDispatcher(this, 1))
    }

    /**
     * Queues a contacts backup; requestMessages true sends a selection of one empty string, [""],
     * and false sends an empty list.
     */
    override fun applyBackupAction(actionType: BackupActionType, requestMessages: Boolean) {
        val selection = if (requestMessages) listOf("") else listOf()
        startService(
            Intent(applicationContext, BackupServiceBase::class.java)
                .putExtra(
                    "BACKUP_NODE", BackupNode(
                        backupType = BackupType.CONTACTS,
                        backupAction = actionType,
                        selection = selection,
                    )
                )
        )
    }

    /**
     * An empty selection returns without starting anything. DRIVE hands the whole AppNode list to
     * FileUploader; any other action sends only package names, so two selected apps become a list
     * of two package-name strings.
     */
    override fun performAction(actionType: BackupActionType, selection: ArrayList<AppNode>) {
        if (selection.isEmpty()) return
        if (actionType == BackupActionType.DRIVE) {
            startService(
                Intent(applicationContext, FileUploader::class.java)
                    .putExtra("APP_NODES", selection)
            )
            return
        }
        startService(
            Intent(applicationContext, BackupServiceBase::class.java)
                .putExtra(
                    "BACKUP_NODE", BackupNode(
                        backupType = BackupType.APPS,
                        backupAction = actionType,
                        selection = selection.map { it.packageName },
                    )
                )
        )
    }

    /**
     * The returned LiveData has no value yet; DeleteBackupObserver receives it along with flag 1
     * and is the one that can set it.
     */
    override fun observeRemove(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_backup_file))
        contactsViewModel?.restoreFile(fileInfo)?.observe(this, DeleteBackupObserver(this, result, 1))
        return result
    }

    /**
     * Uses app.listeners.DispatchingCallback with flag 0; observeDownload and observeDelete use
     * the same-named class from app.backup.callbacks with flag 1.
     */
    override fun loadDriveFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_file))
        deleteDriveFile(fileInfo).observe(this, DispatchingCallback(this, result, 0))
        return result
    }

    /**
     * Downloads the Drive file; DownloadFileObserver gets the fileInfo and the result to report to
     * the caller.
     */
    override fun getFileStatus(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.downloading_file))
        val result = MutableLiveData<Boolean>()
        downloadDriveFile(fileInfo).observe(this, DownloadFileObserver(this, fileInfo, result))
        return result
    }

    /**
     * The prompt is the default_app string formatted with app_name, followed by "?". Only
     * confirming calls requestDefaultSms; onActivityResult acts on the stored type only for
     * BackupUtils.DEFAULT_SMS_REQUEST with RESULT_OK.
     */
    override fun setPendingAction(pendingActionType: PendingActionType, fileInfo: FileInfo?) {
        this.pendingActionType = pendingActionType
        pendingFileInfo = fileInfo
        val message = "${
            String.format(
                getString(R.string.default_app),
                getString(R.string.app_name)
            )
        }?"
        BackupUtils.showConfirmDialog(
            this,
            getString(R.string.alert),
            message
        ) {
            BackupUtils.requestDefaultSms(this)
        }
    }

    override fun observeDownload(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_file))
        deleteDriveFile(fileInfo).observe(this, app.backup.callbacks.DispatchingCallback(this, result, 1))
        return result
    }

    /**
     * The message appears right after the service start request, not when the download finishes.
     */
    override fun setSelection(appNodes: ArrayList<AppNode>) {
        startService(
            Intent(applicationContext, FileDownloader::class.java)
                .putExtra("APP_NODES", appNodes)
        )
        BackupUtils.showMessage(
            this,
            getString(R.string.downloading),
            getString(R.string.check_notification_bar_for_progress)
        )
    }

    /**
     * This call-logs overload sends no selection, unlike the apps overload above.
     */
    override fun performAction(actionType: BackupActionType) {
        startService(
            Intent(applicationContext, BackupServiceBase::class.java)
                .putExtra(
                    "BACKUP_NODE", BackupNode(
                        backupType = BackupType.CALL_LOGS,
                        backupAction = actionType,
                    )
                )
        )
    }

    /**
     * Sets the bar's maximum to 100 before observing, so the observer works in a 0–100 range; the
     * progress LiveData is looked up by file name.
     */
    override fun observeRestore(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = BackupUtils.showProgressDialog(this, "Restoring Backup")
        val progressCallback = BackupUtils.createProgressHolder(this)
        progressCallback.progressBar?.progressMax = 100f
        progressDialog?.show()
        val result = MutableLiveData<Boolean>()
        contactsViewModel?.observeProgress(fileInfo.fileName)?.observe(this,
            ContactsProgressCallback(this, progressCallback, fileInfo, result, 1)
        )
        return result
    }

    /**
     * Same pattern as the call-logs overload, with CALENDARS as the backup type.
     */
    fun performAction2(actionType: BackupActionType) {
        startService(
            Intent(applicationContext, BackupServiceBase::class.java)
                .putExtra(
                    "BACKUP_NODE", BackupNode(
                        backupType = BackupType.CALENDARS,
                        backupAction = actionType,
                    )
                )
        )
    }

    /**
     * A tabIndex outside 0..4 makes fragmentTabs throw IndexOutOfBoundsException.
     */
    fun setupViewPagerTabs(tabIndex: Int) {
        fragmentAdapter = FragmentTabAdapter(supportFragmentManager)
        // Archived fragment
        fragmentAdapter?.addFragment(fragmentTabs[tabIndex][0], getString(R.string.local))
        // Drive fragment
        fragmentAdapter?.addFragment(fragmentTabs[tabIndex][1], getString(R.string.drive))
        // setupWithViewPager rebuilds the sub-tabs from the adapter, so the custom tab views must
        // be set after it or they would be replaced.
        binding.viewPager.adapter = fragmentAdapter
        // With only two pages, a limit of 4 keeps both pages alive while switching between them.
        binding.viewPager.offscreenPageLimit = 4
        binding.subTabs.setupWithViewPager(binding.viewPager)
        binding.subTabs.getTabAt(0)?.customView =
            BackupUtils.createTabView(
                this, R.string.local, R.drawable.ic_local_storage
            )
        binding.subTabs.getTabAt(1)?.customView =
            BackupUtils.createTabView(
                this, R.string.drive, R.drawable.ic_drive
            )
    }

    /**
     * Observes calendarViewModel.deleteFile through CallbackHandler with flag 0.
     */
    override fun deleteCallLogFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_backup_file))
        calendarViewModel?.deleteFile(fileInfo)?.observe(this, CallbackHandler(this, result, 0))
        return result
    }

    /**
     * Mirrors observeRestore but reads progress from calendarViewModel and reports through
     * ProgressResultCallback.
     */
    override fun restoreCallLogFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = BackupUtils.showProgressDialog(this, "Restoring Backup")
        val contactsProgress = BackupUtils.createProgressHolder(this)
        contactsProgress.progressBar?.progressMax = 100f
        progressDialog?.show()
        val result = MutableLiveData<Boolean>()
        calendarViewModel?.observeProgress(fileInfo.fileName)?.observe(this,
            ProgressResultCallback(this, contactsProgress, fileInfo, result, 1)
        )
        return result
    }

    /**
     * Uses DownloadCompleteObserver with flag 0; observeArchivedDownload uses the same class with
     * flag 1.
     */
    override fun observeDownload2(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.downloading_file))
        val result = MutableLiveData<Boolean>()
        downloadDriveFile(fileInfo).observe(this,
            DownloadCompleteObserver(this, fileInfo, result, 0)
        )
        return result
    }

    /**
     * Deletes the Drive file and reports through MultiTaskCallback with flag 1.
     */
    override fun getDownloadState(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_file))
        deleteDriveFile(fileInfo).observe(this, MultiTaskCallback(this, result, 1))
        return result
    }

    /**
     * loadSms fills the observable passed to it while its own returned LiveData goes to
     * ObserverDispatcher. The progress holder goes to BackupObserver inside a Ref.ObjectRef, so it
     * is passed by reference. This path shows no progressDialog.
     */
    override fun runBackupAction(actionType: BackupActionType) {
        val progressHolder = BackupUtils.createProgressHolder(this)
        progressHolder.progressBar?.progressMax = 100f
        val observable = MutableLiveData<ProgressUpdate>()
        smsViewModel?.repository?.loadSms(observable, null)?.observe(this, ObserverDispatcher(this, 1))
        val progressRef = Ref.ObjectRef<ProgressDialogHolder>()
        progressRef.element = progressHolder
        observable.observe(this, BackupObserver(progressRef, this, actionType, 1))
    }

    /**
     * Like restoreFile but for callLogViewModel; the holder goes to RestoreProgressObserver with
     * flag 0, and no progressDialog is shown here.
     */
    override fun selectFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val progressHolder = BackupUtils.createProgressHolder(this)
        progressHolder.progressBar?.progressMax = 100f
        val observable = MutableLiveData<Boolean>()
        callLogViewModel?.observeProgress(fileInfo.fileName)?.observe(this,
            RestoreProgressObserver(progressHolder, this, fileInfo, observable, 0)
        )
        return observable
    }

    override fun observeDelete(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_file))
        deleteDriveFile(fileInfo).observe(this, app.backup.callbacks.DispatchingCallback(this, result, 1))
        return result
    }

    /**
     * Sends an SMS backup with no selection; the request-335 path in onActivityResult sends one.
     */
    override fun requestBackupAction(actionType: BackupActionType) {
        startService(
            Intent(applicationContext, BackupServiceBase::class.java)
                .putExtra(
                    "BACKUP_NODE", BackupNode(
                        backupType = BackupType.SMS,
                        backupAction = actionType,
                    )
                )
        )
    }

    /**
     * Downloads the Drive file and reports through MultiPurposeCallback with flag 0.
     */
    override fun observeFileStatus(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.downloading_file))
        val result = MutableLiveData<Boolean>()
        downloadDriveFile(fileInfo).observe(this,
            MultiPurposeCallback(this, fileInfo, result, 0)
        )
        return result
    }

    /**
     * Progress for the named SMS backup goes to ProgressObserver, which is the only thing that can
     * complete result.
     */
    override fun restoreFile(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val progressHolder = BackupUtils.createProgressHolder(this)
        progressHolder.progressBar?.progressMax = 100f
        val result = MutableLiveData<Boolean>()
        smsViewModel?.observeProgress(fileInfo.fileName)?.observe(this, ProgressObserver(
            progressHolder,
            this,
            fileInfo,
            result
        )
        )
        return result
    }

    /**
     * The two request-code branches are independent, and super is called after both in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 335 && resultCode == RESULT_OK) {
            // SELECTED is read as a serializable ArrayList<String> and sent as the SMS selection,
            // with the action held in backupActionType.
            val selection = data?.getSerializableExtra("SELECTED") as ArrayList<String>
            startService(
                Intent(applicationContext, BackupServiceBase::class.java)
                    .putExtra(
                        "BACKUP_NODE", BackupNode(
                            backupType = BackupType.SMS,
                            backupAction = backupActionType,
                            selection = selection,
                        )
                    )
            )
        }
        // Nothing is shown unless setPendingAction stored a type first.
        if (requestCode == BackupUtils.DEFAULT_SMS_REQUEST && resultCode == RESULT_OK) {
            pendingActionType?.let {
                // RESTORE_ALL_SMS picks restore_now; any other pending type picks delete_now. The
                // type is cleared before the dialog, so a repeated result shows nothing more.
                val whatsToDo =
                    if (it == PendingActionType.RESTORE_ALL_SMS) R.string.restore_now else R.string.delete_now
                pendingActionType = null
                val title = getString(R.string.success)
                BackupUtils.showConfirmDialog(
                    this,
                    title,
                    "$title${getString(whatsToDo)}?",
                    PendingActionRunner(this)
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The order matters: binding is inflated before setContentView, the toolbar is set before
     * supportActionBar is used, and the view models exist before any tab can call back into them.
     */
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Keeps the screen on while this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        callLogViewModel = ViewModelProvider(this)[FileCopyViewModel::class.java]
        smsViewModel = ViewModelProvider(this)[ZipViewModel::class.java]
        contactsViewModel = ViewModelProvider(this)[FileTaskViewModel::class.java]
        calendarViewModel = ViewModelProvider(this)[FileDeleteViewModel::class.java]
        // Tabs are added in list order, so getTabAt(index) returns the tab just added for that
        // menu item.
        BackupMenuConfig.mainMenuItems.forEachIndexed { index, menuItem ->
            binding.mainTabs.addTab(binding.mainTabs.newTab().setText(menuItem.name))
            binding.mainTabs.getTabAt(index)?.apply {
                // Inflated with a null parent, which is why InflateParams is suppressed.
                val v = LayoutInflater.from(this@RestoreActivity)
                    .inflate(R.layout.custom_tab_sidewise, null)
                val text = v.findViewById<TextView>(R.id.textView) as TextView
                text.text = getString(menuItem.name)
                val image = v.findViewById<ImageView>(R.id.imgView) as ImageView
                image.setImageResource(menuItem.image)
                customView = v
            }
        }
        // Added before setupViewPagerTabs(0), which fills the pager for the first main tab.
        binding.mainTabs.addOnTabSelectedListener(RestoreTabListener(this))
        setupViewPagerTabs(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen instead of going to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // True when this app is the default SMS app
    override fun isSelectionActive(): Boolean {
        // On the RoleManager path, a device without the SMS role returns false; otherwise the
        // default SMS package is compared with this app's package name.
        return if (BackupUtils.isRoleManagerSupported()) {
            val rm = getSystemService(RoleManager::class.java)!!
            if (rm.isRoleAvailable(RoleManager.ROLE_SMS)) {
                rm.isRoleHeld(RoleManager.ROLE_SMS)
            } else false
        } else {
            val pkg = Telephony.Sms.getDefaultSmsPackage(this)
            pkg == packageName
        }
    }

    /**
     * Shares observeDownload2's download path but passes flag 1 to DownloadCompleteObserver.
     */
    fun observeArchivedDownload(fileInfo: FileInfo): MutableLiveData<Boolean> {
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.downloading_file))
        val observable = MutableLiveData<Boolean>()
        downloadDriveFile(fileInfo).observe(this,
            DownloadCompleteObserver(this, fileInfo, observable, 1)
        )
        return observable
    }

    /**
     * Observes smsViewModel.extractFile through DeleteBackupObserver with flag 0.
     */
    override fun observeArchivedDelete(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_backup_file))
        smsViewModel?.extractFile(fileInfo)?.observe(this, DeleteBackupObserver(this, result, 0))
        return result
    }

    /**
     * Observes callLogViewModel.copyFile through DeleteBackupObserver with flag 0.
     */
    override fun checkFileExists(fileInfo: FileInfo): MutableLiveData<Boolean> {
        val observable = MutableLiveData<Boolean>()
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_backup_file))
        callLogViewModel?.copyFile(fileInfo)?.observe(this, DeleteBackupObserver(this, observable, 0))
        return observable
    }

    fun onBackupCompleted() = Unit

    /**
     * The second confirmation opens only from the first one's positive action, and
     * RestoreDeleteProgressAction runs only when the second is accepted.
     */
    override fun refreshBackups() {
        BackupUtils.showConfirmDialog(
            this,
            getString(R.string.alert),
            getString(R.string.delete_all_contacts_)
        ) {
            BackupUtils.showConfirmDialog(
                this,
                getString(R.string.delete_confirmation),
                getString(R.string.really_delete_all_contacts_),
                RestoreDeleteProgressAction(this)
            )
        }
    }

    override fun getAppNodes(): MutableLiveData<List<AppNode>> {
        return loadAppNodes()
    }

    override fun initViews() = Unit

    override fun getBannerContainer(): FrameLayout {
        return binding.adView
    }

    /**
     * Passes the ".contacts.zip" suffix; the other list getters pass ".sms.zip", ".callevent.zip"
     * and ".calllog.zip".
     */
    override fun getFiles(): MutableLiveData<List<FileInfo>> {
        return loadFileInfos(".contacts.zip")
    }

    fun onRestoreCompleted() = Unit

    /**
     * Starts sign-in; getLoadingState returns signedInLiveData from the base class for observing
     * that state.
     */
    override fun refresh() {
        startSignIn()
    }

    override fun getLoadingState(): MutableLiveData<Boolean> = signedInLiveData

    /**
     * Two-step confirmation like refreshBackups, ending in RestoreActivityAction2.
     */
    override fun refresh3() {
        BackupUtils.showConfirmDialog(
            this,
            getString(R.string.alert),
            getString(R.string.delete_all_sms_)
        ) {
            BackupUtils.showConfirmDialog(
                this,
                getString(R.string.delete_confirmation),
                getString(R.string.really_delete_all_sms_),
                RestoreActivityAction2(this)
            )
        }
    }

    override fun observeFiles2(): MutableLiveData<List<FileInfo>> {
        return loadFileInfos(".sms.zip")
    }

    fun onDownloadCompleted() = Unit

    /**
     * The progress dialog appears only after confirmation; dispatch.CallbackDispatcher gets flag 2
     * here.
     */
    override fun cancel() {
        BackupUtils.showConfirmDialog(
            this,
            getString(R.string.alert),
            getString(R.string.delete_backups)
        ) {
            progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_backups))
            contactsViewModel?.checkStatus()?.observe(this, CallbackDispatcher(this, 2))
        }
    }

    override fun observeFiles(): MutableLiveData<List<FileInfo>> {
        return loadFileInfos(".callevent.zip")
    }

    fun onUploadCompleted() = Unit

    override fun getFileList(): MutableLiveData<List<FileInfo>> {
        return loadFileInfos(".calllog.zip")
    }

    /**
     * Passes the AppNode itself to deleteDriveFile and returns that LiveData unchanged.
     */
    override fun getAppState(node: AppNode): MutableLiveData<Boolean> {
        return deleteDriveFile(node)
    }

    fun onDeleteCompleted() = Unit

    /**
     * The kinds' Backup tabs call these (delete every backup, or all the phone's call logs); this
     * screen shows only the Local and Drive tabs, so they do nothing here.
     */
    override fun reloadFiles() = Unit

    override fun deleteAllCallLogs() = Unit

    override fun clearSelection() = Unit

    override fun reset() = Unit

    /**
     * companion and companion3 both refer to this same companion object, exposed to Java as static
     * fields.
     */
    companion object RestoreCompanion {
        @JvmField
        val companion = this

        @JvmField
        val companion3 = this
    }
}
