/*
 * A coroutine body that clears the phone's messages through SmsRepo's SmsDeleter and reports the
 * outcome as a boolean. invoke makes a fresh copy through create and runs invokeSuspend once, with
 * no suspension in between.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes every message on the phone through the repo's SmsDeleter and posts TRUE, or FALSE when
 * the delete throws (for example when the app is not the default SMS app).
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.SmsRepo$deleteAllSms$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: SmsRepo.kt */
public final class SmsCheckStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsRepo repo;
    // Posted with postValue from the worker thread, so observers see this run's single outcome on
    // the main thread.
    public final MutableLiveData<Boolean> result;

    public SmsCheckStatusJob(SmsRepo repo, MutableLiveData<Boolean> result, Continuation<? super SmsCheckStatusJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmsCheckStatusJob(this.repo, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SmsCheckStatusJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        // A failed resume value rethrows here, before deleteAllSms, so nothing is deleted and
        // nothing is posted.
        ResultKt.throwOnFailure(resumeValue);
        try {
            this.repo.smsDeleter.deleteAllSms();
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
