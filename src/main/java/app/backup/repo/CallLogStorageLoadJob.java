/*
 * Reads one call-log backup and parses it into a CallLogBackupHolder as a coroutine body, posting
 * the holder to the LiveData the caller passed in. BackupUtils does both the read, using the
 * repo's context, and the parse.
 */
package app.backup.repo;

import com.zenvevia.restore.model.CallLogBackupHolder;

import app.core.BackupUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.CallLogRepo$loadCallLogsFromStorage$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogStorageLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Handed unchanged to readBackupFile; this job neither checks nor alters it.
    public final String path;
    public final MutableLiveData<CallLogBackupHolder> result;
    public final CallLogRepo repo;

    public CallLogStorageLoadJob(CallLogRepo repo, String path, MutableLiveData<CallLogBackupHolder> result, Continuation completion) {
        super(2, completion);
        this.repo = repo;
        this.path = path;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new CallLogStorageLoadJob(this.repo, this.path, this.result, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((CallLogStorageLoadJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);

        try {
            // path is resolved in the backup folder. A missing or malformed file, or any other
            // exception, sends null instead, so receivers must accept null.
            CallLogBackupHolder holder = BackupUtils.parseCallLogBackup(BackupUtils.readBackupFile(this.repo.context, this.path));
            // The holder is posted only after both the read and the parse return, so a half-read
            // backup is never sent.
            this.result.postValue(holder);
        } catch (Exception e) {
            // The exception itself is dropped, so receivers cannot tell a missing file from a
            // parse error.
            this.result.postValue(null);
        }

        return Unit.INSTANCE;
    }
}
