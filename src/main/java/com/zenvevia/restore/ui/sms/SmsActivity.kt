/*
 * Hosts the SMS backup screen: three tabs (backup, local archives, Drive) in a view pager. It also
 * implements the SmsViewModel callbacks that those pages use to back up, restore, download, delete
 * files and delete all messages. Each operation shows a progress dialog or holder, starts work on
 * ZipViewModel's repository or through a BackupServiceBase service, and observes the resulting
 * LiveData with this activity as lifecycle owner. Most operations forward the outcome into a fresh
 * MutableLiveData that they return to the caller at once. setPendingAction records an action and
 * file and asks to become the default SMS app; when that request returns OK, onActivityResult
 * offers to continue through SmsActivityPendingLambda.
 */
package com.zenvevia.restore.ui.sms

import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import backup.restore.contacts.sms.R
import app.adapter.FragmentTabAdapter
import app.backupui.BackupBaseActivity
import binding.ContentBinding
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import common.SmsActivityBinding
import completion.BackupCompletionObserver
import app.core.BackupUtils
import v0.MultiCallback
import apps.callbacks.ObserverHub
import app.listeners.CallbackHandler
import app.listeners.DispatchingCallback
import app.dialogs.ProgressDialogHolder
import repo.DeleteBackupsJob
import app.ui.sms.SmsActivityPendingLambda
import app.ui.sms.SmsActivityRemoveAllLambda
import app.ui.sms.SmsCursorLoadLambda
import app.ui.sms.SmsRestoreProgressObserver
import app.ui.sms.SmsViewModel
import app.drive.CallbackDispatcher
import app.viewmodel.ZipViewModel
import com.zenvevia.restore.model.BackupActionType
import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.model.BackupType
import com.zenvevia.restore.model.FileInfo
import com.zenvevia.restore.model.PendingActionType
import com.zenvevia.restore.model.SmsBackupHolder
import com.zenvevia.restore.services2.BackupServiceBase
import kotlin.jvm.internal.Ref

class SmsActivity : BackupBaseActivity(),SmsViewModel {

    companion object {
        
    }


    lateinit var binder: SmsActivityBinding

    var viewModel: ZipViewModel? = null

    var pagerAdapter: FragmentTabAdapter? = null

    /**
     * Overwritten by every operation that shows a dialog, so it only ever references the most
     * recent one.
     */
    @JvmField var progressDialog: AlertDialog? = null

    /**
     * Written together with pendingFile in setPendingAction and read after the default-SMS request
     * returns; pendingFile may be null.
     */
    @JvmField var pendingAction: PendingActionType? = null

    @JvmField var pendingFile: FileInfo? = null
    @JvmField val backupHolder = SmsBackupHolder()

    /**
     * Defaults to LOCAL and is read in onActivityResult when the conversation selection comes
     * back, rather than being passed along with that result.
     */
    var actionType: BackupActionType = BackupActionType.LOCAL


    override fun initViews() {
        // empty
    }

    override fun getBannerContainer(): FrameLayout? = null


