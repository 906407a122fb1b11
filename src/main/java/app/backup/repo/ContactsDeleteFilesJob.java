/*
 * Deletes a list of backup files from the configured backup folder and posts a single Boolean
 * telling whether every delete succeeded. Each FileInfo name is joined to the backup folder, with
 * no filter on the name. invoke clones the job through create and runs the body once.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.model.FileInfo;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvevia.restore.repo.ContactsRepo$deleteMultipleFiles$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class ContactsDeleteFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<FileInfo> files;
    public final MutableLiveData<Boolean> resultLiveData;
    public final ContactsRepo repo;

    // The parameters come in the order list, LiveData, repo. create passes its fields back in that
    // same order.
    public ContactsDeleteFilesJob(List<? extends FileInfo> list, MutableLiveData<Boolean> resultLiveData, ContactsRepo repo, Continuation<? super ContactsDeleteFilesJob> continuation) {
        super(2, (Continuation) continuation);
        this.files = (List<FileInfo>) list;
        this.resultLiveData = resultLiveData;
        this.repo = repo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContactsDeleteFilesJob(this.files, this.resultLiveData, this.repo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContactsDeleteFilesJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            Iterable<FileInfo> fileInfos = this.files;
            boolean allDeleted = true;
            // A null list skips the loop and posts TRUE, the same as an empty list.
            if (fileInfos != null) {
                ContactsRepo contactsRepo = this.repo;
                for (FileInfo it : fileInfos) {
                    // &= does not short-circuit, so later files are still deleted after a failure.
                    // For a, b and c where only b is missing, the result is true & false & true:
                    // FALSE is posted, while a and c are gone. The backup folder is read again for
                    // each file.
                    allDeleted &= new File(contactsRepo.storage.getBackupFolder(), it.getFileName()).delete();
                }
            }
            this.resultLiveData.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception e) {
            // An exception, such as a null entry, stops the loop and posts FALSE. Files deleted
            // earlier stay deleted.
            this.resultLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
