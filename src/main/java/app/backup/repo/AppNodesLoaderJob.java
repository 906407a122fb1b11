/*
 * Deletes the local backup files of several app nodes in one job and posts a single Boolean for
 * the whole batch; an empty list posts TRUE, since allDeleted starts true and nothing clears it.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.model.AppNode;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes the selected local `.apks` backups and posts TRUE when every one of them is gone.
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.AppsRepo$deleteNodes$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppNodesLoaderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<AppNode> nodes;
    public final MutableLiveData<Boolean> result;

    public AppNodesLoaderJob(List<AppNode> nodes, MutableLiveData<Boolean> result, Continuation completion) {
        super(2, completion);
        this.nodes = nodes;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new AppNodesLoaderJob(this.nodes, this.result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppNodesLoaderJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        boolean allDeleted = true;
        for (AppNode node : this.nodes) {
            File file = new File(node.getApkPath());
            // The loop never stops early, so every file is tried; only a file that failed to
            // delete and still exists clears allDeleted. For example, with three nodes where the
            // second file cannot be deleted and the third is already missing, FALSE is posted, yet
            // the first and third files are gone.
            if (!file.delete() && file.exists()) {
                allDeleted = false;
            }
        }
        this.result.postValue(Boolean.valueOf(allDeleted));
        return Unit.INSTANCE;
    }
}
