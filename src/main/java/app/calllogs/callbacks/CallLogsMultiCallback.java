/*
 * Watches a Drive download's Boolean outcome. It closes the activity's progress dialog, shows a
 * success or failure message naming the file, and forwards the same value to a second LiveData for
 * that LiveData's own observers.
 */
package app.calllogs.callbacks;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.calllogs.CallLogsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0: outcome of downloading a Drive call-log backup. Closes the progress dialog, tells the
 * user, and passes the value on to result.
 */
public final class CallLogsMultiCallback implements Observer {
	public final int kind;
	/**
	 * These fields are typed Object and cast in onChanged: owner must be a CallLogsActivity,
	 * payload a FileInfo and result a MutableLiveData, or the cast throws.
	 */
	public final Object owner;
	public final Object payload;
	public final Object result;

	public CallLogsMultiCallback(Object owner, Object payload, Object result, int kind) {
		this.owner = owner;
		this.payload = payload;
		this.result = result;
		this.kind = kind;
	}

	@Override
	public final void onChanged(Object obj) {
		CallLogsActivity activity = (CallLogsActivity) this.owner;
		FileInfo fileInfo = (FileInfo) this.payload;
		Boolean downloaded = (Boolean) obj;
		AlertDialog progressDialog = activity.progressDialog;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Only an explicit TRUE counts as success; false or null shows the download-failed
		// message.
		if (Intrinsics.areEqual(downloaded, Boolean.TRUE)) {
			BackupUtils.showMessage(activity, activity.getString(R.string.success), activity.getString(R.string.downloaded_file_, fileInfo.getFileName()));
		} else {
			BackupUtils.showMessage(activity, activity.getString(R.string.alert), activity.getString(R.string.download_failed));
		}
		((MutableLiveData) this.result).postValue(downloaded);
	}
}
