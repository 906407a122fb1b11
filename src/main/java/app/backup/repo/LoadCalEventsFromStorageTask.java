package app.backup.repo;

import com.zenvevia.restore.model.CalEventsBackupHolder;

import app.core.BackupUtils;

/**
 * Reads the backup zip at $zipFilePath and publishes the parsed CalEventsBackupHolder. Nothing is
 * written to the device.
 */
@mf.e_2(c = "com.zenvevia.restore.repo.CalenderEventsRepo$loadCalEventsFromStorage$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class LoadCalEventsFromStorageTask extends mf.h_2 implements rf.p_2 {
    public final androidx.lifecycle.t<CalEventsBackupHolder> $result;
    public final String $zipFilePath;
    public final CalendarEventsRepo this$0;

    public LoadCalEventsFromStorageTask(CalendarEventsRepo calendarEventsRepo, String str, androidx.lifecycle.t<CalEventsBackupHolder> result, kf.d_2<? super LoadCalEventsFromStorageTask> continuation) {
        super(2, (kf.d_2) continuation);
        this.this$0 = calendarEventsRepo;
        this.$zipFilePath = str;
        this.$result = result;
    }

    @Override
    public final Object j(Object scope, Object obj) {
        return ((LoadCalEventsFromStorageTask) a(scope, (kf.d_2) obj)).q(if_.f_2.a);
    }

    @Override
    public final kf.d_2<if_.f_2> a(Object value, kf.d_2<?> completion) {
        return (kf.d_2<if_.f_2>) (kf.d_2) new LoadCalEventsFromStorageTask(this.this$0, this.$zipFilePath, this.$result, (kf.d_2) completion);
    }

    @Override
    public final Object q(Object obj) {
        androidx.activity.n_2.s(obj);
        try {
            this.$result.h(BackupUtils.parseCalEventsBackup(BackupUtils.readBackupFile(this.this$0.context, this.$zipFilePath)));
        } catch (Exception e) {
            this.$result.h(null);
        }
        return if_.f_2.a;
    }
}
