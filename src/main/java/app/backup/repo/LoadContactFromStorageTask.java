/*
 * Coroutine body that reads a contacts backup archive and posts its parsed contents, or null on
 * any failure, to a caller-supplied LiveData. BackupUtils.readBackupFile loads the file with the
 * repository's context and parseContactsBackup builds the holder; invoke builds a fresh copy
 * through create and runs invokeSuspend once without suspending.
 */
package app.backup.repo;

import com.zenvevia.restore.model.ContactsBackupHolder;

import app.core.BackupUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.ContactsRepo$loadContactFromStorage$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class LoadContactFromStorageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ContactsBackupHolder> $result;
    // Passed unchecked to readBackupFile.
    public final String $zipFilePath;
    public final ContactsRepo this$0;

    public LoadContactFromStorageTask(ContactsRepo contactsRepo, String str, MutableLiveData<ContactsBackupHolder> result, Continuation<? super LoadContactFromStorageTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactsRepo;
        this.$zipFilePath = str;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((LoadContactFromStorageTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the path and result holder into the new instance; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new LoadContactFromStorageTask(this.this$0, this.$zipFilePath, this.$result, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        try {
            // A failure while reading or while parsing lands in the same catch.
            this.$result.postValue(BackupUtils.parseContactsBackup(BackupUtils.readBackupFile(this.this$0.context, this.$zipFilePath)));
        } catch (Exception e) {
            // Observers must read null as a failed load, not as a backup with no contacts.
            this.$result.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
