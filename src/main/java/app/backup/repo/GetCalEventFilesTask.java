/*
 * Coroutine body that lists the calendar-event archives in the backup folder, newest first, and
 * publishes their names on the repository's fileListLiveData. It pairs CallEventZipFilter for
 * selection with CalEventFilesNewestFirst for ordering; invoke builds a fresh copy through create
 * and runs invokeSuspend once without suspending.
 */
package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zenvevia.restore.repo.CalenderEventsRepo$getCalEventFiles$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class GetCalEventFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarEventsRepo this$0;

    public GetCalEventFilesTask(CalendarEventsRepo calendarEventsRepo, Continuation<? super GetCalEventFilesTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((GetCalEventFilesTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetCalEventFilesTask(this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);

        // The folder path comes from the repository's storage on every run, so a changed location
        // is picked up next time.
        String backupDirPath = this.this$0.storage.getBackupFolder();
        File backupDir = new File(backupDirPath);

        final ArrayList<FileInfo> listOfFiles = new ArrayList<>();

        // listFiles returns null when the path is not a directory or cannot be read.
        File[] files = backupDir.listFiles(CallEventZipFilter.instance);
        // Sorting is skipped for zero or one match, where order cannot change.
        if (files != null && files.length > 1) {
            ArraysKt.sortWith(files, new CalEventFilesNewestFirst<>());
        }

        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                // Only the bare name is kept; the full path is rebuilt from the backup folder
                // elsewhere.
                listOfFiles.add(new FileInfo(name, null, 2, null));
            }
        }
        // Always publishes, so a missing folder or no matches yields an empty list rather than no
        // update.
        this.this$0.fileListLiveData.postValue(listOfFiles);
        return Unit.INSTANCE;
    }

}
