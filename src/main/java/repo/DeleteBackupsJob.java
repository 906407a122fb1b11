/*
 * Removes the local SMS backup zips on a coroutine. create builds a new job holding the same
 * SmsRepo and result LiveData, invoke runs it, and invokeSuspend lists the backup folder through
 * SmsFileFilter, deletes each match and posts the outcome once. TRUE means no delete returned
 * false and nothing threw; an exception while listing or deleting posts FALSE instead.
 */
package repo;

import androidx.lifecycle.MutableLiveData;

import app.backup.repo.SmsRepo;
import app.backup.repo.SmsFileFilter;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes every ".sms.zip" file in the backup folder and posts whether an exception occurred.
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.SmsRepo$deleteAllBackups$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: SmsRepo.kt */
public final class DeleteBackupsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<Boolean> resultLiveData;
    public final SmsRepo repo;

    public DeleteBackupsJob(SmsRepo repo, MutableLiveData<Boolean> resultLiveData, Continuation<? super DeleteBackupsJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteBackupsJob(this.repo, this.resultLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteBackupsJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is thrown here, so no deletion starts.
        ResultKt.throwOnFailure(result);
        try {
            // A missing folder lists as null: nothing to delete, TRUE.
            File[] listBackups = new File(this.repo.storage.getBackupFolder()).listFiles(SmsFileFilter.INSTANCE);
            boolean allDeleted = true;
            if (listBackups != null) {
                for (File file : listBackups) {
                    // The &= does not short-circuit, so each file's delete is tried even after an
                    // earlier one returned false: with two files and the first undeletable, the
                    // second is still deleted and FALSE is posted.
                    allDeleted &= file.delete();
                }
            }
            this.resultLiveData.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception e) {
            this.resultLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
