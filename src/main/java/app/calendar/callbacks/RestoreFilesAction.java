/*
 * Kotlin no-argument function that clears the archived calendar fragment's selection, then starts
 * DeleteMultipleFilesTask on the given files in the repository's coroutine scope. The task writes
 * its outcome into a fresh MutableLiveData, which DispatchingCallback observes on the fragment's
 * view lifecycle.
 */
package app.calendar.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RestoreFilesAction extends Lambda implements Function0 {
    public final com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment fragment;
    public final java.util.List<com.zenvevia.restore.model.FileInfo> files;

    @Override
    public final Object invoke() {
        com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment it = this.fragment;
        java.util.List<com.zenvevia.restore.model.FileInfo> files = this.files;
        // The selection is cleared before the view model check, even when no task is started.
        it.resetSelection();
        app.viewmodel.FileTaskViewModel viewModel = it.viewModel;
        if (viewModel != null) {
            app.backup.repo.CalendarEventsRepo eventsRepo = viewModel.repository;
            MutableLiveData result = new MutableLiveData<>();
            // The same result instance goes to the task and to the observer, which is how
            // completion reaches DispatchingCallback.
            BuildersKt.launch(eventsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.backup.repo.DeleteMultipleFilesTask(files, result, eventsRepo, null));
            // getViewLifecycleOwner throws if the fragment has no view, so this must run while the
            // view exists; delivery stops when the view is destroyed.
            result.observe(it.getViewLifecycleOwner(), new app.listeners.DispatchingCallback(files, it, 1));
        }
        return Unit.INSTANCE;
    }

    public RestoreFilesAction(com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment fragment, java.util.List<? extends com.zenvevia.restore.model.FileInfo> files) {
        super(0);
        this.fragment = fragment;
        // Unchecked cast from the wildcard type; the list reference is stored as is, not copied.
        this.files = (java.util.List<com.zenvevia.restore.model.FileInfo>) files;
    }
}
