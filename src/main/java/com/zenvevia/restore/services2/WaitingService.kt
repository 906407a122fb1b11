/*
 * Keeps a foreground notification up while a backup waits to start, and watches network state
 * through NetworkLiveData with a TaskDispatcher observer. startBackup passes the nodes on to
 * BackupServiceBase, clears the pending flag and then ends this service. onCreate has to run
 * before any notification is built because it sets preferenceManager and creates the channel. A
 * start carrying STOP_SERVICE ends the wait without starting a backup.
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

import androidx.lifecycle.LifecycleService

import app.backup.callbacks.NetworkLiveData
import app.backup.callbacks.TaskDispatcher

import backup.restore.contacts.sms.R

import com.zenvevia.restore.model.BackupNode
import com.zenvevia.restore.ui.MainMenu

import androidx.core.app.NotificationCompat

import app.core.AppPreferences
import app.core.BackupUtils

import java.util.concurrent.atomic.AtomicInteger

class WaitingService : LifecycleService() {
    var notificationManager: NotificationManager? = null
    /**
     * Set in onCreate and read by buildNotification for the language of every string.
     */
    lateinit var preferenceManager: AppPreferences
    /**
     * Stays null until the first non-stop start, so repeated start commands register the network
     * observer only once.
     */
    private var networkLiveData: NetworkLiveData? = null

    companion object {
        @JvmField
        val CHANNEL_ID = WaitingService::class.java.simpleName
        val NOTIFICATION_ID = 778
        private val notificationId = AtomicInteger(100)
    }

    /**
     * Unlike the backup notification, this one has no auto-cancel and no progress bar; tapping it
     * opens MainMenu.
     */
    fun buildNotification(): Notification {
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(
                this,
                MainMenu::class.java
            ),
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationTitle = BackupUtils.getLocalizedString(
            this,
            preferenceManager.appLanguage, R.string.waiting_for_backup
        )
        val notificationText = BackupUtils.getLocalizedString(
            this,
            preferenceManager.appLanguage,
            R.string.waiting_for_backup_description
        )
        val mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
        mBuilder.setSmallIcon(R.drawable.logo_backup_small)
        mBuilder.setContentTitle(notificationTitle)
        mBuilder.setContentText(notificationText)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(notificationText)
        mBuilder.setStyle(bigTextStyle)
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        mBuilder.setOngoing(true)
        mBuilder.setContentIntent(pendingIntent)
        val cancelBackup =
            Intent(this, CancelBackup::class.java)
        val cancelPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            234324243,
            cancelBackup,
            PendingIntent.FLAG_IMMUTABLE
        )
        mBuilder.addAction(
            R.drawable.ic_cancel, BackupUtils.getLocalizedString(
                this,
                preferenceManager.appLanguage, R.string.cancel
            ),
            cancelPendingIntent
        )
        return mBuilder.build()
    }

    /**
     * On API 26 and above startForegroundService is used, which obliges BackupServiceBase to call
     * startForeground soon after it starts.
     */
    fun startBackup(context: Context, nodes: ArrayList<BackupNode>) {
        // The pending flag is cleared before the hand-off, so the backup is no longer recorded as
        // waiting once it is passed on.
        AppPreferences.getInstance(context).backupPending = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(
                Intent(context.applicationContext, BackupServiceBase::class.java)
                    .putExtra("BACKUP_NODES", nodes)
            )
        } else {
            context.startService(
                Intent(context.applicationContext, BackupServiceBase::class.java)
                    .putExtra("BACKUP_NODES", nodes)
            )
        }
        // The backup no longer waits: the waiting notification goes and this service ends.
        stopForeground(true)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        preferenceManager = AppPreferences.getInstance(this)
        val channelId = CHANNEL_ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelId, importance)
            notificationManager?.createNotificationChannel(mChannel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // stopForeground(false) leaves the waiting notification showing after the service stops.
        if (intent != null && intent.hasExtra("STOP_SERVICE")) {
            stopForeground(false)
            stopSelf()
        } else {
            // Each start other than a stop posts the foreground notification again under the same
            // id, which replaces the earlier one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                startForeground(NOTIFICATION_ID, buildNotification())
            } else {
                startForeground(
                    NOTIFICATION_ID,
                    buildNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            }
            if (networkLiveData == null) {
                val connectionLiveData = NetworkLiveData(this)
                connectionLiveData.observe(this, TaskDispatcher(this, 0))
                networkLiveData = connectionLiveData
            }
        }
        // START_NOT_STICKY means the service is not recreated after being killed, so the wait ends
        // with it.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
