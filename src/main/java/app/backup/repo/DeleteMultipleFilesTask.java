package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Deletes every listed file from the backup directory and reports once, through $result, for the
 * whole batch.
 */
@mf.e_2(c = "com.zenvevia.restore.repo.CalenderEventsRepo$deleteMultipleFiles$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteMultipleFilesTask extends mf.h_2 implements rf.p_2 {
    public final List<FileInfo> $files;
    public final androidx.lifecycle.t<Boolean> $result;
    public final CalendarEventsRepo this$0;

    public DeleteMultipleFilesTask(List<? extends FileInfo> list, androidx.lifecycle.t<Boolean> result, CalendarEventsRepo calendarEventsRepo, kf.d_2<? super DeleteMultipleFilesTask> continuation) {
        super(2, (kf.d_2) continuation);
        this.$files = (List<FileInfo>) list;
        this.$result = result;
        this.this$0 = calendarEventsRepo;
    }

    @Override
    public final Object j(Object scope, Object obj) {
        return ((DeleteMultipleFilesTask) a(scope, (kf.d_2) obj)).q(if_.f_2.a);
    }

    @Override
    public final kf.d_2<if_.f_2> a(Object value, kf.d_2<?> completion) {
        return (kf.d_2<if_.f_2>) (kf.d_2) new DeleteMultipleFilesTask(this.$files, this.$result, this.this$0, (kf.d_2) completion);
    }

    @Override
    public final Object q(Object obj) {
        androidx.activity.n_2.s(obj);
        try {
            List<FileInfo> list = this.$files;
            // A null list deletes nothing and still reports TRUE.
            if (list != null) {
                Iterator<FileInfo> it = list.iterator();
                // The first exception stops the loop. Files already deleted stay deleted, the rest
                // remain, and FALSE is reported.
                while (it.hasNext()) {
                    new File(this.this$0.storage.getBackupDirPath(), it.next().getFileName()).delete();
                }
            }
            this.$result.h(Boolean.TRUE);
        } catch (Exception e) {
            this.$result.h(Boolean.FALSE);
        }
        return if_.f_2.a;
    }
}
