/*
 * Reads an SMS backup file, parses it into an SmsBackupHolder and posts it on the given LiveData.
 * The file at path is read with the repository's context by BackupUtils.readBackupFile, and
 * parseSmsBackup turns that result into the holder. invoke clones the job through create and runs
 * the body once.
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

@DebugMetadata(c = "com.zenvevia.restore.repo.SmsRepo$loadSmsFromStorage$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: SmsRepo.kt */
public final class SmsLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<SmsBackupHolder> holderLiveData;
    public final String path;
    public final SmsRepo repo;

    public SmsLoadJob(SmsRepo repo, String path, MutableLiveData<SmsBackupHolder> holderLiveData, Continuation<? super SmsLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.path = path;
        this.holderLiveData = holderLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmsLoadJob(this.repo, this.path, this.holderLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SmsLoadJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Reading and parsing happen in one expression, so a failure in either one skips the
            // successful post.
            this.holderLiveData.postValue(BackupUtils.parseSmsBackup(BackupUtils.readBackupFile(this.repo.context, this.path)));
        } catch (Exception e) {
            // Observers get null after any read or parse exception, so they must handle a null
            // holder.
            this.holderLiveData.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
