/*
 * Routes the row actions of a checkable archived-backup list to ArchivedContactsFragment. A click
 * selects the file through the fragment's listener view model. A delete tap toggles the file in
 * the adapter's selection and refreshes the buttons. A restore tap opens ContactsDisplayActivity.
 * A share tap asks the user to confirm deleting the backup, with an ArchivedFileObserver as the
 * dialog's action. An upload tap sends the file to uploadToDrive.
 */
package app.contacts;

import android.content.Context;


import backup.restore.contacts.sms.R;

import app.adapter.CheckableFileListAdapter;
import app.backupui.BackupBaseActivity;
import app.core.BackupUtils;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment;
import com.zenvevia.restore.ui.contacts.ContactsDisplayActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ArchivedContactsListener implements CheckableFileListAdapter.CheckableFileActionListener {


    public final ArchivedContactsFragment fragment;

    public ArchivedContactsListener(ArchivedContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFileClick(FileInfo fileInfo) {
        // The listener may be null, for example before the fragment has set it; the click is then
        // ignored.
        BackupViewModel backupViewModel = this.fragment.listener;
        if (backupViewModel != null) {
            backupViewModel.selectFile(fileInfo);
        }
    }

    @Override
    public final void onFileDelete(FileInfo fileInfo) {
        CheckableFileListAdapter checkableFileListAdapter = this.fragment.adapter;
        if (checkableFileListAdapter != null) {
            checkableFileListAdapter.toggleSelection(fileInfo);
        }
        // This runs even when the adapter is null, so the buttons always reflect the current
        // selection state.
        this.fragment.updateButtons();
    }

    @Override
    public final void onFileRestore(FileInfo fileInfo) {
        Context context = this.fragment.getContext();
        // getContext returns null when the fragment is detached, and checkNotNull then throws
        // NullPointerException instead of launching.
        Intrinsics.checkNotNull(context);
        ContactsDisplayActivity.Companion.launch(context, fileInfo);
    }

    @Override
    public final void onFileShare(FileInfo fileInfo) {
        ArchivedContactsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        BackupBaseActivity backupBaseActivity = fragment.host;
        // Without a host activity no dialog is shown and the file is left alone.
        if (backupBaseActivity != null) {
            String string = fragment.getString(R.string.alert);
            // The message is the delet_backup string followed by '?'. The observer keeps the
            // fragment and file so it can act later, when the dialog calls it.
            BackupUtils.showConfirmDialog(backupBaseActivity, string, new StringBuilder().append(fragment.getString(R.string.delet_backup)).append('?').toString(), new ArchivedFileObserver(fragment, fileInfo));
        }
    }

    @Override
    public final void onFileUpload(FileInfo fileInfo) {
        ArchivedContactsFragment archivedContactsFragment = this.fragment;
        // listOf wraps the single file in a one-element read-only list, because uploadToDrive
        // takes a list.
        archivedContactsFragment.uploadToDrive(CollectionsKt.listOf(fileInfo));
    }
}
