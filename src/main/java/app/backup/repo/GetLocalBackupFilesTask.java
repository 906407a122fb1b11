package app.backup.repo;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists every file that BackupFileNames accepts in the backup directory, newest first, and
 * publishes the names through fileListLiveData.
 */
@mf.e_2(c = "com.zenvevia.restore.repo.ContactsRepo$getLocalBackupFiles$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class GetLocalBackupFilesTask extends mf.h_2 implements rf.p_2 {
    public final ContactsRepo this$0;

    public GetLocalBackupFilesTask(ContactsRepo contactsRepo, kf.d_2<? super GetLocalBackupFilesTask> continuation) {
        super(2, (kf.d_2) continuation);
        this.this$0 = contactsRepo;
    }

    @Override
    public final Object j(Object scope, Object obj) {
        return ((GetLocalBackupFilesTask) a(scope, (kf.d_2) obj)).q(if_.f_2.a);
    }

    @Override
    public final kf.d_2<if_.f_2> a(Object value, kf.d_2<?> completion) {
        return (kf.d_2<if_.f_2>) (kf.d_2) new GetLocalBackupFilesTask(this.this$0, (kf.d_2) completion);
    }

    @Override
    public final Object q(Object obj) {
        androidx.activity.n_2.s(obj);

        String backupDirPath = this.this$0.storage.getBackupDirPath();
        File backupDir = new File(backupDirPath);

        final ArrayList<FileInfo> listOfFiles = new ArrayList<>();

        // listFiles returns null when the path is not a readable directory. In that case an empty
        // list is published.
        File[] files = backupDir.listFiles(LocalBackupFileFilter.instance);
        // Sorting is skipped for zero or one file, where the order cannot change.
        if (files != null && files.length > 1) {
            jf.d_2.K(files, new LocalBackupFilesNewestFirst<>());
        }

        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                h2.z_2.j(name, "it.name");
                listOfFiles.add(new FileInfo(name, null, 2, null));
            }
        }
        this.this$0.fileListLiveData.h(listOfFiles);
        return if_.f_2.a;
    }

}
