/*
 * Coroutine body that deletes every calendar event held by the repository's eventsStore and
 * reports the outcome through a Boolean LiveData. The coroutine runtime calls invoke, which uses
 * create to build a fresh copy carrying the same repository and result holder, then runs
 * invokeSuspend once; the body never suspends.
 */
package app.backup.repo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.CalenderEventsRepo$deleteAllCalEvents$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllCalEventsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Caller-owned holder that receives exactly one value per run.
    public final MutableLiveData<Boolean> $result;
    public final CalendarEventsRepo this$0;

    public DeleteAllCalEventsTask(CalendarEventsRepo calendarEventsRepo, MutableLiveData<Boolean> result, Continuation<? super DeleteAllCalEventsTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // Each invocation works on a new instance, so repeated launches don't share state.
        return ((DeleteAllCalEventsTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteAllCalEventsTask(this.this$0, this.$result, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the resume value is a failed Result, before anything is deleted.
        ResultKt.throwOnFailure(obj);
        try {
            this.this$0.eventsStore.deleteAll();
            // postValue is used because this runs off the main thread; TRUE means deleteAll
            // returned without throwing.
            this.$result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            e.getLocalizedMessage();
            // Any Exception is reported as FALSE; Errors are not caught here.
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
