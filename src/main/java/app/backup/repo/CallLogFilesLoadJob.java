/*
 * Lists the call-log backups in the repo's backup folder as a coroutine body. It keeps names
 * ending in ".calllog.zip", sorts them newest first and wraps each bare name in a FileInfo. The
 * resulting list is posted to the repo's callLogFiles LiveData. It is empty when nothing matches
 * or the folder cannot be listed.
 */
package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "com.zenvevia.restore.repo.CallLogRepo$getCallLogFiles$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogFilesLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallLogRepo repo;

    public CallLogFilesLoadJob(CallLogRepo repo, Continuation completion) {
        super(2, completion);
        this.repo = repo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new CallLogFilesLoadJob(this.repo, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((CallLogFilesLoadJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        String storagePath = this.repo.storage.getBackupFolder();
        File directory = new File(storagePath);
        ArrayList<FileInfo> fileInfos = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory; the loop is then
        // skipped and an empty list is posted.
        File[] files = directory.listFiles((FileFilter)CallLogFileFilter.INSTANCE);
        if (files != null && files.length > 1) {
            Comparator comparator = (Comparator)(new CallLogFilesByModifiedComparator());
            if (files.length > 1) {
                Arrays.sort(files, comparator);
            }
        }

        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                // Only the name is kept, not the full path; the delete jobs join it back onto the
                // backup folder with new File(folder, name).
                fileInfos.add(new FileInfo(name, null, 2, null));
            }
        }

        // Keeps the newest-first order from the sort; postValue delivers it on the main thread.
        this.repo.callLogFiles.postValue(fileInfos);
        return Unit.INSTANCE;
    }
}
