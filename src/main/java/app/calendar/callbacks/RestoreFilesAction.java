package app.calendar.callbacks;

/**
 * Shows progress, then starts DeleteMultipleFilesTask on the given files and watches its result.
 */
public final class RestoreFilesAction extends sf.i_2 implements rf.a_2 {
    public final com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment fragment;
    public final java.util.List<com.zenvevia.restore.model.FileInfo> files;

    @Override
    public final Object c() {
        com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment it = this.fragment;
        java.util.List<com.zenvevia.restore.model.FileInfo> files = this.files;
        // Progress is shown before the view model check, so it appears even when no task is
        // started.
        it.showProgress();
        app.viewmodel.FileTaskViewModel viewModel = it.viewModel;
        if (viewModel != null) {
            app.backup.repo.CalendarEventsRepo eventsRepo = viewModel.repo;
            androidx.lifecycle.t result = new androidx.lifecycle.t<>();
            // The same result instance goes to the task and to the observer, which is how
            // completion reaches FileListObserver.
            app.crashlytics.Coroutines.launch(eventsRepo, new app.backup.repo.DeleteMultipleFilesTask(files, result, eventsRepo, null));
            result.d(it.H(), new results.FileListObserver(files, it, 1));
        }
        return if_.f_2.a;
    }

    public RestoreFilesAction(com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment fragment, java.util.List<? extends com.zenvevia.restore.model.FileInfo> files) {
        super(0);
        this.fragment = fragment;
        this.files = (java.util.List<com.zenvevia.restore.model.FileInfo>) files;
    }
}
