/*
 * Lists the SMS backup files in the configured backup folder, newest first, and publishes their
 * names as FileInfo entries on the repository's fileListLiveData. SmsFileFilter decides which
 * names count. invoke clones the job through create and runs the body once.
 */
package app.backup.repo;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zenvevia.restore.repo.SmsRepo$getSmsFiles$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: SmsRepo.kt */
public final class SmsFilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsRepo repo;

    public SmsFilesLoader(SmsRepo repo, Continuation<? super SmsFilesLoader> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmsFilesLoader(this.repo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SmsFilesLoader) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File folder = new File(this.repo.storage.getBackupFolder());
        ArrayList<FileInfo> files = new ArrayList<>();
        File[] fileItArray = folder.listFiles(SmsFileFilter.INSTANCE);
        // Sorting is skipped for a null or one-element array, since there is nothing to order.
        if (fileItArray != null && fileItArray.length > 1) {
            ArraysKt.sortWith(fileItArray, new NewestFirstComparator<>());
        }
        if (fileItArray != null) {
            for (File file : fileItArray) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                // Only the name is kept from each file. Entries are added in sorted order, so the
                // posted list is newest first.
                files.add(new FileInfo(name, null, 2, null));
            }
        }
        // A missing or unreadable folder gives a null listing. An empty list is still posted, so
        // observers receive a value either way.
        this.repo.fileListLiveData.postValue(files);
        return Unit.INSTANCE;
    }

    /* compiled from: SmsRepo.kt */
    public static final class NewestFirstComparator<T> implements Comparator {
        @Override
        public final int compare(Object t, Object t1) {
            // The arguments are swapped, so the later timestamp sorts first. With t at 100 and t1
            // at 200 the result is positive, and t goes after t1. Equal times compare as zero and
            // keep their listing order, since the sort is stable.
            return ComparisonsKt.compareValues(((File) t1).lastModified(), ((File) t).lastModified());
        }
    }
}
