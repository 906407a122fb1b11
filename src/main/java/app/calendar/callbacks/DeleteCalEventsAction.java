package app.calendar.callbacks;

/**
 * Deletes all calendar events behind a progress dialog and hands the outcome to
 * ActivityTaskObserver.
 */
public final class DeleteCalEventsAction extends sf.i_2 implements rf.a_2 {
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;

    @Override
    public final Object c() {
        com.zenvevia.restore.ui.calendar.CalendarActivity it = this.activity;
        java.lang.String string = it.getString(backup.restore.contacts.sms.R.string.deleting_cal_events);
        // Kept on the activity because observers in this package dismiss activity.progressDialog
        // when results arrive.
        it.progressDialog = app.core.BackupUtils.showProgressDialog(it, string);
        app.viewmodel.FileTaskViewModel viewModel = it.viewModel;
        if (viewModel != null) {
            app.backup.repo.CalendarEventsRepo eventsRepo = viewModel.repo;
            androidx.lifecycle.t result = new androidx.lifecycle.t<>();
            app.crashlytics.Coroutines.launch(eventsRepo, new app.backup.repo.DeleteAllCalEventsTask(eventsRepo, result, null));
            // The observer is added after launch, on the same result instance that the task was
            // given.
            result.d(it, new observers.ActivityTaskObserver(it, 4));
        }
        return if_.f_2.a;
    }

    public DeleteCalEventsAction(com.zenvevia.restore.ui.calendar.CalendarActivity activity) {
        super(0);
        this.activity = activity;
    }
}
