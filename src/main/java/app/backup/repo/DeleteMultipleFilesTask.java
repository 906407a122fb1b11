/*
 * Coroutine body that deletes a list of files from the backup folder and posts a single Boolean
 * telling whether every deletion succeeded. invoke builds a fresh copy through create with the
 * same list, result holder and repository, then runs invokeSuspend once without suspending.
 */
package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.CalenderEventsRepo$deleteMultipleFiles$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteMultipleFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null; a null list is treated like an empty one.
    public final List<FileInfo> $files;
    public final MutableLiveData<Boolean> $result;
    public final CalendarEventsRepo this$0;

    public DeleteMultipleFilesTask(List<? extends FileInfo> list, MutableLiveData<Boolean> result, CalendarEventsRepo calendarEventsRepo, Continuation<? super DeleteMultipleFilesTask> continuation) {
        super(2, (Continuation) continuation);
        this.$files = (List<FileInfo>) list;
        this.$result = result;
        this.this$0 = calendarEventsRepo;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((DeleteMultipleFilesTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteMultipleFilesTask(this.$files, this.$result, this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            List<FileInfo> list = this.$files;
            // Starting at true means a null or empty list posts TRUE.
            boolean allDeleted = true;
            if (list != null) {
                Iterator<FileInfo> it = list.iterator();
                while (it.hasNext()) {
                    // The non-short-circuit &= still attempts every file after a failure: with
                    // three files whose second is missing, the flags go true, false, false, yet
                    // the third is still deleted.
                    allDeleted &= new File(this.this$0.storage.getBackupFolder(), it.next().getFileName()).delete();
                }
            }
            this.$result.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception e) {
            // An exception stops the loop part-way; files already deleted stay gone and FALSE is
            // posted.
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
