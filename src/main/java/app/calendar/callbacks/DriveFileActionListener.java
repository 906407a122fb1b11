/*
 * Turns per-file actions from the backup file list into work on the owning DriveCalEventFragment.
 * Download and click go to the fragment's ArchivedCalEventViewModel when one is set. The restore
 * action shows a confirmation dialog that is handed a FileLiveDataObserver. The delete action
 * opens EventDetailsActivity for a file that exists on the device. Each handler reads what it
 * needs from the fragment at call time rather than caching it.
 */
package app.calendar.callbacks;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.adapter.FileListAdapter;

import backup.restore.contacts.sms.R;

import app.backupui.BackupBaseActivity;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.calendar.DriveCalEventFragment;
import com.zenvevia.restore.ui.calendar.EventDetailsActivity;

import java.util.Objects;

import app.backup.callbacks.TaskDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.core.BackupUtils;

/**
 * Handles actions on backup files listed by the adapter.
 */
public final class DriveFileActionListener implements FileListAdapter.FileActionListener {

    public final DriveCalEventFragment fragment;

    /**
     * Does nothing when the fragment has no view model or the status LiveData is null; otherwise
     * observes with the view lifecycle owner, so the fragment must have a view at call time.
     */
    @Override
    public final void onFileDownload(FileInfo fileInfo) {
        DriveCalEventFragment fragment = this.fragment;
        ArchivedCalEventViewModel callback = fragment.callback;
        if (callback != null) {
            LiveData data = callback.observeFileStatus(fileInfo);
            if (data != null) {
                data.observe(fragment.getViewLifecycleOwner(), new TaskDispatcher(fragment, 5));
            }
        }
    }

    @Override
    public final void onFileClick(FileInfo fileInfo) {
        ArchivedCalEventViewModel callback = this.fragment.callback;
        if (callback != null) {
            callback.observeRestore(fileInfo);
        }

    }

    /**
     * getContext() is fetched and null-checked separately for the existence test and the launch,
     * so a detached fragment makes checkNotNull throw; a file that fileExists reports missing is
     * ignored.
     */
    @Override
    public final void onFileDelete(FileInfo fileInfo) {
        Fragment fragment = this.fragment;
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        if (BackupUtils.fileExists(context, fileInfo.getFileName())) {
            EventDetailsActivity.Companion launcher = EventDetailsActivity.Companion;
            Context launchContext = fragment.getContext();
            Intrinsics.checkNotNull(launchContext);
            launcher.launch(launchContext, fileInfo);
        }
    }

    /**
     * The message is the delete-backup string plus '?', and FileLiveDataObserver is handed to
     * showConfirmDialog; with no host activity no dialog appears.
     */
    @Override
    public final void onFileRestore(FileInfo fileInfo) {
        DriveCalEventFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        BackupBaseActivity host = fragment.host;
        if (host != null) {
            String title = fragment.getString(R.string.alert);
            BackupUtils.showConfirmDialog(host, title,
                    new StringBuilder().append(fragment.getString(R.string.delet_backup)).append('?').toString(),
                    new FileLiveDataObserver(fragment, fileInfo));
        }
    }


    /**
     * The fragment must be non-null, since the other handlers dereference it without a check.
     */
    public DriveFileActionListener(DriveCalEventFragment fragment) {
        this.fragment = fragment;
    }
}
