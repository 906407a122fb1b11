/*
 * Restores call-log entries from a backup file and reports progress through a LiveData of
 * ProgressUpdate values. The file at path is read with the repository's context and parsed into a
 * CallLogBackupHolder. Each entry is then inserted through the repository's restorer. Progress
 * goes out as WORKING updates, ending with SUCCESS, or with ERROR when anything throws.
 */
package app.backup.repo;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.core.BackupUtils;

import com.zenvevia.restore.model.CallLogBackupHolder;
import com.zenvevia.restore.model.CallLogItem;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvevia.restore.repo.CallLogRepo$restoreCallLogs$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: CallLogRepo.kt */
public final class CallLogRestoreJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ProgressUpdate> progressLiveData;
    public final String path;
    public final CallLogRepo repo;

    public CallLogRestoreJob(CallLogRepo repo, String path, MutableLiveData<ProgressUpdate> progressLiveData, Continuation<? super CallLogRestoreJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.path = path;
        this.progressLiveData = progressLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallLogRestoreJob(this.repo, this.path, this.progressLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CallLogRestoreJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            CallLogBackupHolder holder = BackupUtils.parseCallLogBackup(BackupUtils.readBackupFile(this.repo.context, this.path));
            // total is taken once before the loop, so every WORKING update shares the same
            // denominator.
            int total = holder.getListCallLogs().size();
            Iterable callLogs = holder.getListCallLogs();
            MutableLiveData<ProgressUpdate> liveData = this.progressLiveData;
            CallLogRepo callLogRepo = this.repo;
            int index = 0;
            for (Object element : callLogs) {
                // position is one-based: for three entries the updates carry 1 of 3, 2 of 3 and 3
                // of 3.
                int position = index + 1;
                // index turns negative only after passing the Int maximum. throwIndexOverflow then
                // throws, so the throw null after it is never reached, and the catch below reports
                // ERROR.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                callLogRepo.restorer.insertCallLog((CallLogItem) element);
                // postValue keeps only the latest pending value until the main thread runs, so
                // observers may see fewer WORKING steps than there are entries.
                liveData.postValue(new ProgressUpdate(ProgressType.WORKING, position, total));
                index = position;
            }
            liveData.postValue(new ProgressUpdate(ProgressType.SUCCESS, 0, 0, 6, null));
        } catch (Exception e) {
            // Any read, parse or insert failure lands here. This job does nothing to undo entries
            // inserted before the failure.
            Log.e("Exception:aaa", String.valueOf(e.getLocalizedMessage()));
            this.progressLiveData.postValue(new ProgressUpdate(ProgressType.ERROR, 0, 0, 6, null));
        }
        return Unit.INSTANCE;
    }
}
