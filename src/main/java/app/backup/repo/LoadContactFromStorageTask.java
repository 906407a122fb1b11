package app.backup.repo;

import com.zenvevia.restore.model.ContactsBackupHolder;

import app.core.BackupUtils;

/**
 * Reads the backup zip at $zipFilePath and publishes the parsed ContactsBackupHolder. Nothing is
 * written to the device.
 */
@mf.e_2(c = "com.zenvevia.restore.repo.ContactsRepo$loadContactFromStorage$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class LoadContactFromStorageTask extends mf.h_2 implements rf.p_2 {
    public final androidx.lifecycle.t<ContactsBackupHolder> $result;
    public final String $zipFilePath;
    public final ContactsRepo this$0;

    public LoadContactFromStorageTask(ContactsRepo contactsRepo, String str, androidx.lifecycle.t<ContactsBackupHolder> result, kf.d_2<? super LoadContactFromStorageTask> continuation) {
        super(2, (kf.d_2) continuation);
        this.this$0 = contactsRepo;
        this.$zipFilePath = str;
        this.$result = result;
    }

    @Override
    public final Object j(Object scope, Object obj) {
        return ((LoadContactFromStorageTask) a(scope, (kf.d_2) obj)).q(if_.f_2.a);
    }

    @Override
    public final kf.d_2<if_.f_2> a(Object value, kf.d_2<?> completion) {
        return (kf.d_2<if_.f_2>) (kf.d_2) new LoadContactFromStorageTask(this.this$0, this.$zipFilePath, this.$result, (kf.d_2) completion);
    }

    @Override
    public final Object q(Object obj) {
        androidx.activity.n_2.s(obj);
        try {
            this.$result.h(BackupUtils.parseContactsBackup(BackupUtils.readBackupFile(this.this$0.context, this.$zipFilePath)));
        } catch (Exception e) {
            this.$result.h(null);
        }
        return if_.f_2.a;
    }
}
