/*
 * The contract the contacts fragments call for backup file operations. Most lookups return a
 * MutableLiveData of Boolean that callers observe for the outcome. The callers in these files
 * check those results for null before observing.
 */
package app.contacts;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.FileInfo;

import java.util.List;

public interface BackupViewModel {
    void applyBackupAction(BackupActionType backupActionType, boolean enabled);

    MutableLiveData<Boolean> checkFileExists(FileInfo fileInfo);

    MutableLiveData<List<FileInfo>> getFiles();

    MutableLiveData<Boolean> getLoadingState();

    boolean hasSelection();

    MutableLiveData<Boolean> loadDriveFile(FileInfo fileInfo);

    MutableLiveData<Boolean> observeFileStatus(FileInfo fileInfo);

    void refresh();

    void refreshBackups();

    void reloadFiles();

    MutableLiveData<Boolean> selectFile(FileInfo fileInfo);
}
