/*
 * Saves a contacts backup to local storage on a coroutine. The job keeps the repo, target path,
 * holder and result LiveData, and create copies them into a fresh job that invoke runs.
 * invokeSuspend serializes the holder with toGson, writes it through writeBackupFile with the
 * repo's context, and posts whatever that call returns.
 */
package repo;

import androidx.lifecycle.MutableLiveData;

import app.backup.repo.ContactsRepo;
import app.core.BackupUtils;

import com.zenvevia.restore.model.ContactsBackupHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes the serialized contacts holder to path and posts the boolean returned by writeBackupFile.
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.ContactsRepo$saveContactsToLocalStorage$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class SaveContactsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsBackupHolder holder;
    public final MutableLiveData<Boolean> resultLiveData;
    public final String path;
    public final ContactsRepo repo;

    public SaveContactsJob(ContactsRepo repo, String path, ContactsBackupHolder holder, MutableLiveData<Boolean> resultLiveData, Continuation<? super SaveContactsJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.path = path;
        this.holder = holder;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveContactsJob(this.repo, this.path, this.holder, this.resultLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveContactsJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the failure if the coroutine was resumed with one, before anything is serialized.
        ResultKt.throwOnFailure(result);
        // There is no try/catch here: an exception from toGson or writeBackupFile leaves
        // resultLiveData unposted and propagates out of invokeSuspend, whereas the delete jobs
        // post FALSE.
        this.resultLiveData.postValue(BackupUtils.writeBackupFile(this.repo.context, this.path, this.holder.toGson()));
        return Unit.INSTANCE;
    }
}
