/*
 * A coroutine body that clears the phone's call log through the CallLogRepo's CallLogWriter
 * content resolver and reports the outcome on a LiveData. The launcher calls invoke with the scope
 * and a continuation. invoke builds a fresh copy through create and runs invokeSuspend, which does
 * the whole delete in one step with no suspension point.
 */
package app.backup.repo;

import android.provider.CallLog;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes every call log on the phone. Posts TRUE when the delete returns, FALSE when it throws.
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.CallLogRepo$deleteAllCallLogs$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: CallLogRepo.kt */
public final class CallLogsDeleteAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Gets one value per run. postValue lets the worker thread hand it over, and observers receive
    // it on the main thread.
    public final MutableLiveData<Boolean> resultLiveData;
    public final CallLogRepo repo;

    public CallLogsDeleteAllJob(CallLogRepo repo, MutableLiveData<Boolean> resultLiveData, Continuation<? super CallLogsDeleteAllJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets its own instance carrying the same repo and LiveData; the scope passed
        // in as value is not kept.
        return (Continuation<Unit>) (Continuation) new CallLogsDeleteAllJob(this.repo, this.resultLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CallLogsDeleteAllJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the resume value is rethrown here, before any delete is tried, so
        // nothing is posted.
        ResultKt.throwOnFailure(result);
        try {
            // Every row of the phone's call log goes; an exception reaches observers as FALSE.
            this.repo.restorer.contentResolver.delete(CallLog.Calls.CONTENT_URI, null, null);
            this.resultLiveData.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.resultLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
