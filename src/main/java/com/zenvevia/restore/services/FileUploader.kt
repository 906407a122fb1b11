/*
 * Runs a foreground service that uploads a queue of apps one at a time through AppsRepo.uploadApp,
 * under one ongoing notification showing a counter, the current app and a progress bar.
 * onStartCommand adds new APP_NODES to pendingNodes and totalCount and starts the queue if it is
 * idle. startUpload observes the upload states of the head node and redraws the notification for
 * each. On completion it removes the node, raises completedCount, broadcasts APP_DOWNLOAD and
 * either chains the next upload or stops the service. onCreate must run first because it sets
 * uploader, settings and notificationManager.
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
import androidx.lifecycle.LifecycleService
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.AppNode
import androidx.core.app.NotificationCompat
import java.util.concurrent.atomic.AtomicInteger
import app.backup.repo.AppsRepo
import app.backup.repo.DriveRepository
import app.core.AppPreferences
import app.core.BackupUtils

class FileUploader : LifecycleService() {

    companion object {
        /**
         * 333 keeps this notification apart from FileDownloader's 444.
         */
        const val notificationId = 333
        const val TAG = "FileUploader"
        /**
         * Same text as FileDownloader.channelId, so both services share one channel.
         */
        const val channelId = "CHANEL_IMPORTANT_FileUploader"
        val UPLOAD_REQUEST_ID = AtomicInteger(0)
    }

    /**
     * Last value passed to updateNotification; onStartCommand reuses it when more apps arrive
     * mid-run.
     */
    var progress = 0
    @JvmField
    var settings: AppPreferences? = null
    var currentNode: AppNode? = null
    @JvmField
    var completedCount = 0
    @JvmField
    var repository: DriveRepository? = null
    var uploader: AppsRepo? = null
    var notificationManager: NotificationManager? = null
    @JvmField
    val pendingNodes = ArrayList<AppNode>()
    /**
     * Grows by one per distinct node queued and is never reset within a service instance.
     */
    var totalCount = 0
    /**
     * Never reset within an instance, so later batches only refresh the notification while the
     * upload chain keeps running.
     */
    @JvmField
    var isStarted = false
    fun buildNotification(node: AppNode, progress: Int): Notification {
        val flags = PendingIntent.FLAG_IMMUTABLE
        val launchIntent = BackupUtils.getMainActivityIntent(this)
        val pIntent = PendingIntent.getActivity(this, 0, launchIntent, flags)

        // With completedCount 1 and totalCount 3 the singular string gets 2 and 3; after the last
        // Finished the plural string gets 3 and 3.
        val contentTitle = if (completedCount < totalCount)
            String.format(BackupUtils.getLocalizedString(this, settings?.appLanguage, R.string.uploading_app), completedCount + 1, totalCount)
        else String.format(
            BackupUtils.getLocalizedString(this, settings?.appLanguage, R.string.uploading_apps),
            completedCount,
            totalCount
        )

        val builder = NotificationCompat.Builder(this,channelId)
        builder.setSmallIcon(R.drawable.ic_upload)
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


        // The cancel action delivers a broadcast to CancelUpload instead of stopping the service
        // directly.
        val stopSerIntent = Intent(this, CancelUpload::class.java)
        val stopPendingIntent = PendingIntent.getBroadcast(
            applicationContext,  234324243, stopSerIntent,                PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(R.drawable.ic_cancel, BackupUtils.getLocalizedString(this, settings?.appLanguage, R.string.cancel_upload),  stopPendingIntent)

        return builder.build()
    }

    fun startUpload() {
        if (pendingNodes.isEmpty()) return
        // The head is removed only when its upload reports Finished.
        val node = pendingNodes[0]
        currentNode = node
        // Each call subscribes a new observer to this node's upload result, with the service as
        // lifecycle owner; node is captured, so every update names this app.
        uploader?.uploadApp(node)?.observe(this,{
            when (it) {
                is AppsRepo.UploadForegroundState.Started -> updateNotification(node, 0)
                is AppsRepo.UploadForegroundState.Progress -> updateNotification(node, it.progress)
                is AppsRepo.UploadForegroundState.Finished -> {
                    // Drawn at 100 before completedCount grows, so the finished app still gets a
                    // determinate, full bar.
                    updateNotification(node, 100)
                    pendingNodes.remove(node)
                    completedCount++
                    // The apps screens reload their Drive lists on this broadcast.
                    sendBroadcast(Intent("APP_DOWNLOAD"))
                    if (pendingNodes.isNotEmpty()) {
                        // Shows the next counter with an indeterminate bar; the finished app's
                        // name stays until the next upload reports Started.
                        updateNotification(node, 0)
                        startUpload()
                    } else {
                        // Last node done, so the service leaves the foreground and stops.
                        stopService()
                    }
                }
            }
        })
        // The first upload promotes the service to the foreground; later ones refresh its
        // notification. From Android 13 on the data-sync service type is passed explicitly.
        if (!isStarted) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) startForeground(notificationId, buildNotification(node, 0))
            else startForeground(notificationId, buildNotification(node, 0), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        }
        isStarted = true
    }

    fun stopService() {
        // stopForeground(false) keeps the notification visible after the service stops, and the
        // delayed cancel removes it about one second later.
        stopForeground(false)
        stopSelf()
        Handler().postDelayed({ notificationManager?.cancel(notificationId) }, 1000)
    }

    fun updateNotification(node: AppNode, progress: Int) {
        this.progress = progress
        notificationManager?.notify(FileUploader.notificationId, buildNotification(node, progress))
    }

    override fun onCreate() {
        super.onCreate()
        repository = DriveRepository.getInstance(this)
        uploader = AppsRepo.getInstance(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        settings = AppPreferences.getInstance(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // FileDownloader.channelId is the same string as this class's channelId, so
            // buildNotification posts to the channel created here.
            val channelName = FileDownloader.channelId
            val channel =
                NotificationChannel(FileDownloader.channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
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
            // Nodes already queued, compared by equals, are skipped. Example: queue [A, B] plus
            // intent [B, C] gives [A, B, C] and totalCount 3.
            appsNode.forEach { node ->
                if (!pendingNodes.contains(node)) {
                    totalCount++
                    pendingNodes.add(node)
                }
            }
            if (!isStarted) {
                startUpload()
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
