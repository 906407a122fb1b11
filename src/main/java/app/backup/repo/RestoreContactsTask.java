/*
 * Coroutine body that restores every contact from a backup archive into the device, posting a
 * progress update after each insert and a final success or error state. The archive is read and
 * parsed with BackupUtils, then each Contact goes to the repository's vcardHelper in list order;
 * invoke builds a fresh copy through create and runs invokeSuspend once without suspending.
 */
package app.backup.repo;

import android.util.Log;

import com.zenvevia.restore.model.Contact;
import com.zenvevia.restore.model.ContactsBackupHolder;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import app.core.BackupUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.ContactsRepo$restoreContacts$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class RestoreContactsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives WORKING updates with done and total counts, then exactly one SUCCESS or ERROR.
    public final MutableLiveData<ProgressUpdate> $progress;
    public final String $zipFilePath;
    public final ContactsRepo this$0;

    public RestoreContactsTask(ContactsRepo contactsRepo, String str, MutableLiveData<ProgressUpdate> progress, Continuation<? super RestoreContactsTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactsRepo;
        this.$zipFilePath = str;
        this.$progress = progress;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((RestoreContactsTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RestoreContactsTask(this.this$0, this.$zipFilePath, this.$progress, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result, before the archive is opened.
        ResultKt.throwOnFailure(obj);
        try {
            ContactsBackupHolder holder = BackupUtils.parseContactsBackup(BackupUtils.readBackupFile(this.this$0.context, this.$zipFilePath));
            // The total is taken once; the list is read twice, for the size and then for the loop.
            int size = holder.getListContacts().size();
            int i = 0;
            for (Object item : holder.getListContacts()) {
                // done is one-based: with three contacts the updates read 1 of 3, 2 of 3, 3 of 3.
                int done = i + 1;
                // i goes negative only after int overflow, which stops the loop before a wrong
                // count is posted.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                this.this$0.vcardHelper.insertContact((Contact) item);
                // Posted after the insert, so the count shows contacts already written.
                this.$progress.postValue(new ProgressUpdate(ProgressType.WORKING, done, size));
                i = done;
            }
            // An empty backup posts no WORKING update and goes straight to SUCCESS.
            this.$progress.postValue(new ProgressUpdate(ProgressType.SUCCESS, 0, 0, 6, null));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.e("Exception:aaa", String.valueOf(e.getLocalizedMessage()));
            // Contacts inserted before the failure stay on the device; ERROR does not roll them
            // back.
            this.$progress.postValue(new ProgressUpdate(ProgressType.ERROR, 0, 0, 6, null));
        }
        return Unit.INSTANCE;
    }
}
