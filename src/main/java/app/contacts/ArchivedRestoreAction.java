/*
 * A no-argument Kotlin function that clears the fragment's selection and then deletes a list of
 * backup files. It launches a ContactsDeleteFilesJob in the repository's coroutine scope and hands
 * the job a new MutableLiveData. It then observes that LiveData with a DispatchingCallback tied to
 * the fragment's view lifecycle.
 */
package app.contacts;

import androidx.lifecycle.MutableLiveData;

import app.backup.repo.ContactsDeleteFilesJob;
import app.backup.repo.ContactsRepo;
import kotlin.coroutines.EmptyCoroutineContext;
import app.listeners.DispatchingCallback;
import app.viewmodel.FileCopyViewModel;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArchivedRestoreAction extends Lambda implements Function0 {
    public final List<FileInfo> files;

    public final ArchivedContactsFragment fragment;

    public ArchivedRestoreAction(ArchivedContactsFragment fragment, List<? extends FileInfo> files) {
        super(0);
        this.fragment = fragment;
        this.files = (List<FileInfo>) files;
    }

    @Override
    public final Object invoke() {
        ArchivedContactsFragment fragment = this.fragment;
        List<FileInfo> files = this.files;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(files, "files");
        // The selection is cleared before the view model check, so it is emptied even when no
        // deletion starts.
        fragment.clearSelection();
        FileCopyViewModel fileCopyViewModel = fragment.viewModel;
        if (fileCopyViewModel != null) {
            ContactsRepo mSmsRepo = fileCopyViewModel.repository;
            // The repository serves as the CoroutineScope for launch, so it must be non-null here
            // or a NullPointerException is thrown.
            Objects.requireNonNull(mSmsRepo);
            MutableLiveData result = new MutableLiveData<Boolean>();
            // EmptyCoroutineContext adds nothing to the repository scope's own context, and
            // DEFAULT schedules the job at once. The result LiveData is passed in so the job can
            // report back through it.
            BuildersKt.launch(mSmsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactsDeleteFilesJob(files, result, mSmsRepo, null));
            // Observing after launch still catches a value the job set first, because LiveData
            // delivers its latest value to a newly active observer.
            result.observe(fragment.getViewLifecycleOwner(), new DispatchingCallback(files, fragment, 2));
        }
        return Unit.INSTANCE;
    }

}
