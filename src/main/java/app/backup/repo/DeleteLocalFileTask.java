package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;

/**
 * Deletes one backup file, found by name inside the backup directory, and reports the outcome
 * through $result.
 */
@mf.e_2(c = "com.zenvevia.restore.repo.CalenderEventsRepo$deleteLocalFile$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteLocalFileTask extends mf.h_2 implements rf.p_2 {
    public final FileInfo $file;
    public final androidx.lifecycle.t<Boolean> $result;
    public final CalendarEventsRepo this$0;

    public DeleteLocalFileTask(CalendarEventsRepo calendarEventsRepo, FileInfo fileInfo, androidx.lifecycle.t<Boolean> result, kf.d_2<? super DeleteLocalFileTask> continuation) {
        super(2, (kf.d_2) continuation);
        this.this$0 = calendarEventsRepo;
        this.$file = fileInfo;
        this.$result = result;
    }

    @Override
    public final Object j(Object scope, Object obj) {
        return ((DeleteLocalFileTask) a(scope, (kf.d_2) obj)).q(if_.f_2.a);
    }

    @Override
    public final kf.d_2<if_.f_2> a(Object value, kf.d_2<?> completion) {
        return (kf.d_2<if_.f_2>) (kf.d_2) new DeleteLocalFileTask(this.this$0, this.$file, this.$result, (kf.d_2) completion);
    }

    @Override
    public final Object q(Object obj) {
        androidx.activity.n_2.s(obj);
        try {
            // The directory comes from getBackupDirPath() at run time, so only the bare file name
            // from FileInfo is used.
            new File(this.this$0.storage.getBackupDirPath(), this.$file.getFileName()).delete();
            this.$result.h(Boolean.TRUE);
        } catch (Exception e) {
            this.$result.h(Boolean.FALSE);
        }
        return if_.f_2.a;
    }
}
