/*
 * Forwards each row action of the local call-log list to the owning fragment. The fragment's
 * callback, adapter and host are read at the moment of each click rather than cached. DeleteFile
 * carries the fragment and the file into the confirm dialog and, once the user confirms, observes
 * the deletion result.
 */
package callbacks;

import androidx.lifecycle.LiveData;

import app.adapter.CheckableFileListAdapter;
import app.calllogs.callbacks.CallLogsViewModel;
import app.callbacks.TaskDispatcher;
import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment;
import com.zenvevia.restore.ui.calllogs.CallLogsDetailActivity;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Rows of the local call-log backups: a tap restores, restore opens the viewer, share asks before
 * deleting the file, delete ticks the row, upload sends it to Drive.
 */
public final class ListClickHandler implements CheckableFileListAdapter.CheckableFileActionListener {
    private final ArchivedCallLogsFragment fragment;

    public ListClickHandler(ArchivedCallLogsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileClick(FileInfo fileInfo) {
        // The callback is read on every click; while it is null, a tap does nothing.
        CallLogsViewModel callback = this.fragment.callback;
        if (callback != null) {
            callback.restoreCallLogFile(fileInfo);
        }
    }

    @Override
    public void onFileRestore(FileInfo fileInfo) {
        CallLogsDetailActivity.Companion.launch(this.fragment.requireContext(), fileInfo);
    }

    @Override
    public void onFileShare(FileInfo fileInfo) {
        ArchivedCallLogsFragment fragment = this.fragment;
        // Without a host, no dialog is shown and nothing is deleted.
        if (fragment.host != null) {
            String title = fragment.getString(R.string.alert);
            BackupUtils.showConfirmDialog(fragment.host, title, fragment.getString(R.string.delet_backup) + "?", new DeleteFile(fragment, fileInfo));
        }
    }

    @Override
    public void onFileDelete(FileInfo fileInfo) {
        CheckableFileListAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.toggleSelection(fileInfo);
        }
        // This runs even when the adapter is null, so the buttons are refreshed after every toggle
        // attempt.
        this.fragment.updateButtons();
    }

    @Override
    public void onFileUpload(FileInfo fileInfo) {
        // singletonList gives an immutable one-element list; adding to it throws
        // UnsupportedOperationException.
        this.fragment.startDriveUpload(Collections.singletonList(fileInfo));
    }

    /** Confirmed: deletes the file; TaskDispatcher kind 1 drops it from the list. */
    static final class DeleteFile extends Lambda implements Function0 {
        private final ArchivedCallLogsFragment fragment;
        private final FileInfo fileInfo;

        DeleteFile(ArchivedCallLogsFragment fragment, FileInfo fileInfo) {
            // Arity 0 for Kotlin's Lambda base, matching Function0.
            super(0);
            this.fragment = fragment;
            this.fileInfo = fileInfo;
        }

        @Override
        public Object invoke() {
            CallLogsViewModel callback = this.fragment.callback;
            if (callback != null) {
                LiveData<Boolean> deleted = callback.deleteCallLogFile(this.fileInfo);
                // The result is observed with the view's lifecycle owner, so the observer is
                // removed when the fragment's view is destroyed. getViewLifecycleOwner throws if
                // the view does not exist at the moment the user confirms.
                deleted.observe(this.fragment.getViewLifecycleOwner(), new TaskDispatcher(this.fragment, this.fileInfo, 1));
            }
            return Unit.INSTANCE;
        }
    }
}
