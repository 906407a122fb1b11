/*
 * Runs a queue of backup jobs one at a time as a foreground service. Start commands add BackupNode
 * entries to backupQueue, and processNextJob takes the entry at status.currentJob, loads its data
 * through the matching repository and hands the LiveData result to a callback object built with
 * this service. Jobs advance by chaining rather than in a loop: processNextJob starts one piece of
 * work and returns, and the next job begins only when processNextJob is called again. The save and
 * upload methods do this themselves when there is no Drive task. The companion-held status is the
 * shared progress record that both the notification and the BackupUpdateReceiver broadcast read,
 * and onCreate must run first because it resets status and creates the repositories.
 */
package com.zenvevia.restore.services2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData

import app.backup.callbacks.BackupCountCallback
import app.backup.callbacks.BackupObserver
import app.backup.callbacks.BackupRetryFailureCallback
import app.backup.callbacks.DispatchingCallback
import app.backup.callbacks.FailureCallback
import app.backup.callbacks.FailureCallback2
import app.backup.callbacks.ListRetryCallback
import app.backup.callbacks.MultiCallback
import app.backup.callbacks.MultiFailureCallback
import app.backup.callbacks.MultiTaskCallback
import app.backup.callbacks.ResultCallback
import app.backup.callbacks.SuccessCallback

import app.callbacks.ActionDispatcher
import app.core.AppPreferences
import app.core.BackupUtils
import app.drive.DriveServiceHelper

import app.backup.repo.AppsRepo
import app.backup.repo.CallLogRepo
import app.backup.repo.CallLogsLoadJob
import app.backup.repo.CalendarEventsRepo
import app.backup.repo.ContactsRepo
import app.backup.repo.DriveRepository
import app.backup.repo.FilteredAppsLoadJob
import app.backup.repo.GetContactsTask
import app.backup.repo.GetEventsTask
import app.backup.repo.SmsRepo

import backup.restore.contacts.sms.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.zenvevia.restore.model.AppNode
import com.zenvevia.restore.model.BackupActionType
import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.model.BackupStatus
import com.zenvevia.restore.model.BackupType
import com.zenvevia.restore.model.CalEvent
import com.zenvevia.restore.model.CallLogItem
import com.zenvevia.restore.model.Contact
import com.zenvevia.restore.model.FileInfo
import com.zenvevia.restore.model.GoogleDriveFileHolder
import com.zenvevia.restore.model.ProgressUpdate
import com.zenvevia.restore.model.SmsBackupHolder
import com.zenvevia.restore.services.FileUploader
import com.zenvevia.restore.ui.receiver.NotificationReceiver
import com.google.android.gms.auth.api.signin.GoogleSignIn

import androidx.core.app.NotificationCompat

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors

import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Being a LifecycleService, it can act as the lifecycle owner for the LiveData loaders, so their
 * observers are dropped when the service is destroyed.
 */
class BackupServiceBase : LifecycleService() {
    @JvmField
    var smsRepository: SmsRepo? = null
    @JvmField
    var contactsRepository: ContactsRepo? = null
    @JvmField
    var calendarRepository: CalendarEventsRepo? = null
    @JvmField
    var callLogRepository: CallLogRepo? = null
    @JvmField
    var appsRepository: AppsRepo? = null
    @JvmField
    var driveRepository: DriveRepository? = null
    @JvmField
    var preferences: AppPreferences? = null

    /**
     * Jobs are kept in arrival order. Only AUTO_BACKUP handling and finishBackup remove entries,
     * which lets status.currentJob serve as an index into the list.
     */
    val backupQueue = ArrayList<BackupNode>()

    /**
     * True from onCreate until onDestroy; uploadFileAt and updateNotification check it so that
     * callbacks arriving after the service stopped do nothing.
     */
    var isRunning = false
    /**
     * Set by the first processNextJob call. It decides between startForeground and a plain
     * notification update, and whether a new start command begins processing or only joins the
     * queue.
     */
    var foregroundStarted = false
    var notificationManager: NotificationManager? = null
    @JvmField
    var completedJobs = 0

    companion object {
        /**
         * The same id is used for startForeground and for notify, so every update replaces the
         * foreground notification instead of adding a second one.
         */
        val CHANNEL_ID = "CHANEL_IMPORTANT_BackupService"
        val NOTIFICATION_ID = 69966
        private val notificationId = AtomicInteger(100)
        /** The Java name of this companion. */
        @JvmField
        val COMPANION = this
        @JvmField
        var status = BackupStatus("")
    }