    /**
     * Reuses the base class's signedInLiveData as the loading state exposed to callers.
     */
    override fun getLoadingState(): MutableLiveData<Boolean> = signedInLiveData


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_sms, null, false)
        val contentView = ViewBindings.findChildViewById<View>(view, com.karumi.dexter.R.id.content)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.karumi.dexter.R.id.content))
        val content = ContentBinding.bind(contentView)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        binder = SmsActivityBinding(view as CoordinatorLayout, content, toolbar)

        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        // Keeps the display on while this window is shown, so long backups and restores are not
        // interrupted by the screen turning off.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel  = ViewModelProvider(this).get(ZipViewModel::class.java)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Pages are added in tab order; the getTabAt(0..2) calls below depend on this being
        // backup, local, Drive.
        pagerAdapter = FragmentTabAdapter(supportFragmentManager)
            .apply { addFragment(BackupSmsFragment(),getString(R.string.backup)) }
            .apply { addFragment(ArchivedSmsFragment(),getString(R.string.local)) }
            .apply { addFragment(DriveSmsFragment(),getString(R.string.drive)) }
        binder.content.viewPager.adapter = pagerAdapter
        binder.content.viewPager?.offscreenPageLimit = 4
        // Creates one tab per adapter page; the custom views below must be set after this call, or
        // getTabAt returns null and the safe calls skip them.
        binder.content.tabLayout.setupWithViewPager(binder.content.viewPager)

        // 2131230937 is the drawable of the backup tab
        binder.content.tabLayout.getTabAt(0)?.customView = BackupUtils.createTabView(this,R.string.backup,2131230937)
        binder.content.tabLayout.getTabAt(1)?.customView = BackupUtils.createTabView(this,R.string.local,R.drawable.ic_local_storage)
        binder.content.tabLayout.getTabAt(2)?.customView = BackupUtils.createTabView(this,R.string.drive,R.drawable.ic_drive)
    }


    /**
     * Two confirmation dialogs in a row; only confirming the second one runs
     * SmsActivityRemoveAllLambda.
     */
    override fun refresh3() {
        val title = getString(R.string.alert)
        BackupUtils.showConfirmDialog(context = this,
            title = title, message = getString(R.string.delete_all_sms_) + "?",
        action = {
            val confirmTitle = getString(R.string.delete_confirmation)
            BackupUtils.showConfirmDialog(context = this,
                title = confirmTitle, message = getString(R.string.really_delete_all_sms_) + "?",
                action = SmsActivityRemoveAllLambda(this))
        })
    }

    override fun refresh() {
        startSignIn()
    }

    /**
     * After confirmation, shows a deleting dialog, stored in progressDialog, and runs
     * DeleteBackupsJob; its Boolean result goes to an ObserverHub.
     */
    override fun reloadFiles() {
        val activity = this
        val title = activity.getString(R.string.alert)
        BackupUtils.showConfirmDialog(context = activity,title = title,
            message = StringBuilder().append(activity.getString(R.string.delete_backups)).append("?").toString(),
        action = {
            val string = activity.getString(R.string.deleting_backups)
            activity.progressDialog = BackupUtils.showProgressDialog(activity = activity,message = string)
            activity.viewModel?.let { model ->
                val repository = model.repository
                val result = MutableLiveData<Boolean>()
                repository.launch(block = DeleteBackupsJob(repository, result, null) as suspend CoroutineScope.() -> Unit)
                result.observe(activity, ObserverHub(activity, 3))
            }
        })
    }

    /**
     * Starts the backup service with an SMS BackupNode that carries no conversation list, unlike
     * the one built in onActivityResult.
     */
    override fun requestBackupAction(actionType: BackupActionType) {
        val backupNode = BackupNode(BackupType.SMS, actionType)
        startService(Intent(applicationContext, BackupServiceBase::class.java).putExtra("BACKUP_NODE", backupNode))
    }

    /**
     * Passes the ".sms.zip" extension to loadFileInfos to list this screen's archive files.
     */
    override fun observeFiles2(): MutableLiveData<List<FileInfo>> = loadFileInfos(".sms.zip")


    /**
     * The progress holder is wrapped in a Ref.ObjectRef so BackupCompletionObserver can reach it.
     * The bar's maximum is 100, so progress is reported on a 0–100 scale. loadSms's returned
     * LiveData goes to a CallbackDispatcher, while completionObserver carries progress updates to
     * BackupCompletionObserver together with actionType.
     */
    override fun runBackupAction(actionType: BackupActionType) {
        val activity = this
        val progressRef = Ref.ObjectRef<ProgressDialogHolder>()
        val progressHolder = BackupUtils.createProgressHolder(activity)
        progressRef.element = progressHolder
        progressHolder.progressBar?.progressMax = 100F
        val completionObserver = MutableLiveData<com.zenvevia.restore.model.ProgressUpdate>()

        activity.viewModel?.run {
            repository.loadSms(completionObserver, null).observe(activity, CallbackDispatcher(activity, 7))
        }
        completionObserver.observe(activity, BackupCompletionObserver(progressRef, activity, actionType, 1))
    }



    override fun setPendingAction(pendingAction: PendingActionType, smsBackupFileInfo: FileInfo?) {

        val activity = this
        activity.pendingAction = pendingAction
        activity.pendingFile = smsBackupFileInfo

        val string = activity.getString(R.string.default_app)
        // The default_app text is formatted with the app name before being shown.
        val message = String.format(string, activity.getString(com.karumi.dexter.R.string.app_name))
        BackupUtils.showConfirmDialog(context = activity,
            title = activity.getString(R.string.alert) ,
            message = message + "?",
            action = {
                BackupUtils.requestDefaultSms(activity)
            })
    }

    /**
     * The two request codes are checked independently, and super is called afterwards in every
     * case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = this
        // conversations chosen for backup, returned under "SELECTED"
        if (requestCode == 335 && resultCode == RESULT_OK){
            // Builds a node with the chosen conversations so the service backs up only those.
            val selectedFiles = data?.getSerializableExtra("SELECTED") as ArrayList<String>
            val node = BackupNode(BackupType.SMS, actionType, selectedFiles)
            startService(Intent(applicationContext, BackupServiceBase::class.java).putExtra("BACKUP_NODE", node))
        }
        if (requestCode == BackupUtils.DEFAULT_SMS_REQUEST && resultCode == RESULT_OK) {
            // RESTORE_ALL_SMS leads to the restore prompt; any other pending action, including
            // null, leads to the delete prompt.
            val stringResId = if (activity.pendingAction == PendingActionType.RESTORE_ALL_SMS) {
                R.string.restore_now
            } else {
                R.string.delete_now
            }
            BackupUtils.showConfirmDialog(
                context = activity,
                title = activity.getString(R.string.success),
                message = activity.getString(R.string.success) + activity.getString(stringResId) + "?",
                action = SmsActivityPendingLambda(activity)
            )
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Shows a dialog, observes extractFile through a CallbackHandler that writes into t1, and
     * returns t1 before any result has arrived.
     */
    override fun observeArchivedDelete(file: FileInfo): MutableLiveData<Boolean> {
        val activity = this

        val t1 = MutableLiveData<Boolean>()
        val string = activity.getString(R.string.deleting_backup_file)
        activity.progressDialog = BackupUtils.showProgressDialog(
            activity = activity,
            message = string
        )
        activity.viewModel?.run {
            extractFile(file)
                .observe(activity, CallbackHandler(activity,t1,3))
        }


        return t1

    }

    /**
     * Observes the base class's deleteDriveFile; DispatchingCallback forwards the outcome into
     * deletionStatus, which is returned immediately.
     */
    override fun observeDelete(selectedFile: FileInfo): MutableLiveData<Boolean> {
        val activity = this
        val deletionStatus = MutableLiveData<Boolean>()
        val string = activity.getString(R.string.deleting_file)
        activity.progressDialog = BackupUtils.showProgressDialog(
            activity = activity,
            message = string
        )

        activity.deleteDriveFile(selectedFile).observe(activity, DispatchingCallback(activity, deletionStatus, 4))

        return deletionStatus
    }

    /**
     * SmsRestoreProgressObserver receives the holder, the file and restoreResult, and observes
     * progress keyed by the file name on a 0–100 bar.
     */
    override fun restoreFile(info: FileInfo): MutableLiveData<Boolean> {
        val activity = this
        val progressHolder = BackupUtils.createProgressHolder(activity)
        progressHolder.progressBar?.progressMax = 100F
        val restoreResult = MutableLiveData<Boolean>()
        activity.viewModel?.run {
            observeProgress(info.fileName).observe(
                activity, SmsRestoreProgressObserver(progressHolder, activity, info, restoreResult)
            )
        }


        return restoreResult
    }
    /**
     * SmsCursorLoadLambda receives the Drive download's updates along with fileInfo and the
     * LiveData returned here.
     */
    override fun observeDownload2(fileInfo: FileInfo): MutableLiveData<Boolean>{
        val activity=this
        val string = activity.getString(R.string.downloading_file)
        activity.progressDialog = BackupUtils.showProgressDialog(activity = activity, message = string)

        val downloadResult = MutableLiveData<Boolean>()

        activity.downloadDriveFile(fileInfo).observe(activity, SmsCursorLoadLambda(activity,fileInfo, downloadResult))

        return downloadResult
    }


    /**
     * Shows a deleting dialog, stored in progressDialog, and hands checkStatus's updates to a
     * MultiCallback.
     */
    fun deleteAllSms() {
        val activity = this
        val string = activity.getString(R.string.deleting_sms)
        activity.progressDialog = BackupUtils.showProgressDialog(activity = activity, message = string)

        activity.viewModel?.run {
            checkStatus().observe(activity, MultiCallback(activity,4))
        }
    }

    /**
     * Where RoleManager is supported, the answer is whether ROLE_SMS is held, or false if the role
     * is unavailable. Otherwise it is whether the system default SMS package equals this app's
     * package.
     */
    override fun isSelectionActive(): Boolean {
        if (BackupUtils.isRoleManagerSupported()) {
            // The non-null assertion throws if the system returns no RoleManager.
            val roleManager = getSystemService(RoleManager::class.java)!!
            if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                return roleManager.isRoleHeld(RoleManager.ROLE_SMS)
            }
            return false
        }
        return Telephony.Sms.getDefaultSmsPackage(this) == packageName

    }
}
