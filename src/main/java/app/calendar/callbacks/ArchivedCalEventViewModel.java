/*
 * Contract that the archived calendar events fragment holds as its listener. Per-file operations
 * return a MutableLiveData of Boolean that callers observe for the outcome; in the shown
 * callbacks, a confirmed delete observes the result of observeRemove with MultiTaskCallback.
 */
package app.calendar.callbacks;

import androidx.lifecycle.MutableLiveData;

public interface ArchivedCalEventViewModel {
    public void cancel();

    public void reset();

    public boolean hasSelection();

    public void refresh();

    public void performAction(com.zenvevia.restore.model.BackupActionType action);

    public MutableLiveData<java.util.List<com.zenvevia.restore.model.FileInfo>> observeFiles();

    public MutableLiveData<java.lang.Boolean> observeFileStatus(com.zenvevia.restore.model.FileInfo fileInfo);

    public MutableLiveData<java.lang.Boolean> observeRemove(com.zenvevia.restore.model.FileInfo fileInfo);

    /**
     * Called from ArchivedCalEventActions.onFileClick when an item is tapped.
     */
    public MutableLiveData<java.lang.Boolean> observeRestore(com.zenvevia.restore.model.FileInfo fileInfo);

    public MutableLiveData<java.lang.Boolean> observeDownload(com.zenvevia.restore.model.FileInfo fileInfo);

    public MutableLiveData<java.lang.Boolean> getLoadingState();
}
