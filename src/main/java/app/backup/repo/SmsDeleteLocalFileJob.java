/*
 * Deletes one SMS backup file as a coroutine body and posts whether it was removed; the file is
 * named by a FileInfo and resolved against the repo's backup folder.
 */
package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.SmsRepo$deleteLocalFile$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsDeleteLocalFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileInfo fileInfo;
    public final SmsRepo repo;
    public final MutableLiveData<Boolean> result;

    public SmsDeleteLocalFileJob(SmsRepo repo, FileInfo fileInfo, MutableLiveData<Boolean> result, Continuation completion) {
        super(2, completion);
        this.repo = repo;
        this.fileInfo = fileInfo;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new SmsDeleteLocalFileJob(this.repo, this.fileInfo, this.result, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SmsDeleteLocalFileJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);

        try {
            // Only the file name comes from FileInfo; the folder is read from storage when the job
            // runs.
            File file = new File(this.repo.storage.getBackupFolder(), this.fileInfo.getFileName());
            // delete() returns false rather than throwing when the file is missing or cannot be
            // removed, and that result is posted.
            this.result.postValue(Boolean.valueOf(file.delete()));
        } catch (Exception e) {
            // Reached when building the path throws, for example with a null fileInfo or file
            // name; the caller sees FALSE, the same as for a failed delete.
            this.result.postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
