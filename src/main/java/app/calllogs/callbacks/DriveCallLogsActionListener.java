/*
 * Routes the Drive tab's row actions to the fragment's CallLogsViewModel host. Each action that
 * starts work gets a LiveData back and observes it on the fragment's view lifecycle, so the
 * observer goes away with the view. When the host callbacks are null, tap, download and delete on
 * Drive do nothing. The Drive delete first asks through a confirm dialog whose yes runs
 * DeleteOnDrive.
 */
package app.calllogs.callbacks;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.adapter.FileListAdapter;
import app.backupui.BackupBaseActivity;
import app.callbacks.CallbackDispatcher;
import app.core.BackupUtils;

import apps.callbacks.ObserverHub;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.calllogs.CallLogsDetailActivity;
import com.zenvevia.restore.ui.calllogs.DriveCallLogsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Rows of the Drive tab: a tap restores, download fetches the file into the backup folder,
 * restore asks before deleting it on Drive, delete opens a downloaded backup for viewing.
 */
public final class DriveCallLogsActionListener implements FileListAdapter.FileActionListener {
	private final DriveCallLogsFragment fragment;

	public DriveCallLogsActionListener(DriveCallLogsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFileClick(FileInfo fileInfo) {
		CallLogsViewModel callbacks = this.fragment.callbacks;
		if (callbacks != null) {
			callbacks.restoreCallLogFile(fileInfo);
		}
	}

	@Override
	public void onFileDelete(FileInfo fileInfo) {
		// Opens the detail screen only for a file already in the local backup folder; fileExists
		// is false for a null name, so nothing happens until the file has been downloaded.
		Context context = this.fragment.requireContext();
		if (BackupUtils.fileExists(context, fileInfo.getFileName())) {
			CallLogsDetailActivity.Companion.launch(context, fileInfo);
		}
	}

	@Override
	public void onFileDownload(FileInfo fileInfo) {
		CallLogsViewModel callbacks = this.fragment.callbacks;
		if (callbacks != null) {
			LiveData<Boolean> downloaded = callbacks.getFileStatus(fileInfo);
			// ObserverHub kind 2 receives the download's outcome for this fragment.
			downloaded.observe(this.fragment.getViewLifecycleOwner(), new ObserverHub(this.fragment, 2));
		}
	}

	@Override
	public void onFileRestore(FileInfo fileInfo) {
		DriveCallLogsFragment fragment = this.fragment;
		BackupBaseActivity host = fragment.host;
		// Without a host activity no dialog can be shown, so the request is dropped.
		if (host != null) {
			String title = fragment.getString(R.string.alert);
			// The question is the delet_backup string plus a question mark; DeleteOnDrive runs
			// only if the user taps yes.
			BackupUtils.showConfirmDialog(host, title, fragment.getString(R.string.delet_backup) + "?", new DeleteOnDrive(fragment, fileInfo));
		}
	}

	/** Confirmed: deletes the file on Drive; CallbackDispatcher kind 2 drops it from the list. */
	static final class DeleteOnDrive extends Lambda implements Function0 {
		private final DriveCallLogsFragment fragment;
		private final FileInfo fileInfo;

		DeleteOnDrive(DriveCallLogsFragment fragment, FileInfo fileInfo) {
			super(0);
			this.fragment = fragment;
			this.fileInfo = fileInfo;
		}

		@Override
		public Object invoke() {
			CallLogsViewModel callbacks = this.fragment.callbacks;
			if (callbacks != null) {
				// CallbackDispatcher also gets the file, so it knows which row to drop once the
				// Drive delete reports back.
				callbacks.getDownloadState(this.fileInfo).observe(this.fragment.getViewLifecycleOwner(), new CallbackDispatcher(this.fragment, this.fileInfo, 2));
			}
			return Unit.INSTANCE;
		}
	}
}
