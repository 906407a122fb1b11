/*
 * Routes the row actions of the Drive backup list to DriveContactsFragment. A click selects the
 * file through the host4 view model. A delete tap opens ContactsDisplayActivity only when
 * BackupUtils finds a local file with that name. A download tap observes the file's status with a
 * ScreenCallback. A restore tap asks the user to confirm deleting the backup and gives the dialog
 * a DriveFileObserver.
 */
package app.contacts;

import android.content.Context;

import androidx.lifecycle.LiveData;

import backup.restore.contacts.sms.R;

import app.adapter.FileListAdapter;
import app.backupui.BackupBaseActivity;
import app.core.BackupUtils;
import permission.ui.ScreenCallback;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.contacts.ContactsDisplayActivity;
import com.zenvevia.restore.ui.contacts.DriveContactsFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DriveContactsListener implements FileListAdapter.FileActionListener {


    public final DriveContactsFragment fragment;

    public DriveContactsListener(DriveContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFileClick(FileInfo fileInfo) {
        // A null host4 makes the click a no-op.
        BackupViewModel backupViewModel = this.fragment.host4;
        if (backupViewModel != null) {
            backupViewModel.selectFile(fileInfo);
        }
    }

    @Override
    public final void onFileDelete(FileInfo fileInfo) {
        Context context = this.fragment.getContext();
        // The fragment must be attached; a null context makes checkNotNull throw
        // NullPointerException.
        Intrinsics.checkNotNull(context);
        // If no file with this name is found, the tap does nothing.
        if (BackupUtils.fileExists(context, fileInfo.getFileName())) {
            Context displayContext = this.fragment.getContext();
            // The context is read and checked again instead of reusing the first one.
            Intrinsics.checkNotNull(displayContext);
            ContactsDisplayActivity.Companion.launch(displayContext, fileInfo);
        }
    }

    @Override
    public final void onFileDownload(FileInfo fileInfo) {
        DriveContactsFragment fragment = this.fragment;
        BackupViewModel backupViewModel = fragment.host4;
        if (backupViewModel != null) {
            LiveData<Boolean> fileStatus = backupViewModel.observeFileStatus(fileInfo);
            if (fileStatus != null) {
                // The observer is bound to the fragment's view lifecycle, so it stops receiving
                // updates when the view is destroyed.
                fileStatus.observe(fragment.getViewLifecycleOwner(), new ScreenCallback(fragment, 6));
            }
        }
    }

    @Override
    public final void onFileRestore(FileInfo fileInfo) {
        DriveContactsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        BackupBaseActivity backupBaseActivity = fragment.host;
        // Without a host activity no confirmation is shown.
        if (backupBaseActivity != null) {
            String string = fragment.getString(R.string.alert);
            // The text matches the archived list: the alert title and the delet_backup string
            // followed by '?'.
            BackupUtils.showConfirmDialog(backupBaseActivity, string, new StringBuilder().append(fragment.getString(R.string.delet_backup)).append('?').toString(), new DriveFileObserver(fragment, fileInfo));
        }
    }
}
