/*
 * Reloads the installed-app list on a coroutine and then raises a completion flag. invoke builds a
 * fresh copy through create and runs its body once.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvevia.restore.repo.AppsRepo$updateInstalledAppsList$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: AppsRepo.kt */
public final class AppsListUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<Boolean> liveData;
    public final AppsRepo repo;

    public AppsListUpdateJob(AppsRepo repo, MutableLiveData<Boolean> liveData, Continuation<? super AppsListUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.liveData = liveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppsListUpdateJob(this.repo, this.liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AppsListUpdateJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows a failed resume result before any work starts.
        ResultKt.throwOnFailure(result);
        // The list goes to the repository's shared appsLiveData before the flag is posted, so the
        // flag follows the data. If getInstalledApps throws, both posts are skipped and the
        // exception propagates.
        this.repo.appsLiveData.postValue(this.repo.appsHelper.getInstalledApps());
        this.liveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
