package com.zenvevia.restore.services2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The cancel action of the backup and waiting notifications (one PendingIntent for both): a running
 * backup is ended through STOP_SERVICE, and a waiting one is stopped.
 */
class CancelBackup : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.stopService(Intent(context, WaitingService::class.java))
        context.startService(Intent(context, BackupServiceBase::class.java).putExtra("STOP_SERVICE", true))
    }
}
