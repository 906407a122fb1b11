/*
 * Routes the archived-backup list's per-file callbacks to the fragment and its SmsViewModel. A
 * click restores the file when selection is active; otherwise it records a RESTORE_ALL_SMS pending
 * action for that file. The share callback opens a delete confirmation that runs
 * ArchivedSmsDeleteLambda. The restore callback opens the conversation selector, the delete
 * callback toggles the file's checked state, and upload sends a one-item list to the fragment.
 */
package app.ui.sms;

import backup.restore.contacts.sms.R;

import app.adapter.CheckableFileListAdapter;

import app.backupui.BackupBaseActivity;

import app.core.BackupUtils;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.PendingActionType;
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ArchivedSmsItemActions implements CheckableFileListAdapter.CheckableFileActionListener {

	private final ArchivedSmsFragment fragment;

	public ArchivedSmsItemActions(ArchivedSmsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFileClick(FileInfo fileInfo) {
		SmsViewModel listener = fragment.listener;
		if (listener != null && listener.isSelectionActive()) {
			if (listener != null) {
				listener.restoreFile(fileInfo);
			}
		} else {
			if (listener != null) {
				listener.setPendingAction(
						PendingActionType.RESTORE_ALL_SMS,
						fileInfo
				);
			}
		}
	}

	@Override
	public void onFileShare(FileInfo fileInfo) {
		BackupBaseActivity host = fragment.host;
		if (host != null) {
			String title = fragment.getString(R.string.alert);
			String description = fragment.getString(R.string.delet_backup) + "?";
			BackupUtils.showConfirmDialog(
					host,
					title,
					description,
					new ArchivedSmsDeleteLambda(fragment, fileInfo)
			);
		}
	}

	@Override
	public void onFileRestore(FileInfo fileInfo) {
		ConversationSelectorActivity.Launcher launcher = ConversationSelectorActivity.Launcher;
		BackupBaseActivity host = fragment.host;
		// Throws NullPointerException when the fragment has no host, whereas onFileShare simply
		// skips that case.
		Objects.requireNonNull(host);
		launcher.start(host, fileInfo);
	}

	@Override
	public void onFileDelete(FileInfo fileInfo) {
		CheckableFileListAdapter adapter = fragment.adapter;
		if (adapter != null) {
			adapter.toggleSelection(fileInfo);
		}
		// Called even when the adapter is null, and after the toggle, so the buttons are refreshed
		// from the updated selection.
		fragment.updateButtons();
	}

	@Override
	public void onFileUpload(FileInfo fileInfo) {
		// The list is immutable and holds exactly this file.
		List<FileInfo> fileList = Collections.singletonList(fileInfo);
		fragment.startUpload(fileList);
	}
}
