/*
 * Runs when the user confirms deleting all call logs a second time. The spinner dialog goes up
 * first, then the repository's delete-all job is launched, and its Boolean outcome is observed
 * with the activity as lifecycle owner.
 */
package app.calllogs.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.backup.repo.CallLogRepo;
import app.backup.repo.CallLogsDeleteAllJob;
import app.calendar.callbacks.ResultHandler;
import app.core.BackupUtils;
import app.viewmodel.FileDeleteViewModel;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.calllogs.CallLogsActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Second confirmation of "delete all call logs": shows the progress dialog and deletes every call
 * log on the phone; ResultHandler kind 1 reports the outcome.
 */
public final class CallLogsDeleteAction extends Lambda implements Function0 {
	private final CallLogsActivity activity;

	public CallLogsDeleteAction(CallLogsActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		CallLogsActivity activity = this.activity;
		// Kept in the activity's progressDialog field, the same field CallLogsMultiCallback reads
		// to dismiss a dialog, so a result observer can close it.
		activity.progressDialog = BackupUtils.showProgressDialog(activity, activity.getString(R.string.deleting_call_logs));
		FileDeleteViewModel viewModel = activity.viewModel;
		if (viewModel != null) {
			CallLogRepo repository = viewModel.repository;
			MutableLiveData<Boolean> deleted = new MutableLiveData<>();
			BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallLogsDeleteAllJob(repository, deleted, null));
			// Observed on the activity, so delivery stops once the activity is destroyed.
			deleted.observe(activity, new ResultHandler(activity, 1));
		}
		return Unit.INSTANCE;
	}
}
