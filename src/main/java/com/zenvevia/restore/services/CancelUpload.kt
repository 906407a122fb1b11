package com.zenvevia.restore.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The cancel action of FileUploader's notification: the uploads stop through STOP_SERVICE. */
class CancelUpload : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.startService(Intent(context, FileUploader::class.java).putExtra("STOP_SERVICE", true))
    }
}
