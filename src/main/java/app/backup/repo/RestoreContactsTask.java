package app.backup.repo;

import android.util.Log;

import com.zenvevia.restore.model.Contact;
import com.zenvevia.restore.model.ContactsBackupHolder;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import app.core.BackupUtils;

/**
 * Parses the contacts backup at $zipFilePath and inserts each contact through vcardHelper,
 * reporting progress after every insert.
 */
@mf.e_2(c = "com.zenvevia.restore.repo.ContactsRepo$restoreContacts$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class RestoreContactsTask extends mf.h_2 implements rf.p_2 {
    public final androidx.lifecycle.t<ProgressUpdate> $progress;
    public final String $zipFilePath;
    public final ContactsRepo this$0;

    public RestoreContactsTask(ContactsRepo contactsRepo, String str, androidx.lifecycle.t<ProgressUpdate> progress, kf.d_2<? super RestoreContactsTask> continuation) {
        super(2, (kf.d_2) continuation);
        this.this$0 = contactsRepo;
        this.$zipFilePath = str;
        this.$progress = progress;
    }

    @Override
    public final Object j(Object scope, Object obj) {
        return ((RestoreContactsTask) a(scope, (kf.d_2) obj)).q(if_.f_2.a);
    }

    @Override
    public final kf.d_2<if_.f_2> a(Object value, kf.d_2<?> completion) {
        return (kf.d_2<if_.f_2>) (kf.d_2) new RestoreContactsTask(this.this$0, this.$zipFilePath, this.$progress, (kf.d_2) completion);
    }

    @Override
    public final Object q(Object obj) {
        androidx.activity.n_2.s(obj);
        try {
            ContactsBackupHolder holder = BackupUtils.parseContactsBackup(BackupUtils.readBackupFile(this.this$0.context, this.$zipFilePath));
            // The size is taken once. An empty backup goes straight to SUCCESS.
            int size = holder.getListContacts().size();
            int i = 0;
            for (Object item : holder.getListContacts()) {
                int done = i + 1;
                if (i < 0) {
                    androidx.activity.n_2.r();
                    throw null;
                }
                this.this$0.vcardHelper.insertContact((Contact) item);
                // done counts from 1. With 3 contacts the updates are 1/3, 2/3 and 3/3, each sent
                // after that contact is inserted.
                this.$progress.h(new ProgressUpdate(ProgressType.WORKING, done, size));
                i = done;
            }
            this.$progress.h(new ProgressUpdate(ProgressType.SUCCESS, 0, 0, 6, null));
        } catch (Exception e) {
            Log.e("Exception:aaa", e.getLocalizedMessage());
            this.$progress.h(new ProgressUpdate(ProgressType.ERROR, 0, 0, 6, null));
        }
        return if_.f_2.a;
    }
}
