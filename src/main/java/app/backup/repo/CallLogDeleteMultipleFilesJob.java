/*
 * Deletes a batch of call-log backup files as a coroutine body and posts one Boolean for the whole
 * batch. Each FileInfo's file name is resolved against the folder the repo's storage reports, and
 * the results of delete() are ANDed together. An exception stops the loop and posts FALSE, and any
 * files removed before it stay deleted.
 */
package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.CallLogRepo$deleteMultipleFiles$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogDeleteMultipleFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<FileInfo> files;
    public final MutableLiveData<Boolean> result;
    public final CallLogRepo repo;

    public CallLogDeleteMultipleFilesJob(List<? extends FileInfo> files, MutableLiveData<Boolean> result, CallLogRepo repo, Continuation completion) {
        super(2, completion);
        this.files = (List) files;
        this.result = result;
        this.repo = repo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new CallLogDeleteMultipleFilesJob(this.files, this.result, this.repo, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((CallLogDeleteMultipleFilesJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);

        try {
            List fileList = this.files;
            // Starts true so that one false delete() is enough to make the whole result false.
            boolean allDeleted = true;
            if (fileList != null) {
                final Iterable fileIterable = (Iterable)fileList;
                final CallLogRepo callLogRepo = this.repo;

                for (final Object element : fileIterable) {

                    // &= does not short-circuit, so every file is still tried after a failure. For
                    // example, results true, false, true give false, yet the third file is
                    // removed. The folder is read again on each pass.
                    allDeleted &= new File(callLogRepo.storage.getBackupFolder(), ((FileInfo)element).getFileName()).delete();
                }
            }

            // Also reached with a null or empty list, which posts TRUE. A file that delete() could
            // not remove posts FALSE.
            this.result.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception e) {
            // For example, a null element or file name throws while the File is built, and the
            // batch reports FALSE.
            this.result.postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
