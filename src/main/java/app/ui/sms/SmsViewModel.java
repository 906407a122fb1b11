/*
 * Listener operations that the SMS fragments and item-action classes call on their view model. The
 * observe methods and restoreFile return LiveData, which the callers observe on a view lifecycle.
 * isSelectionActive decides whether a file click restores at once or records a pending action
 * through setPendingAction.
 */
package app.ui.sms;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.PendingActionType;

import java.util.List;

public interface SmsViewModel {

	MutableLiveData<Boolean> observeDownload2(FileInfo fileInfo);

	MutableLiveData<Boolean> observeDelete(FileInfo fileInfo);

	boolean isSelectionActive();

	boolean hasSelection();

	void refresh();

	MutableLiveData<Boolean> getLoadingState();

	MutableLiveData<List<FileInfo>> observeFiles2();

	void reloadFiles();

	void refresh3();

	void requestBackupAction(BackupActionType actionType);

	void runBackupAction(BackupActionType actionType);

	void setPendingAction(PendingActionType pendingActionType, FileInfo fileInfo);

	MutableLiveData<Boolean> restoreFile(FileInfo fileInfo);

	MutableLiveData<Boolean> observeArchivedDelete(FileInfo fileInfo);
}
