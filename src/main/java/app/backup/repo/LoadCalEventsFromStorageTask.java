/*
 * Coroutine body that reads a calendar-event backup archive and posts its parsed contents, or null
 * on any failure, to a caller-supplied LiveData. BackupUtils.readBackupFile loads the file using
 * the repository's context, and parseCalEventsBackup turns that into the holder; invoke builds a
 * fresh copy through create and runs invokeSuspend once without suspending.
 */
package app.backup.repo;

import com.zenvevia.restore.model.CalEventsBackupHolder;

import app.core.BackupUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.CalenderEventsRepo$loadCalEventsFromStorage$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class LoadCalEventsFromStorageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<CalEventsBackupHolder> $result;
    // Path handed straight to readBackupFile; it is not checked here.
    public final String $zipFilePath;
    public final CalendarEventsRepo this$0;

    public LoadCalEventsFromStorageTask(CalendarEventsRepo calendarEventsRepo, String str, MutableLiveData<CalEventsBackupHolder> result, Continuation<? super LoadCalEventsFromStorageTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
        this.$zipFilePath = str;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((LoadCalEventsFromStorageTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the path and result holder into the new instance; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new LoadCalEventsFromStorageTask(this.this$0, this.$zipFilePath, this.$result, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        try {
            // Reading must finish before parsing, since the parser consumes its output; both run
            // inside the same try.
            this.$result.postValue(BackupUtils.parseCalEventsBackup(BackupUtils.readBackupFile(this.this$0.context, this.$zipFilePath)));
        } catch (Exception e) {
            // Null is the only failure signal, so observers must treat a null value as a failed
            // load rather than an empty backup.
            this.$result.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
