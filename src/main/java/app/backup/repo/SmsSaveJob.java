/*
 * Writes an SMS backup to a file and posts the write result on a LiveData. The holder is
 * serialized with toGson and handed, with the repository's context and the target path, to
 * BackupUtils.writeBackupFile. The Boolean it returns is posted unchanged. invoke clones the job
 * through create and runs the body once.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import app.core.BackupUtils;

import com.zenvevia.restore.model.SmsBackupHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvevia.restore.repo.SmsRepo$saveSmsToLocalStorage$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: SmsRepo.kt */
public final class SmsSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsBackupHolder holder;
    public final MutableLiveData<Boolean> resultLiveData;
    public final String path;
    public final SmsRepo repo;

    public SmsSaveJob(SmsRepo repo, String path, SmsBackupHolder holder, MutableLiveData<Boolean> resultLiveData, Continuation<? super SmsSaveJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.path = path;
        this.holder = holder;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmsSaveJob(this.repo, this.path, this.holder, this.resultLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SmsSaveJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows a failed resume result before any file work starts.
        ResultKt.throwOnFailure(result);
        // There is no catch here. If serializing or writing throws, the exception leaves
        // invokeSuspend and resultLiveData gets no value, so observers receive neither TRUE nor
        // FALSE.
        this.resultLiveData.postValue(BackupUtils.writeBackupFile(this.repo.context, this.path, this.holder.toGson()));
        return Unit.INSTANCE;
    }
}
