/*
 * Restores SMS messages from a backup file into the SMS content provider while holding a CPU wake
 * lock. The file is read and parsed, and the messages are inserted in batches of up to 30, one
 * coroutine per message. Each batch is awaited before the next one starts. Progress, success or
 * error is posted to the LiveData.
 */
package app.backup.repo

import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.core.BackupUtils
import com.zenvevia.restore.model.ProgressType
import com.zenvevia.restore.model.ProgressUpdate
import com.zenvevia.restore.model.Sms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** The restore as a job the view model launches on the repo's scope. */
class RestoreSmsCoroutine(
    private val smsRepo: SmsRepo,
    private val backupPath: String,
    private val dataState: MutableLiveData<ProgressUpdate>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the restore with the stored repo, path and LiveData on the scope it is given.
     */
    override suspend fun invoke(scope: CoroutineScope) = restoreSms(scope, smsRepo, backupPath, dataState)
}

suspend fun restoreSms(
    restoreSmsScope: CoroutineScope,
    smsRepo: SmsRepo,
    backupPath: String,
    dataState: MutableLiveData<ProgressUpdate>
) {

    // The wake lock keeps the CPU awake for the whole restore.
    smsRepo.wakeLockHolder.apply {
        wakeLock?.setReferenceCounted(true)
        wakeLock?.acquire()
        Log.e(wakeLockTag, "Adquired CPU lock")
    }
    try {
        // A failure to read or parse the file falls to the outer catch, which posts ERROR.
        val backupFileJson =
            BackupUtils.parseSmsBackup(BackupUtils.readBackupFile(smsRepo.context, backupPath))
        val smsmessages = backupFileJson.listSms
        var smsIterator = 0
        val batchSize = 30
        val smssize = smsmessages.size
        // With 65 messages, batches start at 0, 30 and 60, and progress is posted as 0, 30 and 60
        // of 65. An empty list skips the loop and posts SUCCESS at once.
        while (smsIterator < smssize) {
            dataState.postValue(ProgressUpdate(ProgressType.WORKING, smsIterator, smssize))
            //limitar a 30
            restoreSmsScope.async {
                try {
                    // This limits the last batch: at index 60 of 65, minOf(30, 5) gives 5.
                    for (j in 0 until minOf(batchSize, smssize - smsIterator)) {
                        val sms = smsmessages[smsIterator + j] as Sms
                        // Each insert is a child of the batch coroutine, so the await waits for
                        // all of them. A failed insert is only logged.
                        async {
                            val smsContentAccess = smsRepo.smsContentAccess
                            try {
                                val values = ContentValues()
                                values.put("address", sms.adress)
                                values.put("date", sms.time)
                                values.put("type", sms.type)
                                values.put("body", sms.body)
                                values.put("read", sms.read)
                                values.put("service_center", sms.serviceCenter)
                                smsContentAccess.contentResolver.insert(smsContentAccess.smsUri, values)
                            } catch (ex: Exception) {
                                Log.e("smssaver", ex.localizedMessage.toString())
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Log.e("exception", ex.localizedMessage.toString())
                }
            }.await()
            smsIterator += batchSize
        }

        dataState.postValue(ProgressUpdate(ProgressType.SUCCESS, 0, 0))


    } catch (ex: Exception) {
        dataState.postValue(ProgressUpdate(ProgressType.ERROR, 0, 0))
    }
    // The wake lock is released on both success and error, but only if it is still held.
    smsRepo.wakeLockHolder.apply {
        if (wakeLock != null) {
            if (wakeLock!!.isHeld) {
                wakeLock?.release()
                Log.e(wakeLockTag, "Released CPU lock")
            }
        }
    }
}
