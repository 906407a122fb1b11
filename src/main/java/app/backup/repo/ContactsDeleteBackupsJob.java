/*
 * Deletes every contact backup archive in the configured backup folder, then reports on a LiveData
 * whether all of them went away. The listing is narrowed by ContactsBackupFilter, so only names
 * ending in ".contacts.zip" are touched. invoke clones the job through create and runs the body
 * once.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvevia.restore.repo.ContactsRepo$deleteAllBackups$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class ContactsDeleteBackupsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<Boolean> resultLiveData;
    public final ContactsRepo repo;

    public ContactsDeleteBackupsJob(ContactsRepo repo, MutableLiveData<Boolean> resultLiveData, Continuation<? super ContactsDeleteBackupsJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContactsDeleteBackupsJob(this.repo, this.resultLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContactsDeleteBackupsJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // listFiles returns null when the folder is missing or cannot be read. The loop is
            // then skipped and TRUE is posted, exactly as for an empty folder.
            File[] listBackups = new File(this.repo.storage.getBackupFolder()).listFiles(ContactsBackupFilter.INSTANCE);
            boolean allDeleted = true;
            if (listBackups != null) {
                // &= does not short-circuit, so later files are still tried after a failure. For
                // a, b and c where only b fails, the result is true & false & true, and FALSE is
                // posted.
                for (File file : listBackups) {
                    // delete() reports failure by returning false, and such a file posts FALSE.
                    allDeleted &= file.delete();
                }
            }
            this.resultLiveData.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception e) {
            // An exception from the listing or a delete posts FALSE. Files removed before it stay
            // removed.
            this.resultLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
