package com.zenvevia.restore.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The cancel action of FileDownloader's notification: the downloads stop through STOP_SERVICE. */
class CancelDownload : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.startService(Intent(context, FileDownloader::class.java).putExtra("STOP_SERVICE", true))
    }
}
