/*
 * Removes all contacts through the repository's contactsStore on a coroutine, then posts the
 * outcome on a LiveData. TRUE means deleteAllContacts returned without throwing; FALSE means it
 * threw. invoke clones the job through create and runs the body once.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvevia.restore.repo.ContactsRepo$deleteAllContacts$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class ContactsDeleteAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<Boolean> resultLiveData;
    public final ContactsRepo repo;

    public ContactsDeleteAllJob(ContactsRepo repo, MutableLiveData<Boolean> resultLiveData, Continuation<? super ContactsDeleteAllJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContactsDeleteAllJob(this.repo, this.resultLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContactsDeleteAllJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows a failed resume result before any deletion starts.
        ResultKt.throwOnFailure(result);
        try {
            this.repo.contactsStore.deleteAllContacts();
            // TRUE is posted only after deleteAllContacts returns, so observers never see success
            // while the call is still running.
            this.resultLiveData.postValue(Boolean.TRUE);
        } catch (Exception e) {
            // Any exception is swallowed and turned into FALSE. This job does nothing to restore
            // contacts removed before the failure.
            this.resultLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
