package app.calllogs.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.FileInfo;

import java.util.List;

/**
 * What the call-log tabs ask of their host (CallLogsActivity). Calls that start work return the
 * LiveData its outcome is posted to.
 */
public interface CallLogsViewModel {

	/** Backs up all call logs with the chosen target. */
	void performAction(BackupActionType actionType);

	/** Downloads a Drive backup into the backup folder. */
	MutableLiveData<Boolean> getFileStatus(FileInfo fileInfo);

	/** Deletes a backup on Drive. */
	MutableLiveData<Boolean> getDownloadState(FileInfo fileInfo);

	/** Signs in to Google. */
	void refresh();

	/** Deletes every call log on the phone, after asking twice. */
	void deleteAllCallLogs();

	MutableLiveData<Boolean> restoreCallLogFile(FileInfo fileInfo);

	MutableLiveData<Boolean> deleteCallLogFile(FileInfo fileInfo);

	/** Deletes every local call-log backup, after asking. */
	void clearSelection();

	/** Signed-in state. */
	MutableLiveData<Boolean> getLoadingState();

	/** The call-log backups on Drive. */
	MutableLiveData<List<FileInfo>> getFileList();

	/** Whether a Google account is signed in. */
	boolean hasSelection();
}
