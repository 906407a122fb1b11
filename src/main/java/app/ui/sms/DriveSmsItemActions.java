/*
 * Routes the drive-backup list's per-file callbacks to the fragment and its SmsViewModel. A click
 * restores the file when selection is active, and otherwise records a RESTORE_ALL_SMS pending
 * action. The restore callback opens a delete confirmation that runs DriveSmsDeleteLambda.
 * Download observes observeDownload2 with an ObservingCallback. The delete callback opens the
 * conversation selector only for files present locally.
 */
package app.ui.sms;

import android.content.Context;

import androidx.lifecycle.LiveData;

import backup.restore.contacts.sms.R;

import app.adapter.FileListAdapter;

import app.backupui.BackupBaseActivity;

import app.core.BackupUtils;

import app.listeners.ObservingCallback;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.PendingActionType;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import com.zenvevia.restore.ui.sms.DriveSmsFragment;

import java.util.Objects;

public final class DriveSmsItemActions implements FileListAdapter.FileActionListener {

	private final DriveSmsFragment fragment;

	@Override
	public void onFileClick(FileInfo fileInfo) {
		SmsViewModel listener = fragment.listener;
		// The inner null check repeats what the condition already ensured; the else branch keeps
		// its own check because it also runs when listener is null.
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
	public void onFileRestore(FileInfo fileInfo) {
		BackupBaseActivity host = fragment.host;
		if (host != null) {
			String title = fragment.getString(R.string.alert);
			String description = fragment.getString(R.string.delet_backup) + "?";
			BackupUtils.showConfirmDialog(
					host,
					title,
					description,
					new DriveSmsDeleteLambda(fragment, fileInfo)
			);
		}
	}

	@Override
	public void onFileDownload(FileInfo fileInfo) {
		SmsViewModel listener = fragment.listener;
		if (listener != null) {
			LiveData<Boolean> smsTask = listener.observeDownload2(fileInfo);
			if (smsTask !=null) {
				// The ObservingCallback, built with the constant 4, is tied to the fragment's view
				// lifecycle, so it stops when the view is destroyed.
				smsTask.observe(fragment.getViewLifecycleOwner(), new ObservingCallback(fragment, 4));
			}
		}
	}

	@Override
	public void onFileDelete(FileInfo fileInfo) {
		Context context = fragment.getContext();
		// A fragment detached from its context throws NullPointerException here.
		Objects.requireNonNull(context);
		boolean exists = BackupUtils.fileExists(context, fileInfo.getFileName());
		// A file that does not exist locally under its file name is ignored without any message.
		if (exists) {
			ConversationSelectorActivity.Launcher launcher = ConversationSelectorActivity.Launcher;
			BackupBaseActivity host = fragment.host;
			// Unlike onFileRestore, a missing host throws instead of being skipped.
			Objects.requireNonNull(host);
			launcher.start(host, fileInfo);
		}
	}

	public DriveSmsItemActions(DriveSmsFragment fragment) {
		this.fragment = fragment;
	}
}
