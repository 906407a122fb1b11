/*
 * Runs a foreground service that downloads a queue of apps one at a time, passing each to
 * DriveRepository.downloadApp with a target file in the backup folder, under one ongoing
 * notification. onStartCommand merges incoming APP_NODES into pendingNodes and totalCount, then
 * either starts the first download or redraws the notification if one is already running.
 * startNextDownload hands the current head's result to an ActionDispatcher observer, and
 * buildNotification derives the title from completedCount and totalCount. onCreate must run first,
 * since it sets the repository, preferences and notification manager that the other methods read.
 */
package com.zenvevia.restore.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LifecycleService
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.AppNode
import androidx.core.app.NotificationCompat
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import app.backup.repo.AppsRepo
import app.backup.repo.DriveRepository
import app.core.AppPreferences
import app.core.BackupUtils
import app.callbacks.ActionDispatcher

class FileDownloader : LifecycleService() {
    companion object {
        /**
         * 444 differs from FileUploader's 333, so the two services' notifications do not replace
         * each other.
         */
        const val notificationId = 444
        /**
         * Same text as FileUploader.channelId, so both services post on one channel.
         */
        const val channelId = "CHANEL_IMPORTANT_FileUploader"
        val DOWNLOAD_REQUEST_ID = AtomicInteger(0)
    }

    /**
     * Last value passed to updateNotification; onStartCommand reuses it to redraw the bar when
     * more apps arrive mid-run.
     */
    var progress = 0
    @JvmField
    var settings: AppPreferences? = null
    var repository: DriveRepository? = null
    @JvmField
    var notificationManager: NotificationManager? = null
    /**
     * Grows by one per distinct node queued and is never reset within a service instance.
     */
    @JvmField
    var totalCount = 0
    @JvmField
    var completedCount = 0
    /**
     * Queue whose head is the node being downloaded; startNextDownload reads the head without
     * removing it.
     */
    @JvmField
    val pendingNodes = ArrayList<AppNode>()
    /**
     * Set after the first startNextDownload; it chooses between startForeground and a plain
     * notification update.
     */
    var isStarted = false
    var currentNode: AppNode? = null
    fun buildNotification(node: AppNode, progress: Int): Notification {
        val flags = PendingIntent.FLAG_IMMUTABLE
        val launchIntent = BackupUtils.getMainActivityIntent(this)
        val pIntent = PendingIntent.getActivity(this, 0, launchIntent, flags)

        // With completedCount 2 and totalCount 5 the singular string gets 3 and 5; once the counts
        // are equal the plural string gets 5 and 5.
        val contentTitle = if (completedCount < totalCount)
            String.format(BackupUtils.getLocalizedString(this, settings?.appLanguage, R.string.downloading_app), completedCount + 1, totalCount)
        else
            String.format(BackupUtils.getLocalizedString(this, settings?.appLanguage, R.string.downloading_apps), completedCount, totalCount)

        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.drawable.ic_download)
        builder.setContentTitle(contentTitle)
        val titleStyle = NotificationCompat.BigTextStyle()
        titleStyle.bigText(contentTitle)
        builder.setStyle(titleStyle)
        builder.setAutoCancel(true)
        builder.setContentText("${node.name}, v: ${node.versionName}")
        val textStyle = NotificationCompat.BigTextStyle()
        textStyle.bigText("${node.name}, v: ${node.versionName}")
        // This second setStyle replaces the title style, so the expanded view shows the name and
        // version line.
        builder.setStyle(textStyle)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setOngoing(true)
        builder.setContentIntent(pIntent)

        // Progress 0 gives an indeterminate bar; any other value gives a determinate bar only
        // while items remain, and no bar once the counts match.
        if (progress == 0) builder.setProgress(100, progress, true)
        else if (completedCount < totalCount) builder.setProgress(100, progress, false)

        val stopSerIntent = Intent(this, CancelDownload::class.java)
        // The cancel action delivers a broadcast to CancelDownload instead of stopping the service
        // directly.
        val stopPendingIntent = PendingIntent.getBroadcast(applicationContext,  234324243, stopSerIntent,  PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(R.drawable.ic_cancel, BackupUtils.getLocalizedString(this, settings?.appLanguage, R.string.cancel_download), stopPendingIntent)

        return builder.build()
    }

    fun startNextDownload() {
        if (pendingNodes.isEmpty()) return
        // The head stays in pendingNodes here, so calling again before it is removed restarts the
        // same node.
        val node = pendingNodes[0]
        currentNode = node
        repository?.let {

            // settings!! relies on onCreate having run; an empty backupFolder preference falls
            // back to BackupUtils.defaultBackupFolder(). The result is observed with the service
            // as lifecycle owner, and ActionDispatcher receives each state.
            it.downloadApp(File(settings!!.backupFolder.ifEmpty { BackupUtils.defaultBackupFolder() }, node.fileName), node.id)?.observe(this, ActionDispatcher(this, node, 0))
        }
        // Only the first call promotes the service to the foreground; on Android 13 and later the
        // data-sync type is passed as well.
        if (!isStarted) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) startForeground(
                notificationId,
                buildNotification(node, 0)
            )
            else startForeground(
                notificationId,
                buildNotification(node, 0),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            updateNotification(node, 0)
        }
        isStarted = true
    }

    fun stopService() {
        // stopForeground(false) leaves the notification visible after the service stops, and the
        // delayed cancel removes it about one second later.
        stopForeground(false)
        stopSelf()
        Handler().postDelayed({ notificationManager?.cancel(notificationId) }, 1000)
    }

    fun updateNotification(node: AppNode, progress: Int) {
        this.progress = progress
        notificationManager?.notify(notificationId, buildNotification(node, progress))
    }

    override fun onCreate() {
        super.onCreate()
        repository = DriveRepository.getInstance(this)
        settings = AppPreferences.getInstance(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = channelId
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A STOP_SERVICE extra wins over any APP_NODES in the same intent; a null intent does
        // nothing.
        if (intent != null && intent.hasExtra("STOP_SERVICE")) {
            stopService()
        } else if (intent != null) {
            val appsNode = intent.getSerializableExtra("APP_NODES") as ArrayList<AppNode>
            // Nodes already queued, compared by equals, are skipped so a resent batch does not
            // inflate totalCount. Example: queue [A, B] plus intent [B, C] gives [A, B, C] and
            // totalCount 3.
            appsNode.forEach { node ->
                if (!pendingNodes.contains(node)) {
                    totalCount++
                    pendingNodes.add(node)
                }
            }
            if (!isStarted) {
                startNextDownload()
            } else {
                // While busy, only redraw so the title shows the new total with the current
                // progress.
                if (currentNode != null) updateNotification(currentNode!!, progress)
            }
        }
        // The queue lives only in memory, and START_NOT_STICKY means a killed service is not
        // recreated with it.
        return START_NOT_STICKY
    }
}
