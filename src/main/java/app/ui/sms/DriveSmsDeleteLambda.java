/*
 * Zero-argument Kotlin function that DriveSmsItemActions.onFileRestore hands to the delete confirm
 * dialog. It asks the fragment's SmsViewModel to delete the held file and observes the returned
 * LiveData with a MultiTaskCallback, built with the constant 4, on the fragment's view lifecycle.
 */
package app.ui.sms;

import androidx.lifecycle.LiveData;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.sms.DriveSmsFragment;

import app.backup.callbacks.MultiTaskCallback;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DriveSmsDeleteLambda extends Lambda implements Function0 {
	private final DriveSmsFragment fragment;

	private final FileInfo fileInfo;

	public DriveSmsDeleteLambda(DriveSmsFragment fragment, FileInfo fileInfo) {
		super(0);
		this.fragment = fragment;
		this.fileInfo = fileInfo;
	}

	@Override
	public Object invoke() {
		// Throws NullPointerException if no fragment was supplied. A missing listener or null
		// LiveData only skips the observation.
		Objects.requireNonNull(this.fragment);
		SmsViewModel listener = this.fragment.listener;
		if (null != listener) {
			LiveData<Boolean> smsTask = listener.observeDelete(this.fileInfo);
			if (smsTask != null) {
				// getViewLifecycleOwner throws if the fragment currently has no view.
				smsTask.observe(this.fragment.getViewLifecycleOwner(), new MultiTaskCallback(this.fragment, this.fileInfo, 4));
			}
		}
		return Unit.INSTANCE;
	}
}
