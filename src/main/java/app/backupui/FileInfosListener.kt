package app.backupui

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnSuccessListener
import com.zenvevia.restore.model.FileInfo
import com.zenvevia.restore.model.GoogleDriveFileHolder

/** Posts the Drive files whose name ends with suffix (one backup kind, e.g. ".sms.zip") as FileInfos. */
class FileInfosListener(
    private val activity: BackupBaseActivity,
    private val liveData: MutableLiveData<List<FileInfo>>,
    private val suffix: String
) : OnSuccessListener<List<GoogleDriveFileHolder>> {
    override fun onSuccess(files: List<GoogleDriveFileHolder>) {
        liveData.value = files.filter { it.name.endsWith(suffix) }.map { FileInfo(it.name, it.id) }
    }
}
