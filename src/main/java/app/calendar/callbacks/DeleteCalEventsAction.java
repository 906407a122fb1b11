/*
 * Kotlin no-argument function run against a CalendarActivity. It launches DeleteAllCalEventsTask
 * in the repository's coroutine scope and observes its result with the activity as lifecycle
 * owner.
 */
package app.calendar.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Deletes all calendar events behind a progress dialog and hands the outcome to
 * TaskDispatcher.
 */
public final class DeleteCalEventsAction extends Lambda implements Function0 {
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;

    @Override
    public final Object invoke() {
        com.zenvevia.restore.ui.calendar.CalendarActivity it = this.activity;
        java.lang.String string = it.getString(backup.restore.contacts.sms.R.string.deleting_cal_events);
        // Stored on the activity field rather than locally; observers such as
        // DownloadResultObserver dismiss it through that field.
        it.progressDialog = app.core.BackupUtils.showProgressDialog(it, string);
        app.viewmodel.FileTaskViewModel viewModel = it.viewModel;
        // If viewModel is null, the dialog is still shown but no task is launched or observed.
        if (viewModel != null) {
            app.backup.repo.CalendarEventsRepo eventsRepo = viewModel.repository;
            MutableLiveData result = new MutableLiveData<>();
            // The repository serves as the CoroutineScope, so the task's lifetime follows that
            // scope rather than the activity.
            BuildersKt.launch(eventsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.backup.repo.DeleteAllCalEventsTask(eventsRepo, result, null));
            result.observe(it, new app.backup.callbacks.TaskDispatcher(it, 4));
        }
        return Unit.INSTANCE;
    }

    public DeleteCalEventsAction(com.zenvevia.restore.ui.calendar.CalendarActivity activity) {
        super(0);
        this.activity = activity;
    }
}
