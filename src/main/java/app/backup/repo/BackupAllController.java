/*
 * Restores calendar events from a backup file in one job: the file is read through the repo's
 * context, parsed into a holder, and each event goes to the repo's eventsHelper in list order. Any
 * exception while reading, parsing or inserting ends the job with an ERROR update, and events
 * inserted before it stay in the calendar.
 */
package app.backup.repo;

import android.util.Log;

import com.zenvevia.restore.model.CalEvent;
import com.zenvevia.restore.model.CalEventsBackupHolder;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import app.core.BackupUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

/**
 * Parses the calendar backup at $zipFilePath and writes each event through eventsHelper,
 * reporting progress after every event.
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.CalenderEventsRepo$restoreCalEvents$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class BackupAllController extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ProgressUpdate> $progress;
    public final String $zipFilePath;
    public final CalendarEventsRepo this$0;

    public BackupAllController(CalendarEventsRepo calendarEventsRepo, String str, MutableLiveData<ProgressUpdate> progress, Continuation<? super BackupAllController> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
        this.$zipFilePath = str;
        this.$progress = progress;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((BackupAllController) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BackupAllController(this.this$0, this.$zipFilePath, this.$progress, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            CalEventsBackupHolder holder = BackupUtils.parseCalEventsBackup(BackupUtils.readBackupFile(this.this$0.context, this.$zipFilePath));
            // size is read once before the loop, so updates run WORKING 1/size to size/size; an
            // empty backup posts no WORKING update and goes straight to SUCCESS.
            int size = holder.getListCalEvents().size();
            int done = 0;
            for (CalEvent event : holder.getListCalEvents()) {
                // The writer skips an event already in the calendar at that time with that title.
                this.this$0.eventsHelper.insertEvent(event);
                done++;
                this.$progress.postValue(new ProgressUpdate(ProgressType.WORKING, done, size));
            }
            // The closing update carries zero counts, so an observer tells the outcome from its
            // type alone.
            this.$progress.postValue(new ProgressUpdate(ProgressType.SUCCESS, 0, 0, 6, null));
        } catch (Exception e) {
            Log.e("CalEventsRestore", String.valueOf(e.getLocalizedMessage()));
            // ERROR can follow some WORKING updates, when an insert throws partway through the
            // list.
            this.$progress.postValue(new ProgressUpdate(ProgressType.ERROR, 0, 0, 6, null));
        }
        return Unit.INSTANCE;
    }
}