    /**
     * Hands the app list to FileUploader as a separate service and counts the current job as
     * completed at once, without waiting for that upload, then moves on to the next job.
     */
    fun startAppUpload(apps: List<AppNode>) {
        val smsNodes = ArrayList<AppNode>()
        // The list is copied into an ArrayList because List itself is not Serializable and so
        // cannot go into the intent extra.
        smsNodes.addAll(apps)
        startService(
            Intent(baseContext, FileUploader::class.java)
                .putExtra("APP_NODES", smsNodes)
        )
        status.currentProgress = 0
        completedJobs++
        status.currentStatus = BackupUtils.getLocalizedString(
            this,
            preferences?.appLanguage,
            R.string.apps_uploading_in_another_service
        )
        updateNotification()
        processNextJob()
    }

    fun buildNotification(): Notification {
        val pendingIntent = PendingIntent.getActivity(
            this, 0, BackupUtils.getMainActivityIntent(this), PendingIntent.FLAG_IMMUTABLE
        )
        val notificationTitle = status.currentStatus
        // currentJob has already been incremented when a job starts, so with three queued jobs the
        // first one reads as job 1 of 3.
        val notificationText = String.format(
            BackupUtils.getLocalizedString(
                this,
                preferences?.appLanguage,
                R.string.job_
            ), status.currentJob, status.totalJobs
        )
        val mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
        mBuilder.setSmallIcon(R.drawable.logo_backup_small)
        mBuilder.setContentTitle(notificationTitle)
        mBuilder.setAutoCancel(true)
        mBuilder.setContentText(notificationText)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(notificationText)
        mBuilder.setStyle(bigTextStyle)
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        mBuilder.setOngoing(true)
        mBuilder.setContentIntent(pendingIntent)
        // indeterminate progress until the current job reports its first item
        mBuilder.setProgress(
            if (status.currentProgress == 0) 100 else status.totalProgress,
            if (status.currentProgress == 0) 100 else status.currentProgress,
            status.currentProgress == 0
        )
        val cancelBackup =
            Intent(this, CancelBackup::class.java)
        // WaitingService builds the same broadcast to CancelBackup with the same request code, so
        // the Cancel buttons of both notifications resolve to one shared PendingIntent.
        val cancelPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            234324243,
            cancelBackup,
            PendingIntent.FLAG_IMMUTABLE
        )
        mBuilder.addAction(
            R.drawable.ic_cancel, BackupUtils.getLocalizedString(
                this,
                preferences?.appLanguage, R.string.cancel
            ),
            cancelPendingIntent
        )
        return mBuilder.build()
    }

    /**
     * Progress is reset to 0 so the bar turns indeterminate while the upload runs. The success and
     * failure callbacks take over from here; with no Drive connection the next job starts at once.
     */
    fun saveSmsBackup(filename: String, smsObj: String) {
        status.currentProgress = 0
        status.currentStatus = BackupUtils.getLocalizedString(
            this,
            preferences?.appLanguage,
            R.string.saving_sms_backup_to_gdrive
        )
        updateNotification()
        val task: Task<GoogleDriveFileHolder>? = driveRepository?.saveFile(
            filename,
            smsObj,
            preferences?.driveFolderId
        )
        if (task != null) {
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SuccessCallback(this, 0))
            task.addOnFailureListener(MultiFailureCallback(this, 0))
        } else {
            processNextJob()
        }
    }

    /**
     * Follows the same steps as saveSmsBackup, with ResultCallback and FailureCallback2 handling
     * the Drive task's outcome.
     */
    fun saveCalendarBackup(filename: String, calendarObj: String) {
        status.currentProgress = 0
        status.currentStatus = BackupUtils.getLocalizedString(
            this,
            preferences?.appLanguage,
            R.string.saving_calender_backup_to_gdrive
        )
        updateNotification()
        val task: Task<GoogleDriveFileHolder>? = driveRepository?.saveFile(
            filename,
            calendarObj,
            preferences?.driveFolderId
        )
        if (task != null) {
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ResultCallback(this, 0))
            task.addOnFailureListener(FailureCallback2(this, 0))
        } else {
            processNextJob()
        }
    }

    /**
     * Follows the same steps for contacts; here the success callback, BackupCountCallback,
     * receives only the service and no index.
     */
    fun saveContactsBackup(filename: String, calendarObj: String) {
        status.currentProgress = 0
        status.currentStatus = BackupUtils.getLocalizedString(
            this,
            preferences?.appLanguage,
            R.string.saving_contacts_backup_to_gdrive
        )
        updateNotification()
        val task: Task<GoogleDriveFileHolder>? = driveRepository?.saveFile(
            filename,
            calendarObj,
            preferences?.driveFolderId
        )
        if (task != null) {
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, BackupCountCallback(this))
            task.addOnFailureListener(FailureCallback(this, 0))
        } else {
            processNextJob()
        }
    }

    /**
     * Uploads one file per call; the list and the current index travel in ListRetryCallback to the
     * next step. When i equals the list size the job counts as completed and the queue moves on.
     */
    fun uploadFileAt(backupNodes: List<FileInfo>, i: Int) {
        // Once onDestroy has run, the upload chain stops here and neither counts the job nor
        // starts another.
        if (!isRunning) return
        if (i == backupNodes.size) {
            completedJobs++
            processNextJob()
            return
        }
        val currentFile = backupNodes[i]
        val filename = currentFile.fileName
        val content = BackupUtils.readBackupFile(this, filename)
        // Example: with 4 files and i = 0 the notification shows 1 of 4. Because currentProgress
        // is at least 1 here, the progress bar stays determinate during uploads.
        status.currentProgress = i + 1
        status.totalProgress = backupNodes.size
        val notificationTitle = String.format(
            BackupUtils.getLocalizedString(
                this,
                preferences?.appLanguage,
                R.string.uploading_file_to_gdrive_
            ), status.currentProgress, status.totalProgress
        )
        status.currentStatus = notificationTitle
        updateNotification()
        val task: Task<GoogleDriveFileHolder>? = driveRepository?.saveFile(
            filename,
            content,
            preferences?.driveFolderId
        )
        if (task != null) {
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ListRetryCallback(this, backupNodes, i))
            task.addOnFailureListener(BackupRetryFailureCallback(this))
        } else {
            processNextJob()
        }
    }

    /**
     * Sends an implicit broadcast with the action string BackupUpdateReceiver, carrying the status
     * object so listeners can mirror the notification.
     */
    fun broadcastStatus(status: BackupStatus?) {
        val intent = Intent()
        intent.action = "BackupUpdateReceiver"
        intent.putExtra("BACKUP_STATUS", status)
        sendBroadcast(intent)
    }

    /**
     * Advances through backupQueue by index. Example: with 3 queued jobs, calls with currentJob 0,
     * 1 and 2 start jobs, and the next call, finding currentJob equal to 3, finishes the run.
     */
    fun processNextJob() {
        // With an empty queue there is nothing to do, so no foreground notification is posted
        // either.
        if (backupQueue.isEmpty()) return
        if (status.currentJob == backupQueue.size) {
            finishBackup()
            return
        }
        // The post-increment reads the current slot and advances the index in one step, which is
        // why currentJob works as a 1-based job number in the notification.
        val backupNode = backupQueue[status.currentJob++]
        when (backupNode.backupType) {
            // Unlike the other branches, this one neither resets progress nor updates the
            // notification before loading; the new status text appears only through the update
            // after the when.
            BackupType.SMS -> {
                val sp = SmsBackupHolder()
                val liveData = MutableLiveData<ProgressUpdate>()
                status.currentStatus =
                    BackupUtils.getLocalizedString(
                        this,
                        preferences?.appLanguage,
                        R.string.processing_sms
                    )
                // loadSms returns LiveData that is observed with the service as owner;
                // BackupObserver receives the holder and the node to build the SMS backup.
                smsRepository?.loadSms(liveData, backupNode.selection)?.observe(
                    this,
                    BackupObserver(sp, backupNode, this, 0)
                )
            }
            BackupType.CONTACTS -> {
                Log.e("TestingTags", "backupAllContacts")
                status.currentStatus = BackupUtils.getLocalizedString(
                    this,
                    preferences?.appLanguage,
                    R.string.fetching_contacts
                )
                status.currentProgress = 0
                updateNotification()
                val contactsRepo = contactsRepository
                if (contactsRepo != null) {
                    // An empty selection is treated like no selection. Example: an empty list
                    // gives a null filter, so GetContactsTask is told not to filter.
                    val filter =
                        if (backupNode.selection?.isEmpty() == true) null else backupNode.selection
                    val liveData = MutableLiveData<List<Contact>>()
                    // The task fills liveData on the repository's coroutine scope. The observer is
                    // attached after launch, which still works because LiveData hands its latest
                    // value to a new observer.
                    contactsRepo.launch(
                        block = GetContactsTask(contactsRepo, filter != null, liveData, null) as suspend CoroutineScope.() -> Unit
                    )
                    liveData.observe(this, ActionDispatcher(backupNode, this, 1))
                }
            }
            BackupType.CALENDARS -> {
                status.currentStatus = BackupUtils.getLocalizedString(
                    this,
                    preferences?.appLanguage,
                    R.string.fetching_calender_events
                )
                status.currentProgress = 0
                updateNotification()
                val calendarRepo = calendarRepository
                if (calendarRepo != null) {
                    val liveData = MutableLiveData<List<CalEvent>>()
                    calendarRepo.launch(
                        block = GetEventsTask(calendarRepo, liveData, null) as suspend CoroutineScope.() -> Unit
                    )
                    liveData.observe(this, MultiTaskCallback(backupNode, this, 0))
                }
            }
            BackupType.CALL_LOGS -> {
                status.currentStatus = BackupUtils.getLocalizedString(
                    this,
                    preferences?.appLanguage,
                    R.string.fetching_call_logs
                )
                status.currentProgress = 0
                updateNotification()
                val callLogRepo = callLogRepository
                if (callLogRepo != null) {
                    val liveData = MutableLiveData<List<CallLogItem>>()
                    callLogRepo.launch(
                        block = CallLogsLoadJob(callLogRepo, liveData, null) as suspend CoroutineScope.() -> Unit
                    )
                    liveData.observe(this, MultiCallback(backupNode, this, 0))
                }
            } BackupType.APPS -> {
                status.currentStatus = BackupUtils.getLocalizedString(
                    this,
                    preferences?.appLanguage,
                    R.string.parsing_apps
                )
                status.currentProgress = 0
                updateNotification()
                // Unlike contacts, the selection is passed to FilteredAppsLoadJob as is, with no
                // check for an empty list.
                val selection = backupNode.selection
                val appsRepo = appsRepository
                if (appsRepo != null) {
                    val liveData = MutableLiveData<List<AppNode>>()
                    appsRepo.launch(
                        block = FilteredAppsLoadJob(appsRepo, selection, liveData, null) as suspend CoroutineScope.() -> Unit
                    )
                    liveData.observe(this, DispatchingCallback(this, backupNode, 0))
                }
            }
            BackupType.UPLOAD_BACKUP -> {
                // With a null selection nothing is started in this branch.
                if (backupNode.selection != null)
                    uploadFileAt(backupNode.selection!!, 0)
            }

            BackupType.AUTO_BACKUP -> {
                // the auto backup entry only sets up the drive connection and is not counted as a job
                backupQueue.removeAt(0)
                // The decrement undoes the increment above, so the index points at the entry that
                // moved into the removed slot. Example: for the queue [AUTO, SMS], currentJob goes
                // 0 to 1, the removal leaves [SMS], and currentJob returns to 0.
                --status.currentJob
                // Only DUAL and DRIVE actions need Drive. Every other action goes straight on to
                // the next job.
                if (backupNode.backupActionType == BackupActionType.DUAL || backupNode.backupActionType == BackupActionType.DRIVE) {
                    // The Drive helper is rebuilt on each auto backup from the account currently
                    // signed in, named with the app name in the user's chosen language.
                    val account = GoogleSignIn.getLastSignedInAccount(applicationContext)
                    if (account != null) {
                        val driveRepo = driveRepository
                        if (driveRepo != null) {
                            val driveService: com.google.api.services.drive.Drive =
                                DriveServiceHelper.FACTORY.createService(
                                    applicationContext,
                                    account,
                                    BackupUtils.getLocalizedString(
                                        this,
                                        preferences?.appLanguage,
                                        com.karumi.dexter.R.string.app_name
                                    )
                                )
                            driveRepo.driveServiceHelper = DriveServiceHelper(driveService)
                        }
                        // The recursive call runs the next job at once, before this invocation
                        // reaches the foreground code below.
                        processNextJob()
                    } else {
                        // With no signed-in account the user is told the Drive connection was
                        // lost, but the remaining jobs still run.
                        NotificationReceiver.notifier.showNotification(
                            this,
                            R.string.backup_error,
                            R.string.connection_drive_lost
                        )
                        processNextJob()
                    }
                } else {
                    processNextJob()
                }
            }
        }
        // Refreshed here because the queue may have grown through start commands or shrunk through
        // AUTO_BACKUP removal.
        status.totalJobs = backupQueue.size
        if (!foregroundStarted) {
            // From API 33 the data-sync foreground service type is passed along with the
            // notification.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                startForeground(NOTIFICATION_ID, buildNotification())
            } else {
                startForeground(
                    NOTIFICATION_ID,
                    buildNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            }
        } else {
            updateNotification()
        }
        foregroundStarted = true
    }

    /**
     * Example: with 3 total jobs and 2 completed, the message is formatted with 2, 3, 1, 3, which
     * gives the completed count, the total, the count not completed and the total again.
     */
    fun finishBackup() {
        status.currentStatus = String.format(
            BackupUtils.getLocalizedString(
                this,
                preferences?.appLanguage,
                R.string.backup_ended_
            ),
            completedJobs,
            status.totalJobs,
            status.totalJobs - completedJobs,
            status.totalJobs
        )
        // endBackup tells broadcast listeners that this status is the final one for the run.
        status.endBackup = true
        broadcastStatus(status)
        // Clearing the queue makes any later processNextJob call, for example from a late
        // callback, return at the empty check.
        backupQueue.clear()
        // STOP_FOREGROUND_DETACH leaves the last posted notification showing after the service
        // stops.
        stopForeground(Service.STOP_FOREGROUND_DETACH)
        stopSelf()
        Handler(Looper.getMainLooper()).postDelayed({
        }, 1000)
    }

    /**
     * Every progress step goes out both as a broadcast and as a notification refresh, but only
     * while the service is running.
     */
    fun updateNotification() {
        if (isRunning) {
            broadcastStatus(status)
            notificationManager?.apply {
                notify(NOTIFICATION_ID, buildNotification())
            }
        }
    }

    /**
     * isRunning and the fresh status are set before the repositories exist, so early callbacks
     * already see the new run's state.
     */
    override fun onCreate() {
        isRunning = true
        // Each run starts from a fresh status: the last run's currentJob would end this one at once.
        status = BackupStatus("")
        super.onCreate()
        smsRepository = SmsRepo.FACTORY.getInstance(this)
        contactsRepository = ContactsRepo.FACTORY.getInstance(this)
        calendarRepository = CalendarEventsRepo.FACTORY.getInstance(this)
        callLogRepository = CallLogRepo.FACTORY.getInstance(this)
        appsRepository = AppsRepo.FACTORY.getInstance(this)
        driveRepository = DriveRepository.getInstance(this)
        val driveRepo = driveRepository
        // An existing Drive helper is kept; a new one is built only when none is set and a Google
        // account is signed in.
        if (driveRepo != null && driveRepo.driveServiceHelper == null) {
            val account = GoogleSignIn.getLastSignedInAccount(applicationContext)
            if (account != null) {
                driveRepository?.setDriveService(
                    DriveServiceHelper.FACTORY.createService(
                        applicationContext,
                        account,
                        getString(com.karumi.dexter.R.string.app_name)
                    )
                )
                // The folder name always uses the English app name, so it stays the same whatever
                // language the app is set to.
                driveRepository?.setFolderName(
                    BackupUtils.getLocalizedString(
                        this,
                        Locale.ENGLISH,
                        com.karumi.dexter.R.string.app_name
                    )
                )
            }
        }
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        preferences = AppPreferences.getInstance(this)
        preferences?.apply {
            // commit writes the timestamp synchronously, before the service continues.
            prefs.edit().putLong("LAST_USED", System.currentTimeMillis()).commit()
        }
        val channelId = CHANNEL_ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The backup channel uses low importance, while WaitingService creates its own channel
            // with high importance.
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(channelId, channelId, importance)
            notificationManager?.createNotificationChannel(mChannel)
        }

    }

    /**
     * Clearing isRunning after super.onDestroy makes later upload and notification callbacks
     * no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A STOP_SERVICE start ends the run at once, with a summary covering only the jobs
        // finished so far.
        if (intent != null && intent.hasExtra("STOP_SERVICE")) {
            finishBackup()
        } else {
            if (intent != null) {
                if (intent.hasExtra("BACKUP_NODES")) {
                    val backupNodes = intent.getSerializableExtra("BACKUP_NODES") as ArrayList<BackupNode>?
                    backupNodes?.forEach { backupNode ->
                        if (!backupQueue.contains(backupNode))
                            backupQueue.add(backupNode)
                    }
                    status.totalJobs = backupQueue.size
                    // If a run is already going, new nodes are only appended and reached later by
                    // the chain; only the job total in the notification changes now.
                    if (!foregroundStarted) {
                        processNextJob()
                    } else {
                        updateNotification()
                    }
                } else if (intent.hasExtra("BACKUP_NODE")) {
                    val backupNode = intent.getSerializableExtra("BACKUP_NODE") as BackupNode?
                    if (backupNode != null) {
                        if (!backupQueue.contains(backupNode))
                            backupQueue.add(backupNode)
                        status.totalJobs = backupQueue.size
                        if (!foregroundStarted) {
                            processNextJob()
                        } else {
                            updateNotification()
                        }
                    }
                }
            }
        }
        // START_NOT_STICKY means the system does not restart the service after killing it, so a
        // killed run is not resumed.
        return Service.START_NOT_STICKY
    }
}
