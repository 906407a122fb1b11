/*
 * Coroutine body that deletes one file from the backup folder and reports through a Boolean
 * LiveData whether it was removed. invoke builds a fresh copy through create with the same
 * repository, file description and result holder, then runs invokeSuspend once without suspending.
 */
package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.CalenderEventsRepo$deleteLocalFile$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteLocalFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only its file name is used, resolved against the repository's backup folder.
    public final FileInfo $file;
    public final MutableLiveData<Boolean> $result;
    public final CalendarEventsRepo this$0;

    public DeleteLocalFileTask(CalendarEventsRepo calendarEventsRepo, FileInfo fileInfo, MutableLiveData<Boolean> result, Continuation<? super DeleteLocalFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
        this.$file = fileInfo;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((DeleteLocalFileTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteLocalFileTask(this.this$0, this.$file, this.$result, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result, so nothing is deleted in that case.
        ResultKt.throwOnFailure(obj);
        try {
            // The path is the backup folder plus the file name; File.delete returns false rather
            // than throwing when the file is missing.
            boolean deleted = new File(this.this$0.storage.getBackupFolder(), this.$file.getFileName()).delete();
            this.$result.postValue(Boolean.valueOf(deleted));
        } catch (Exception e) {
            // Reached, for example, when the file name is null (the File constructor throws
            // NullPointerException) or a SecurityException occurs.
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
