/*
 * Runs after the user confirms deleting the selected local call-log backups. It starts a delete
 * job on the repository's coroutine scope, then watches the job's Boolean outcome on the
 * fragment's view lifecycle and hands it to FragmentCallback kind 1 with the same file list.
 */
package app.calllogs.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.backup.repo.CallLogDeleteMultipleFilesJob;
import app.backup.repo.CallLogRepo;
import app.ui.listeners.FragmentCallback;
import app.viewmodel.FileDeleteViewModel;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Confirmed "delete selected": deletes the chosen local backups; FragmentCallback kind 1 drops
 * them from the list.
 */
public final class ArchivedFilesActionLambda extends Lambda implements Function0 {
	private final ArchivedCallLogsFragment fragment;
	private final List<FileInfo> files;

	public ArchivedFilesActionLambda(ArchivedCallLogsFragment fragment, List<FileInfo> files) {
		super(0);
		this.fragment = fragment;
		this.files = files;
	}

	@Override
	public Object invoke() {
		FileDeleteViewModel viewModel = this.fragment.mViewModel;
		if (viewModel != null) {
			CallLogRepo repository = viewModel.repository;
			// Each confirmation gets a fresh LiveData and its own observer; with no view model
			// nothing starts and the list stays as is.
			MutableLiveData<Boolean> result = new MutableLiveData<>();
			BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallLogDeleteMultipleFilesJob(this.files, result, repository, null));
			result.observe(this.fragment.getViewLifecycleOwner(), new FragmentCallback(this.files, this.fragment, 1));
		}
		return Unit.INSTANCE;
	}
}
