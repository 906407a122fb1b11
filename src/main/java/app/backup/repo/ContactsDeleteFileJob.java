/*
 * Deletes one backup file, named by a FileInfo, from the configured backup folder and posts
 * whether it was removed. The path joins the backup folder with the file name, so the FileInfo's
 * name is resolved inside that folder. invoke clones the job through create and runs the body
 * once.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvevia.restore.repo.ContactsRepo$deleteLocalFile$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class ContactsDeleteFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileInfo fileInfo;
    public final MutableLiveData<Boolean> resultLiveData;
    public final ContactsRepo repo;

    public ContactsDeleteFileJob(ContactsRepo repo, FileInfo fileInfo, MutableLiveData<Boolean> resultLiveData, Continuation<? super ContactsDeleteFileJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.fileInfo = fileInfo;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContactsDeleteFileJob(this.repo, this.fileInfo, this.resultLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContactsDeleteFileJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows a failed resume result before the delete is attempted.
        ResultKt.throwOnFailure(result);
        // No name filter is applied here, so any file with that name in the backup folder is
        // deleted, not only contact archives.
        try {
            // A missing file or a failed delete returns false without throwing, and that result is
            // posted. FALSE also follows an exception, such as a null file name.
            boolean deleted = new File(this.repo.storage.getBackupFolder(), this.fileInfo.getFileName()).delete();
            // TRUE is posted only once the file is actually gone. Deleting the same name a second
            // time posts FALSE.
            this.resultLiveData.postValue(Boolean.valueOf(deleted));
        } catch (Exception e) {
            // Exceptions never escape this job; each one becomes a FALSE post.
            this.resultLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
