/*
 * Coroutine body that reads the device's calendar events through the repository's calendarHelper
 * and posts them on a caller-supplied LiveData. invoke builds a fresh copy through create holding
 * the same repository and result holder, then runs invokeSuspend once; the body never suspends.
 */
package app.backup.repo;

import com.zenvevia.restore.model.CalEvent;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.CalenderEventsRepo$getEvents$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class GetEventsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Caller-owned holder that receives the list from readEvents unchanged.
    public final MutableLiveData<List<CalEvent>> $result;
    public final CalendarEventsRepo this$0;

    public GetEventsTask(CalendarEventsRepo calendarEventsRepo, MutableLiveData<List<CalEvent>> result, Continuation<? super GetEventsTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // Each invocation runs on a new instance created with the supplied continuation.
        return ((GetEventsTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the captured fields are copied.
        return (Continuation<Unit>) (Continuation) new GetEventsTask(this.this$0, this.$result, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result, before any reading.
        ResultKt.throwOnFailure(obj);
        // There is no try here, so an exception from readEvents propagates and nothing is
        // published.
        List<CalEvent> eventsList = this.this$0.calendarHelper.readEvents();
        // postValue lets this run off the main thread; whatever readEvents returned, even null, is
        // passed on as is.
        this.$result.postValue(eventsList);
        return Unit.INSTANCE;
    }
}
